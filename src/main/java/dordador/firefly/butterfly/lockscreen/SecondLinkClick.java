package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SecondLinkClick implements View.OnClickListener {
    final StartActivity activity;

    SecondLinkClick(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View v) {
        // shareSubject must be non-null, and an empty string makes the click a no-op.
        if (activity.shareSubject.length() > 0) {

            String url = activity.shareSubject;

            String newUrl = url.replace("https://play.google.com/store/apps/", "market://");

            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)));


        }
    }
}
