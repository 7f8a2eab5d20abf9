/*
 * Shows the photo wallpaper list by placing a PhotoListFragment in the activity's content view.
 */
package dordador.firefly.butterfly.lockscreen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Photo wallpapers screen: hosts PhotoListFragment.
 */
public class ActivityWallpaper extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being re-created, and the restored fragment is
        // already attached, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new PhotoListFragment()).commit();
        }
    }
}
