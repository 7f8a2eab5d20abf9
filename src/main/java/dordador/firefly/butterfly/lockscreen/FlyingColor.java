package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Butterfly colour picker. Each button's tag is its colour code ("W", "Y", "R", "B" or "M" for
 * mixed), stored as "Fly_Color"; the wallpaper reloads with it on its next frame.
 */
public class FlyingColor extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flying_color);
    }

    /** onClick of the colour buttons */
    public void pick(View button) {
        SharedPreferences.Editor e = getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        e.putString("Fly_Color", (String) button.getTag());
        e.commit();
        ((AppCstVar) getApplicationContext()).setNeedsReload(true);
        finish();
    }
}
