/*
 * Holds the empty GalleryListener interface, which GalleryResponseCallback casts to the photo
 * screen.
 */
package app.gallery;

public class GalleryListenerHost {
    public  interface GalleryListener {
    }

}
