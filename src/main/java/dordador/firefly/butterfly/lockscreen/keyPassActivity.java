package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Sets the lock screen's PIN: four digits, stored as "PinValue". A shorter one is refused.
 */
public class keyPassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keypass);
    }

    /** onClick of the save button */
    public void save(View button) {
        String pin = ((EditText) findViewById(R.id.pin_input)).getText().toString();
        if (pin.length() < 4) {
            Toast.makeText(this, R.string.pin_short, Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences.Editor e = getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        e.putString("PinValue", pin);
        e.commit();
        finish();
    }
}
