package app.bookmark.ui;

/**
 * Ties the bookmark category request to the hub screen that shows the categories.
 */
public class BookmarkHost {

    /** Implemented by Bookmark_1; BookmarkListCallback casts it to that screen. */
    public interface BookmarkHostListener {
    }
}
