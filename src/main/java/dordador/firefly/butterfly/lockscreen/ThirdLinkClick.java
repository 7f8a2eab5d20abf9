package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ThirdLinkClick implements View.OnClickListener {
    final StartActivity activity;

    ThirdLinkClick(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        // ratingUrl must be non-null, and an empty string skips the launch.
        if (activity.ratingUrl.length() > 0) {

            String url = activity.ratingUrl;

            String newUrl = url.replace("https://play.google.com/store/apps/", "market://");

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));


        }
    }
}
