/*
 * Background task that requests the image list from a URL through the owning PhotoListFragment and
 * hands the parsed entries back to it. The first execute argument is the URL. The reply must be a
 * JSON array whose first object holds an error flag and whose second holds an images string that
 * itself contains a JSON array. Only an error value of "false" (any case) passes the list to
 * parsePhotos. Any other value, or malformed JSON, shows the error toast and hides the progress
 * bar.
 */
package dordador.firefly.butterfly.lockscreen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ImageLoadTask extends AsyncTask {

    final PhotoListFragment owner;

    ImageLoadTask(PhotoListFragment fragment) {
        super();
        owner = fragment;
    }

    protected String requestData(String... imgparams) {
        return owner.requestUrl(imgparams[0]);
    }

    protected void handleResponse(String response) {
        super.onPostExecute(response);

        try {
            JSONArray json = new JSONArray(response);
            JSONObject responseObj = json.getJSONObject(0);
            JSONObject imagesObj = json.getJSONObject(1);

            String err=responseObj.getString("error");
            if(err.equalsIgnoreCase("false")) {
                // The images value is a string, so it is parsed a second time into an array.
                String imagesData = imagesObj.getString("images");
                JSONArray imgArray = new JSONArray(imagesData);
                owner.parsePhotos(imgArray);
            }
            else
            {
                Toast.makeText(AppCstVar.getAppContext(), owner.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                owner.progressBar.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(AppCstVar.getAppContext(), owner.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
            owner.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The task uses raw AsyncTask types, so the Object arguments and result are cast back to
     * String.
     */
    @Override
    protected Object doInBackground(Object... imgparams) {        return requestData((String[]) imgparams);
    }

    @Override
    protected void onPostExecute(Object response) {        handleResponse((String) response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
