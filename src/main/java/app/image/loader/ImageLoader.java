package app.image.loader;

import com.squareup.picasso.Picasso;

/**
 * The app's image loader: Picasso's shared instance.
 */
public class ImageLoader {

    public static Picasso getInstance() {
        // There is no instance of its own; callers share Picasso's global instance and its cache.
        return Picasso.get();
    }
}
