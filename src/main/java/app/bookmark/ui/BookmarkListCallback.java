/*
 * Handles the bookmark category response for the hub screen. A missing or false-status body, or a
 * transport failure, closes the screen and opens the connection-fail screen. A body without a
 * result opens PageNotFound, and a good result replaces the adapter's bookmarks. The listener must
 * be a Bookmark_1, since each path casts it.
 */
package app.bookmark.ui;

import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.myinstitutor.Model.BookmarkResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the bookmark hub with the user's bookmark categories.
 */
public class BookmarkListCallback implements Callback<BookmarkResponse> {
    public final BookmarkHost.BookmarkHostListener listener;

    public BookmarkListCallback(BookmarkHost host, BookmarkHost.BookmarkHostListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BookmarkResponse> call, Response<BookmarkResponse> response) {
        Bookmark_1 screen = (Bookmark_1) listener;
        BookmarkResponse body = response.body();
        // A missing body or a false status counts as maintenance (true); only onFailure passes
        // false.
        if (body == null || !body.isStatus()) {
            fail(screen, true);
            return;
        }
        screen.progressBar.setVisibility(View.GONE);
        if (body.getResult() == null) {
            screen.finish();
            screen.startActivity(new Intent(screen, PageNotFound.class));
            return;
        }
        // The whole list is replaced, so the adapter is told that the entire data set changed
        // rather than single items.
        screen.bookmarkAdapter.bookmarks = body.getResult();
        screen.bookmarkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<BookmarkResponse> call, Throwable t) {
        fail((Bookmark_1) listener, false);
    }

    private static void fail(Bookmark_1 screen, boolean isMaintenance) {
        screen.finish();
        screen.startActivity(new Intent(screen, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }
}
