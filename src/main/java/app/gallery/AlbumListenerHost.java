/*
 * Holds the empty AlbumListener interface, which AlbumResponseCallback casts to the album screen.
 */
package app.gallery;

public class AlbumListenerHost {
	public  interface AlbumListener {
	}

	}
