package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.net.URL;

/**
 * Loads an image from a URL on a worker thread, then shows it in the view on the main thread. A
 * failed load leaves the view as it was.
 */
class HelperLoader {

    private final Handler handler;

    HelperLoader(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    void displayImage(final String url, final ImageView imageView) {
        new Thread() {
            @Override
            public void run() {
                try {
                    byte[] data = NetworkRequest.readAll(new URL(url).openStream());
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
