/*
 * Asks the system to set MyWallpaper as the live wallpaper directly. If that request throws, it
 * opens the general live-wallpaper chooser and shows the choose_app_name string as a long toast.
 */
package dordador.firefly.butterfly.lockscreen;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class LiveWallpaperClick implements View.OnClickListener {
    final StartActivity activity;

    LiveWallpaperClick(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(
                    WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity, MyWallpaper.class));
            activity.startActivity(intent);
        } catch (Exception ex) {


            // Reached on any exception from the direct request, for example
            // ActivityNotFoundException. An exception from this fallback startActivity propagates
            // to the caller.
            Intent intent = new Intent();
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            activity.startActivity(intent);

            Toast.makeText(activity.getApplicationContext(),

                    activity.getString(R.string.choose_app_name),

                    Toast.LENGTH_LONG).show();

        }
    }
}
