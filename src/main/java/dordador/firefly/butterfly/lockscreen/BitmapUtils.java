/*
 * Decodes a bitmap from a resource or a file at reduced resolution in two passes. A bounds-only
 * pass fills outWidth and outHeight, calculateInSampleSize turns them into a sample factor, and a
 * second pass decodes with that factor. Any exception or OutOfMemoryError is swallowed and the
 * decode methods return null.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class BitmapUtils {

    /**
     * Returns 1 when both sides already fit, otherwise the smaller of the two rounded ratios.
     * Example: 3000 high by 4000 wide with 1000x1000 requested gives heightRatio 3 and widthRatio
     * 4, so the result is 3. A 100-by-2000 image gives 0 for height, and BitmapFactory treats
     * values below 1 as 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height <= reqHeight && width <= reqWidth) {
            return inSampleSize;
        }
        final int heightRatio = Math.round((float) height / (float) reqHeight);
        final int widthRatio = Math.round((float) width / (float) reqWidth);
        if (heightRatio < widthRatio) {
            inSampleSize = heightRatio;
        } else {
            inSampleSize = widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Context context, int resId, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            // A new Options object is used so that inJustDecodeBounds is false and the real pixels
            // are decoded.
            final BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options2);
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
        }
        return bitmap;
    }

    public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            final BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // The first stream was consumed by the bounds pass, so the file is opened again. Each
            // stream is closed by its own try block.
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options2);
            }
        } catch (Exception ignored) {
        } catch (OutOfMemoryError ignored) {
        }
        return bitmap;
    }
}
