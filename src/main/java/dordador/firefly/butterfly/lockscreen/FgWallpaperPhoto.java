package dordador.firefly.butterfly.lockscreen;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the full photo whose URL comes in the "lru" extra. Its button saves the photo as the file
 * that MyWallpaper.loadBackground reads, so the live wallpaper draws it.
 */
public class FgWallpaperPhoto extends AppCompatActivity implements View.OnClickListener {

    ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_photo);
        photo = (ImageView) findViewById(R.id.photo);
        new HelperLoader(this).displayImage(getIntent().getStringExtra("lru"), photo);
        findViewById(R.id.set_background).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Nothing to save until the photo has loaded.
        if (!(photo.getDrawable() instanceof BitmapDrawable)) return;
        Bitmap bitmap = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        File file = new File(getDir("profile", MODE_PRIVATE), "backimage.JPEG");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        AppCstVar app = (AppCstVar) getApplicationContext();
        // The wallpaper loads the new file when its next frame finds no background.
        app.setBackgroundBitmap(null);
        app.setWallpaperChanged(true);
        Toast.makeText(this, R.string.background_set, Toast.LENGTH_SHORT).show();
        finish();
    }
}
