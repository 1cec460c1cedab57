package app.omr.adapters;

import android.view.View;

import com.alsavia.myinstitutor.Model.BookPagesResponse;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBookPages;

import java.util.ArrayList;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Handles the page list response; the view must be an OMRBookPages, since every path casts it.
 */
public class PagesListCallback implements d_2<BookPagesResponse> {
    public final PagesContract.PagesView view;

    public PagesListCallback(PagesContract contract, PagesContract.PagesView view) {
        this.view = view;
    }

    @Override
    public void a(b_2<BookPagesResponse> call, x<BookPagesResponse> response) {
        BookPagesResponse response1 = response.b;
        if (response1 != null) {
            if (response1.getStatus()) {
                ((OMRBookPages) view).loadingView.setVisibility(View.GONE);
                PageAdapter adapter = ((OMRBookPages) view).pageAdapter;
                // A null page list becomes empty so binding and clicks can compare against its
                // size.
                adapter.pages = response1.getPages() != null ? response1.getPages() : new ArrayList<>();
                adapter.notifyDataSetChanged();
                ((OMRBookPages) view).contentView.setVisibility(View.VISIBLE);
            } else {
                ((OMRBookPages) view).openConnectionFail("Something wrong", true);
            }
        } else {
            ((OMRBookPages) view).openConnectionFail("Something wrong", true);
        }
    }

    @Override
    public void b(b_2<BookPagesResponse> call, Throwable t) {
        ((OMRBookPages) view).openConnectionFail("Connection Fail", false);
    }
}
