/*
 * Stores the tapped index, 0 to 6, as "animation-value" in the StartActivity.prefsName file and
 * closes the dialog. One tap both saves and dismisses.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

class UnlockAnimationSelectListener implements DialogInterface.OnClickListener {
    final UnlockAnimationPickerClick owner;

    UnlockAnimationSelectListener(UnlockAnimationPickerClick unlockAnimationPickerClick) {
        this.owner = unlockAnimationPickerClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor e = owner.owner.context.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        e.putInt("animation-value", which);
        // commit runs before dismiss, so the value is already written when the dialog goes away.
        e.commit();
        dialog.dismiss();
    }
}
