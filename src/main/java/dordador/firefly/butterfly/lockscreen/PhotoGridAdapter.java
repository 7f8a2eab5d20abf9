/*
 * Grid adapter that reads straight from the owning fragment's photos field on every call.
 * Reassigning or changing that list and then calling notifyDataSetChanged is enough to refresh the
 * grid. Each cell's image is loaded through the fragment's HelperLoader from the entry's key, the
 * icon_url stored by parsePhotos.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PhotoGridAdapter extends BaseAdapter {

    final PhotoListFragment owner;

    private Context context;
    private LayoutInflater inflater;

    PhotoGridAdapter(PhotoListFragment fragment, Context context) {
        super();
        owner = fragment;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {

        return owner.photos.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = convertView;

        if (rootView == null) {
            // A view is inflated only when no recycled view is supplied. A reused cell is rebound
            // to the new position's image.
            rootView = inflater.inflate(R.layout.itemwal_layout, null);
        }

        SquareImageView imageView = (SquareImageView) rootView.findViewById(R.id.image);
        owner.imageLoader.displayImage(((KeyValue) owner.photos.get(position)).key, imageView);

        return rootView;
    }
}
