package dordador.firefly.butterfly.lockscreen;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page 1 is the clock. Swiping away from it unlocks with the stored animation, or, while a PIN is
 * on, shows the keypad on page_one; coming back to page 1 hides the keypad.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final KeypadScreen keypadScreen;

    PageChangeListener(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            keypadScreen.pageOne.setVisibility(View.GONE);
        } else if (keypadScreen.prefs.getString("isPin", "false").equalsIgnoreCase("true")
                && keypadScreen.prefs.getString("PinValue", "").length() > 0) {
            keypadScreen.pageOne.setVisibility(View.VISIBLE);
        } else {
            if (keypadScreen.soundEnabled && !keypadScreen.soundSilenced) {
                keypadScreen.slideSound.start();
            }
            keypadScreen.lockController.release();
            keypadScreen.finish();
            keypadScreen.applyTransition(keypadScreen.prefs.getInt("animation-value", 0));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
