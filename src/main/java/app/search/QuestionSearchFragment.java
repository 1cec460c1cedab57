/*
 * Runs a paged question search and lists the results through QuestionResultAdapter, loading
 * another page when the list is scrolled to its end. Arguments read in onCreate supply the query,
 * type and institute id that every request in onCreateView and the scroll listener reuses.
 * SearchRepository reports back on onSuccess or onError; the loading flag covers the time in
 * between so only one request is outstanding, and reachedEnd blocks further requests after a short
 * or empty page.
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

public class QuestionSearchFragment extends Fragment implements SearchRepository.SearchCallback {

    public QuestionSearchFragment() {}

    public String query;
    public CircularProgressBar progressBar;

    public int page;

    public int type;
    public int instituteId;

    public View rootView;

    public QuestionResultAdapter adapter;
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
            // Fewer than 20 results mark the final page: a batch of 12 stops paging, while 20
            // leaves the next scroll free to request another page.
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
     * Needs repository and progressBar from onCreateView; page must already hold the page to
     * request.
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
        adapter = new QuestionResultAdapter(search_results, getActivity());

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

                    // Loads more once the last item is visible, e.g. first visible 30 plus 10
                    // visible rows against 40 total; requiring firstVisibleItem > 0 keeps a list
                    // still showing its first row from loading again.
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
