/*
 * Background task that fetches the authorization reply for a PhotoListFragment and, if access is
 * granted, starts the image-list request. The progress bar is shown before the work starts. The
 * background step stores the raw reply in the fragment's jsonResponse, and the main-thread step
 * then parses it. If the first object's auth equals "1" (any case), that object's result string
 * goes to a new ImageLoadTask. Any other reply, or JSON that fails to parse, shows the error toast
 * and hides the progress bar.
 */
package dordador.firefly.butterfly.lockscreen;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AuthCheckTask extends AsyncTask<Void, Void, Void> {

    final PhotoListFragment owner;

    AuthCheckTask(PhotoListFragment fragment) {
        super();
        owner = fragment;
    }

    /**
     * Runs on the background thread and returns nothing; its real output is the fragment's
     * jsonResponse field, which handleAuthResult reads afterwards.
     */
    protected Void waitAndLoad(Void... voids)
    {

        try {
            // Pauses one second before the request. An interruption is ignored and the request
            // still goes ahead.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }

        owner.loadAuthResponse();
        return null;
    }

    protected void handleAuthResult(Void response) {
        super.onPostExecute(response);
        try {
            // When the device was offline, jsonResponse is empty, so parsing throws and the catch
            // branch runs.
            JSONArray json = new JSONArray(owner.jsonResponse);
            JSONObject responseObj = json.getJSONObject(0);
            String authcode=responseObj.getString("auth");

            if(authcode.equalsIgnoreCase("1")) {
                ImageLoadTask mLoader = new ImageLoadTask(owner);
                // The result string is the URL that ImageLoadTask passes to requestUrl. The
                // thread-pool executor lets it run in parallel rather than queue on AsyncTask's
                // default serial executor.
                mLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{responseObj.getString("result")});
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

    @Override
    protected Void doInBackground(Void... voids) {
        return waitAndLoad(voids);
    }

    @Override
    protected void onPostExecute(Void response) {
        handleAuthResult(response);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        owner.progressBar.setVisibility(View.VISIBLE);
    }
}
