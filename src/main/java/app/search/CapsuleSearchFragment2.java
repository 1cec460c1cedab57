/*
 * Runs a paged search and lists the results through CapsuleResultAdapter, fetching the next page
 * as the user scrolls to the bottom. onCreate reads the query, type and institute id from the
 * arguments; onCreateView then builds the list, resets the page and requests page 0 through
 * SearchRepository, which answers on onSuccess or onError. loadPage sets loading and either
 * callback clears it, so at most one request runs at a time, and reachedEnd stops requests once a
 * short or empty page arrives.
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

public class CapsuleSearchFragment2 extends Fragment implements SearchRepository.SearchCallback {

    public CapsuleSearchFragment2() {}

    public String query;
    public CircularProgressBar progressBar;

    public int page;

    public int type;
    public int instituteId;

    public View rootView;

    public CapsuleResultAdapter adapter;
    public RecyclerView recyclerView;
    public SearchRepository repository;

    public boolean loading = false;
    public boolean reachedEnd = false;

    @Override
    public void onError(String errorMessage, boolean accessRestricted){
        loading = false;
        progressBar.setVisibility(View.GONE);
        if (getActivity() == null) return;
        getActivity().finish();
        getActivity().startActivity(new Intent(getActivity(), ConnectionFail.class)
                .putExtra("isMaintenance", accessRestricted));
    }

    @Override
    public void onSuccess(List<Search_Result> search_results, Search_Response search_response) {
        loading=false;
        progressBar.setVisibility(View.GONE);
        if (search_results != null) {
            // A page shorter than 20 is treated as the last: 7 results end paging, while a full 20
            // lets the next scroll ask for page + 1.
            if(search_results.size() < 20){
                reachedEnd = true;
            }
            // add all the results to the adapter
            adapter.results.addAll(search_results);
            adapter.notifyDataSetChanged();
        }
        else if(adapter.getItemCount() == 0) {
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), PageNotFound.class));
            }
        }
        else {
            reachedEnd = true;
        }
    }

    /**
     * Uses repository and progressBar, which onCreateView creates, so it can run only once the
     * view exists; the scroll listener increments page before calling it.
     */
    public final void loadPage(){
        loading=true;
        progressBar.setVisibility(View.VISIBLE);
        repository.fetchSearchResults(this, query, page, type, instituteId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            query = arguments.getString("query");
            type = arguments.getInt("type", 0);
            instituteId = arguments.getInt("institute_id", 0);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);

        List<Search_Result> search_results = new ArrayList<>();
        adapter = new CapsuleResultAdapter(search_results, getActivity());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //initially set the page number to 0
        page = 0;

        repository = new SearchRepository();

        // set the recycler view on scroll listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!loading && !reachedEnd) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    // True when the last item is on screen, e.g. first visible 14 plus 6 visible
                    // rows reaches a total of 20; firstVisibleItem > 0 also requires the list to
                    // have scrolled off its first row.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && firstVisibleItem > 0) {
                        page++;
                        loadPage();
                    }
                }
            }
        });

        loadPage();

        return rootView;
    }

}
