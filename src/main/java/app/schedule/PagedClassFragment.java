/*
 * Fragment that shows an endless list of recorded classes and loads them one page at a time.
 * onCreateView builds the list and adapter and requests page 0. After that, the scroll listener
 * raises page and calls loadNextPage when the user nears the bottom. loadNextPage picks an
 * ApiService endpoint from type and isAudio and passes this fragment to the callback, which
 * answers through onClassLoaded or onLoadFailed. The loading and hasMore flags are shared by these
 * paths; they stop overlapping requests and end the paging.
 */
package app.schedule;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.ClassResponse;
import com.alsavia.myinstitutor.Model.Class_Model;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;
import java.util.List;

public class PagedClassFragment extends Fragment implements ClassRepository.ClassLoadListener {

    public RecyclerView recyclerView;
    public int userId;
    public int instituteId;
    public int subId;
    public int type;
    public boolean isAudio;
    public View rootView;
    public ClassRepository repository;
    /**
     * Zero-based page index sent with each request; only the scroll listener raises it, just
     * before it calls loadNextPage.
     */
    public int page;
    /**
     * True from the moment a request is enqueued until a listener method handles the reply, so
     * scrolling cannot start a second request in the meantime.
     */
    public boolean loading = false;
    /**
     * Once true, paging stops. It is set when a page returns fewer than 20 items, or no list after
     * rows exist, and nothing sets it back to false.
     */
    public boolean hasMore = false;
    public ClassListAdapter adapter;
    public CircularProgressBar progressBar;
    /**
     * Sent only with the video endpoints.
     */
    public int status;

    @Override
    public void onClassLoaded(ClassResponse classResponse) {
        // Replies that arrive while the fragment is not visible are ignored entirely, including
        // the reset of loading.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (classResponse.getClassModels() != null) {
                // A short page marks the end of the data: for example, 12 items (fewer than 20)
                // sets hasMore, so further scrolling asks for no later page.
                if (classResponse.getClassModels().size() < 20) {
                    hasMore = true;
                }
                List<Class_Model> classModels = classResponse.getClassModels();
                if (classModels != null) {
                    adapter.lists.addAll(classModels);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A missing list on the first load means there is nothing to show, so the host
                // activity is replaced by PageNotFound; on a later page it only ends the paging.
                if (adapter.getItemCount() == 0) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), PageNotFound.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    hasMore = true;
                }
            }
        }
    }

    @Override
    public void onLoadFailed(String message, boolean isMaintenance) {
        // Any failure, on the first page or a later one, finishes the host activity and opens
        // ConnectionFail with the maintenance flag chosen by the callback.
        if (isVisible()) {
            loading = false;
            progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), ConnectionFail.class);
                intent.putExtra("isMaintenance", isMaintenance);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every id and type stays 0 and isAudio stays false, which selects the
        // private video endpoint.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            userId = bundle.getInt("userId", 0);
            instituteId = bundle.getInt("instituteId", 0);
            subId = bundle.getInt("subId", 0);
            type = bundle.getInt("type", 0);
            isAudio = bundle.getBoolean("is_audio", false);
            status = bundle.getInt("status", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);

        progressBar = rootView.findViewById(R.id.circularProgressBar);
        // The adapter starts empty; onClassLoaded appends each page to its lists.
        adapter = new ClassListAdapter(getActivity(), new ArrayList<>(), isAudio, type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // progressBar, page and repository must all be set before the first loadNextPage call
        // below, because that call uses them.
        page = 0;
        repository = new ClassRepository();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // lastVisibleItem holds the first visible position. For example, with 20 rows, 6
                // on screen and the first at 14, 6 + 14 >= 20 requests page 1. Requiring a value
                // above 0 means the list must scroll past its first row before it pages.
                if (!loading && !hasMore) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (visibleItemCount + lastVisibleItem >= totalItemCount && lastVisibleItem > 0) {
                        page++;
                        loadNextPage();
                    }
                }
            }
        });
        loadNextPage();
        return rootView;
    }

    public final void loadNextPage() {
        // Set before enqueueing so that the scroll listener skips while this request is in flight.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        // type 21 is checked first, so it uses the book endpoint even when isAudio is true; only
        // the video endpoints receive status.
        if (type == 21) {
            ApiClient.getClient().create(ApiService.class).getBookVideos("YOUR_API_KEY", subId, page)
                    .enqueue(new SubjectClassCallback(repository, this));
        } else if (isAudio) {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            if (type == 15) {
                apiService.getPublicAudios("YOUR_API_KEY", userId, instituteId, subId, page)
                        .enqueue(new AudioPageCallback(repository, this));
            } else {
                apiService.getPrivateAudios("YOUR_API_KEY", userId, instituteId, subId, page)
                        .enqueue(new AudioPageCallback(repository, this));
            }
        } else {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            if (type == 19) {
                apiService.getPublicVideos("YOUR_API_KEY", userId, instituteId, subId, status, page)
                        .enqueue(new ClassPageCallback(repository, this));
            } else {
                apiService.getPrivateVideos("YOUR_API_KEY", userId, instituteId, subId, status, page)
                        .enqueue(new ClassPageCallback(repository, this));
            }
        }
    }
}
