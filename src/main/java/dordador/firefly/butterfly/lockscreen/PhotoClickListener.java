/*
 * Grid item click handler that records the tapped position in the shared app state and marks a
 * photo as selected. It then opens FgWallpaperPhoto with that photo's value, the img_url set by
 * parsePhotos, under the lru extra.
 */
package dordador.firefly.butterfly.lockscreen;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PhotoClickListener implements AdapterView.OnItemClickListener {

    final PhotoListFragment owner;

    PhotoClickListener(PhotoListFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        Intent intent = new Intent(owner.getActivity(), FgWallpaperPhoto.class);
        owner.app.setSelectedPosition(position);
        owner.app.setPhotoSelected(true);
        intent.putExtra("lru",((KeyValue) owner.photos.get(position)).value);
        owner.startActivity(intent);
    }
}
