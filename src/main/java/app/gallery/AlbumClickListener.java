/*
 * Opens the photo screen for one album: on a tap it reads the id of the album at the stored
 * position and passes it as the "album_id" extra.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery_2;

    public  class AlbumClickListener implements View.OnClickListener {

        public final AlbumAdapter adapter;
        public final int position;

        public AlbumClickListener(AlbumAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The position is fixed when the row is bound, so this reads whatever album sits at
            // that index in the adapter's list at tap time.
            int albumId = adapter.albums.get(position).getId();

            Intent intent = new Intent(adapter.context, Myinsti_Gallery_2.class);
            intent.putExtra("album_id",albumId);

            adapter.context.startActivity(intent);
        }
    }
