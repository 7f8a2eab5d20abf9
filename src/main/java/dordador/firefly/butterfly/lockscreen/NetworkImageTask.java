package dordador.firefly.butterfly.lockscreen;

import android.os.AsyncTask;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the launch screen's four promoted links from the wallpaper service: each entry carries
 * an "image" URL, shown in app_image1..4, and a store "link", opened by First..FourthLinkClick.
 */
class NetworkImageTask extends AsyncTask<Void, Void, String> {

    static final String LINKS_URL = "http://service.example/wallpaper/links.aspx";

    final StartActivity activity;

    NetworkImageTask(StartActivity startActivity) {
        activity = startActivity;
        // No link opens until the list has loaded.
        activity.shareText = activity.shareSubject = activity.ratingUrl = activity.marketUrl = "";
    }

    @Override
    protected String doInBackground(Void... voids) {
        NetworkRequest request = new NetworkRequest();
        try {
            request.send(LINKS_URL, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request.getResponse();
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            JSONArray links = new JSONArray(response);
            activity.shareText = show(links.getJSONObject(0), activity.appImage1);
            activity.shareSubject = show(links.getJSONObject(1), activity.appImage2);
            activity.ratingUrl = show(links.getJSONObject(2), activity.appImage3);
            activity.marketUrl = show(links.getJSONObject(3), activity.appImage4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String show(JSONObject entry, ImageView imageView) throws JSONException {
        activity.helper.displayImage(entry.getString("image"), imageView);
        return entry.getString("link");
    }
}
