package dordador.firefly.butterfly.lockscreen;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Application-wide state shared by the screens and the wallpaper: named strings, the wallpaper
 * service URL, the cached photo list, session flags and the wallpaper's background bitmap.
 */
public class AppCstVar extends Application {

    private static Context appContext;

    private HashMap<String, String> strings;

    private String serviceUrl;

    private ArrayList photos;

    private boolean adShown;

    private boolean keypadShown;

    private boolean wallpaperChanged;

    /** set when the wallpaper must reload its butterflies; MyWallpaper.init clears it */
    private boolean reload;

    private Bitmap backgroundBitmap;

    private int selectedPosition;

    private boolean photoSelected;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void initialize() {
        strings = new HashMap<String, String>();
    }

    public void setString(String key, String value) {
        strings.put(key, value);
    }

    /** folder of the wallpaper service on the server */
    public String getUrlPath() {
        return "wallpaper/";
    }

    /** page of the wallpaper service, before its extension */
    public String getUrlPage() {
        return "auth.";
    }

    public void setServiceUrl(String url) {
        serviceUrl = url;
    }

    /** the service URL, asked for this app by the name StartActivity stores as "pname" */
    public String getAuthUrl() {
        return serviceUrl + "?app=" + Uri.encode(strings.get("pname"));
    }

    public ArrayList getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList photos) {
        this.photos = photos;
    }

    public boolean isAdShown() {
        return adShown;
    }

    public void setAdShown(boolean shown) {
        adShown = shown;
    }

    public void setKeypadShown(boolean shown) {
        keypadShown = shown;
    }

    public void setWallpaperChanged(boolean changed) {
        wallpaperChanged = changed;
    }

    public void setNeedsReload(boolean needsReload) {
        reload = needsReload;
    }

    public boolean needsReload() {
        return reload;
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setPhotoSelected(boolean selected) {
        photoSelected = selected;
    }
}
