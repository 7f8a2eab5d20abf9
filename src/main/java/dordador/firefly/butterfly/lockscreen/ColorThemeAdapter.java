/*
 * Feeds the theme colour grid one SquareImageView per entry of KeypadScreen.colorPalette, filled
 * with that colour, so each grid position is also the palette index that ColorItemClickListener
 * stores.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The theme colour grid: one square a colour of the lock screen's palette.
 */
public class ColorThemeAdapter extends BaseAdapter {

	private Context context;

	public ColorThemeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return KeypadScreen.colorPalette.length;
	}

	@Override
	public Object getItem(int position) {
		return KeypadScreen.colorPalette[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused with only its colour reset, so scrolling builds no new views.
		View square = convertView != null ? convertView : new SquareImageView(context);
		square.setBackgroundColor(KeypadScreen.colorPalette[position]);
		return square;
	}
}
