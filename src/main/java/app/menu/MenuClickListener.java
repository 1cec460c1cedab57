/*
 * Maps a menu cell index to a screen. Indexes 0 to 4 each start a different activity from the
 * adapter's context, and any other index does nothing because the switch has no default branch.
 */
package app.menu;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule.Myinsti_Capsule;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Classes.Myinsti_Classes;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Gallery.Myinsti_Gallery;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Notifications.Myinsti_Notifications;
import com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen.Myinsti_SyneFen;

 	public  class MenuClickListener implements View.OnClickListener {
 	
			public final MenuAdapter adapter;
			public final int index;


			public MenuClickListener(MenuAdapter adapter , int index) {

				this.adapter = adapter;
				this.index = index;

				}

			@Override
			public void onClick(View v) {

				// The index is a list position, not an id. The case order must therefore match the
				// order of items in the adapter's list, or a cell will open the wrong screen.
				switch (index) {

					case 0:
					adapter.context.startActivity(new Intent(adapter.context, Myinsti_SyneFen.class));
					
					break;

					case 1:
					adapter.context.startActivity(new Intent(adapter.context, Myinsti_Capsule.class));
					
					break;

					case 2:
					adapter.context.startActivity(new Intent(adapter.context, Myinsti_Classes.class));
					
					break;

					case 3:
					adapter.context.startActivity(new Intent(adapter.context, Myinsti_Gallery.class));
					
					break;
					
					case 4:
					adapter.context.startActivity(new Intent(adapter.context, Myinsti_Notifications.class));
				
					break;
					
					}

				}

			}
