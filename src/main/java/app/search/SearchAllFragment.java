/*
 * Pages mixed-type search results into a RecyclerView backed by SearchAllAdapter. Arguments supply
 * the query, type and institute id, loadPage asks SearchRepository for the current page with this
 * fragment as callback, and the scroll listener advances page near the end of the list. The
 * loading flag allows one request at a time, and lastPage stops paging after a short or empty
 * page. Paging matches CapsuleSearchFragment, but onSuccess here applies results even while the
 * fragment is not visible.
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

public class SearchAllFragment extends Fragment implements SearchRepository.SearchCallback {
    public SearchAllAdapter adapter;
    public SearchRepository presenter;

    public CircularProgressBar progressBar;
    public String query;
    public int type, instituteId;
    /**
     * loading is raised by loadPage and lowered by the callbacks. lastPage is only ever set to
     * true, so once it is set, paging ends for this fragment instance.
     */
    public boolean loading = false, lastPage = false;
    public int page;
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public void onError(String message, boolean status) {
        // Errors are acted on only while the fragment is visible; otherwise loading stays true and
        // no further page is requested. Finishing the host and starting ConnectionFail are both
        // skipped when no activity is attached.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().finish();
                getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class)
                        .putExtra("isMaintenance", status));
            }
        }
    }

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response baseResponse) {
        // Runs whether or not the fragment is visible, so it relies on onCreateView having set
        // progressBar and adapter.
        loading = false;
        progressBar.setVisibility(View.GONE);
        if (results != null) {
            // 20 results make a full page and fewer ends paging. For example, a page of 20 keeps
            // lastPage false, while a page of 7 is appended and sets it to true.
            if (results.size() < 20) {
                lastPage = true;
            }
            adapter.items.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null list before any rows opens PageNotFound without finishing the host and leaves
            // lastPage false; a null list after earlier rows marks the last page.
            if (adapter.getItemCount() == 0) {
                if (getActivity() != null) {
                    getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
                }
            } else {
                lastPage = true;
            }
        }
    }

    /**
     * Uses the page field as it is; onCreateView sets it to 0 before the first call, and the
     * scroll listener increments it before later calls.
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

        progressBar = rootView.findViewById(R.id.circularProgressBar);

        recyclerView = rootView.findViewById(R.id.allRV);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchAllAdapter(new ArrayList<>(), getActivity());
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
                    // Loads the next page once the last item is visible and the first has scrolled
                    // away. For example, 40 items with 5 visible from position 35 give 40 >= 40,
                    // so page rises by one.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition > 0) {
                        page = page + 1;
                        loadPage();
                    }
                }

            }
        });
        // Page 0 is requested immediately, after the adapter and the scroll listener are in place.
        loadPage();

        return rootView;
    }
}
