package dordador.firefly.butterfly.lockscreen;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two clear pages over the lock screen: it opens on page 1, and a swipe to page 0 unlocks (see
 * PageChangeListener).
 */
class LockPagerAdapter extends PagerAdapter {
    final KeypadScreen keypadScreen;

    LockPagerAdapter(KeypadScreen keypadScreen) {
        this.keypadScreen = keypadScreen;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(keypadScreen);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
