package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * This Adapter class holds the icon drawables shown in the theme grid
 * 
 * 
 */
public class IconAdapter extends BaseAdapter {

	/**
	 * number of drawable
	 */
	public Integer[] iconIds = { R.drawable.ics0, R.drawable.ics1, R.drawable.ics2,
			R.drawable.ics3, R.drawable.ics4, R.drawable.ics5,
			R.drawable.ics6 };
	/**
	 * Supplies the seven ics icons to the theme grid.
	 */
	private Context context;

	/**
	 * constructor
	 * @param context
	 */
	public IconAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object or id is provided, so callers must work from the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled view keeps its size, crop and padding; only the image is reset.
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			imageView = new ImageView(context);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
		} else {
			imageView = (ImageView) convertView;
		}

		// position must be 0..6.
		imageView.setImageResource(iconIds[position]);
		return imageView;
	}

}
