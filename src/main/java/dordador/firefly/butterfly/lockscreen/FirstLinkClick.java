package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FirstLinkClick implements View.OnClickListener {
    final StartActivity activity;

    FirstLinkClick(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        // shareText must be non-null, and an empty string means no link, so the click does
        // nothing.
        if (activity.shareText.length() > 0) {

            String url = activity.shareText;

            String newUrl = url.replace("https://play.google.com/store/apps/", "market://");

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));

        }
    }
}
