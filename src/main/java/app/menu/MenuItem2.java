/*
 * Plain data holder for one menu cell: a title and an icon resource id, both read by MenuAdapter.
 */
package app.menu;

public class MenuItem2 {
		
		public String title;
		public int imageResId;
		
		public MenuItem2(int context, int imageResId, String title){
			
			
			this.imageResId = imageResId;
			
			this.title=title;
			
			
			}
		
		
		
	
	}
