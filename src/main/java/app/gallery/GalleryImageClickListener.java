/*
 * Click handler for gallery cells; onClick has an empty body, so a tap does nothing.
 */
package app.gallery;

import android.view.View;

public class GalleryImageClickListener implements View.OnClickListener {
			
			public GalleryImageClickListener(GalleryAdapter adapter) {
				
				}

			

			@Override
			public void onClick(View v) {
			
				}
		}
