package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FourthLinkClick implements View.OnClickListener {
    final StartActivity activity;

    FourthLinkClick(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        // marketUrl must be non-null. An empty value is the no-link case, and the click is
        // ignored.
        if (activity.marketUrl.length() > 0) {

            String url = activity.marketUrl;

            String newUrl = url.replace("https://play.google.com/store/apps/", "market://");

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));


        }

    }
}
