/*
 * Fragment showing a grid of photos that are fetched in two network steps and cached in the shared
 * app state. On creation it builds the grid, then either reuses a non-empty cached list or starts
 * AuthCheckTask. That task calls loadAuthResponse off the main thread and, on success,
 * ImageLoadTask calls requestUrl and then parsePhotos. parsePhotos replaces photos, caches the new
 * list in the app and refreshes the adapter, which reads photos directly. AuthCheckTask shows the
 * progress bar, and it is hidden once parsing ends or any step fails.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoListFragment extends Fragment {

    ProgressBar progressBar;

    /**
     * Holds KeyValue entries whose key is the thumbnail icon_url and whose value is the full
     * img_url. The adapter and the click listener read this field on every call.
     */
    ArrayList photos;

    HelperLoader imageLoader;

    private PhotoGridAdapter adapter;

    private GridView gridView;

    AppCstVar app;

    /**
     * Raw auth reply, written by loadAuthResponse on a background thread and read by AuthCheckTask
     * on the main thread.
     */
    String jsonResponse="";

    /**
     * Blocking request, so call it off the main thread. Returns "" when offline, and the
     * no-network toast is posted to the main thread. If the send throws, the exception is
     * dropped and the request's response is still returned.
     */
    String requestUrl(String url)
    {
        String result="";
        if (isNetworkAvailable()) {
            NetworkRequest request = new NetworkRequest();
            try {
                request.send(url,1);
            } catch (Exception e) {
            }
            result = request.getResponse();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppCstVar.getAppContext(), getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
                }
            });
            result="";
        }
        return result;
    }

    // Request the authorization response from the server
    final void loadAuthResponse()
    {
        // Unlike requestUrl, this stores the reply in jsonResponse instead of returning it. When
        // offline, it posts the toast to the main thread because it runs on a background thread.
        if (isNetworkAvailable()) {
            NetworkRequest request = new NetworkRequest();
            try {
                request.send(app.getAuthUrl(),2);
            } catch (Exception e) {
            }
            jsonResponse = request.getResponse();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppCstVar.getAppContext(), getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
                }
            });
            jsonResponse="";
        }
    }

    // Initialize all views within the fragment
    private void initViews(View rootView) {
        // The list, loader and app reference are set before the adapter and tasks are created,
        // since both read them.
        photos = new ArrayList<>();
        imageLoader = new HelperLoader(getActivity());
        app=((AppCstVar)getActivity().getApplicationContext());

        progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
        progressBar.setVisibility(View.GONE);

        gridView = (GridView) rootView.findViewById(R.id.ogridView);

        adapter = new PhotoGridAdapter(this,getActivity());

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new PhotoClickListener(this));

        if(isNetworkAvailable()) {

            // A null or empty cached list starts a fresh fetch on the thread pool. A non-empty one
            // is reused and gets a new adapter, with no list request made.
            if (app.getPhotos()!=null && app.getPhotos().size() == 0) {
                (new AuthCheckTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else if (app.getPhotos() != null && app.getPhotos().size()>0) {
                photos=app.getPhotos();
                gridView.setAdapter(new PhotoGridAdapter(this,getActivity()));
            }
            else
            {
                (new AuthCheckTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
        else
        {
            Toast.makeText(AppCstVar.getAppContext(), getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        }
    }

    //JSON Parse
    void parsePhotos(JSONArray photosArry) {
        // Rebuilds the list from scratch. An entry missing icon_url or img_url is printed and
        // skipped, so 10 items with one bad entry yield 9 photos. This must run on the main
        // thread, as it does from ImageLoadTask's onPostExecute, because it touches views.
        photos=new ArrayList<>();
        for (int i = 0; i < photosArry.length(); i++) {
            try {
                KeyValue photo = new KeyValue();
                JSONObject photoObj = photosArry.getJSONObject(i);
                photo.key=photoObj.getString("icon_url");
                photo.value=photoObj.getString("img_url");
                photos.add(photo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        app.setPhotos(photos);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
    }

    //Check Network Connection Function
    private boolean isNetworkAvailable(){

        // Returns true as soon as any network reported by the connectivity service is CONNECTED.
        // It returns false when the service or its list is unavailable.
        boolean networkStatus = false;
        ConnectivityManager connectivity = (ConnectivityManager)AppCstVar.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {

            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
            {

                for (int i = 0; i < info.length; i++)
                {

                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {

                        networkStatus = true;

                        break;

                    }

                }

            }

        }

        return networkStatus;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.swallpaper, null);

        initViews(root);
        return root;
    }
}
