/*
 * Shows paged search results in a vertical list, loading page 0 when the view is built and each
 * later page when the user scrolls to the end. fetchPage sets the loading flag and asks
 * SearchRepository for the current page, and onSuccess or onError clears that flag. Each page is
 * appended to the adapter's list, and a short page ends paging. The query, type and institute id
 * come from the arguments read in onCreate.
 */
package app.search;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class HintSearchFragment extends Fragment implements SearchRepository.SearchCallback{
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * loading blocks a second request while one is in flight; once lastPage is set, no further
     * requests are made.
     */
    public boolean loading=false,lastPage=false;
    public CircularProgressBar progressBar;
    public HintSearchAdapter adapter;
    /**
     * page is reset to 0 in onCreateView and only increases through the scroll listener.
     */
    public int type,page,instituteId;
    public String query;
    public SearchRepository loader;

    /**
     * Must run after onCreateView, because it uses the progress bar and loader created there.
     */
    public final void fetchPage(){
        loading=true;
        progressBar.setVisibility(View.VISIBLE);
        loader.fetchSearchResults(this,query,page,type,instituteId);
    }

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            Bundle args = getArguments();
            query = args.getString("query");
            // A missing type or institute id defaults to 0; with no arguments at all, query stays
            // null.
            type= args.getInt("type",0);
            instituteId = args.getInt("institute_id",0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.all_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);
        progressBar = rootView.findViewById(R.id.circularProgressBar);
        List<Search_Result> list = new ArrayList<>();
        adapter = new HintSearchAdapter(list,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        page=0;
        loader = new SearchRepository();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(!loading && !lastPage){
                    int visibleItems = layoutManager.getChildCount();
                    int totalItems = layoutManager.getItemCount();
                    int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
                    // Fires when the last item is on screen and the list has moved off the top.
                    // Example: 20 items, first visible at 14, 6 children: 14+6=20 ≥ 20, so page
                    // becomes 1 and is loaded. A list that fits without scrolling keeps its first
                    // visible position at 0 and never pages.
                    if(visibleItems+firstVisibleItemPos>=totalItems && firstVisibleItemPos>0){
                        //Pagination
                        page++;
                        fetchPage();
                    }
                }
            }
        });
        fetchPage();
        return rootView;
    }

    @Override
    public void onError(String err,boolean isMaintenance){
        loading=false;
        // The callback can arrive after the fragment is detached, when there is no activity to
        // finish or start from.
        if (getActivity() == null) return;
        // Closes the hosting activity, then opens ConnectionFail with the maintenance flag passed
        // as an extra.
        getActivity().finish();
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(getActivity(),ConnectionFail.class);
        getActivity().startActivity(intent.putExtra("isMaintenance",isMaintenance));
    }

    @Override
    public void onSuccess(List<Search_Result> results, Search_Response searchResponse){
        loading=false;
        progressBar.setVisibility(View.GONE);
        if(results!=null){
            // A page of fewer than 20 results, e.g. 12, is treated as the last; a full page of 20
            // allows another request.
            if(results.size()<20)
                lastPage=true;
            adapter.results.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null page with nothing shown yet opens PageNotFound; if earlier pages are already
            // shown, it only stops paging.
            if(adapter.getItemCount()==0){
                if (getActivity() == null) return;
                Intent intent = new Intent(getActivity(),PageNotFound.class);
                getActivity().startActivity(intent);
            } else
                lastPage=true;
        }
    }
}
