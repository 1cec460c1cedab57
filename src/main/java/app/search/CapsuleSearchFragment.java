/*
 * Pages capsule search results into a RecyclerView: arguments give the query, type and institute
 * id, each page request goes to SearchRepository with this fragment as its callback, and onSuccess
 * appends results to CapsuleSearchAdapter. The loading flag keeps one request in flight, and
 * lastPage stops further requests after a short or empty page. onCreateView must run before any
 * callback, since both callbacks touch progressBar and adapter.
 */
package app.search;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.Search_Response;
import com.alsavia.myinstitutor.Model.Search_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;
import java.util.List;

public class CapsuleSearchFragment extends Fragment implements SearchRepository.SearchCallback {
    public CapsuleSearchAdapter adapter;
    public SearchRepository presenter;

    public CircularProgressBar progressBar;
    public String query;
    /**
     * With no arguments, type and instituteId stay 0 and query stays null.
     */
    public int type, instituteId;
    /**
     * lastPage is only ever set to true, so once set, paging stops for this fragment instance.
     */
    public boolean loading = false, lastPage = false;
    public int page;
    public RecyclerView recyclerView;
    public View rootView;


    @Override
    public void onError(String message, boolean status) {
        // While the fragment is not visible the callback does nothing, leaving loading true, so
        // the scroll listener starts no further page.
        if (isVisible()) {
            loading = false;
            getActivity().finish();
            progressBar.setVisibility(View.GONE);
            getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class)
                    .putExtra("isMaintenance", status));
        }
    }

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response baseResponse) {
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (results != null) {
                // A full page is 20 results and fewer marks the end. For example, 13 results are
                // appended and lastPage becomes true.
                if (results.size() < 20) {
                    lastPage = true;
                }
                adapter.items.addAll(results);
                adapter.notifyDataSetChanged();
            } else if (adapter.getItemCount() == 0 && getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
            } else {
                lastPage = true;
            }
        }
    }

    /**
     * Requests whatever page the field holds; the scroll listener advances page before calling.
     */
    public final void loadPage() {
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        presenter.fetchSearchResults(this, query, page, type, instituteId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle b = getArguments();
            query = b.getString("query");
            type = b.getInt("type", 0);
            instituteId = b.getInt("institute_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);

        adapter = new CapsuleSearchAdapter(new ArrayList<>(), getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        page = 0;
        presenter = new SearchRepository();
        // Load the next page once the end of the list is reached
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                if (!loading && !lastPage) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Fires when the last item is on screen and the first item has scrolled away.
                    // For example, 20 items with 6 visible from position 14 give 20 >= 20, so page
                    // goes from 0 to 1. The firstVisibleItemPosition > 0 check stops a list that
                    // fits on one screen from paging.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition > 0) {
                        page = page + 1;
                        loadPage();
                    }
                }

            }
        });
        // Page 0 is requested as soon as the view is built.
        loadPage();
        return rootView;
    }
}
