/*
 * Shows search results in a vertical list that loads more as the user scrolls. The view setup
 * starts the page 0 request, and the scroll listener requests the next page when the end is
 * reached. fetchPage marks loading and calls SearchRepository, whose onSuccess or onError callback
 * clears the mark. Results are added to the adapter's shared list, and a page under 20 items stops
 * further loading. Arguments read in onCreate supply the query, type and institute id.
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

public class MathSearchFragment extends Fragment implements SearchRepository.SearchCallback{
    public View rootView;
    public RecyclerView recyclerView;
    /**
     * While loading is true no new request starts; once lastPage is true no request ever starts
     * again.
     */
    public boolean loading=false,lastPage=false;
    public CircularProgressBar progressBar;
    public MathSearchAdapter adapter;
    /**
     * page begins at 0 in onCreateView and is only incremented by scrolling.
     */
    public int type,page,instituteId;
    public String query;
    public SearchRepository loader;

    /**
     * Depends on the progress bar and loader created in onCreateView, so it must not run before
     * that.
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
            // Type and institute id default to 0 when absent; query is null if there are no
            // arguments.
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
        adapter = new MathSearchAdapter(list,getActivity());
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
                    // Requires the last item to be visible and the first visible position above 0.
                    // Example: 40 items, first visible 35, 5 children gives 35+5=40 ≥ 40, so page
                    // increments and loads. A short list that never scrolls keeps position 0 and
                    // does not page.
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
        // There is no activity once the fragment is detached, and the callback may still arrive
        // then.
        if (getActivity() == null) return;
        // The current activity is finished before ConnectionFail is started with the maintenance
        // flag.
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
            // Fewer than 20 results, e.g. 7, marks the last page; exactly 20 leaves paging open.
            if(results.size()<20)
                lastPage=true;
            adapter.results.addAll(results);
            adapter.notifyDataSetChanged();
        } else {
            // A null response on an empty list opens PageNotFound; a null response after earlier
            // results only ends paging.
            if(adapter.getItemCount()==0){
                if (getActivity() == null) return;
                Intent intent = new Intent(getActivity(),PageNotFound.class);
                getActivity().startActivity(intent);
            } else
                lastPage=true;
        }
    }
}
