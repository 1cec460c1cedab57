/*
 * Fragment that lists today's or special scheduled classes from a single request, with no paging.
 * onCreateView builds the list, shows the progress bar and enqueues one of four ApiService calls
 * chosen by isAudio and type, with itself as the listener. Results are appended to
 * ScheduleAdapter, whose timers keep the rows current. An empty first result leads to PageNotFound
 * and any failure leads to ConnectionFail; both finish the host activity.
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

public class ScheduleFragment extends Fragment implements ClassRepository.ClassLoadListener {

    public RecyclerView recyclerView;
    public ScheduleAdapter adapter;
    public CircularProgressBar progressBar;
    public int userId;
    public int instituteId;
    public int type;
    public boolean isAudio;
    public View rootView;
    public ClassRepository repository;

    @Override
    public void onClassLoaded(ClassResponse classResponse) {
        // Replies that arrive while the fragment is not visible are dropped.
        if (isVisible()) {
            progressBar.setVisibility(View.GONE);
            // A null or empty list adds nothing; if no rows exist yet, the host activity is
            // replaced by PageNotFound.
            if (classResponse.getScheduledModels() != null && classResponse.getScheduledModels().size() > 0) {
                classResponse.getScheduledModels().size();
                List<Class_Model> scheduledModels = classResponse.getScheduledModels();
                if (scheduledModels != null) {
                    adapter.classes.addAll(scheduledModels);
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (adapter.getItemCount() == 0) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), PageNotFound.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public void onLoadFailed(String message, boolean isMaintenance) {
        // The message is not shown. Only isMaintenance reaches ConnectionFail: true for a missing
        // body or a false status, false for a transport error.
        if (isVisible()) {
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
        // Without arguments, the ids and type stay 0 and isAudio stays false, which requests
        // today's video classes.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            userId = bundle.getInt("userId", 0);
            instituteId = bundle.getInt("instituteId", 0);
            type = bundle.getInt("type", 0);
            isAudio = bundle.getBoolean("is_audio", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.video_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.allRV);

        progressBar = rootView.findViewById(R.id.circularProgressBar);
        adapter = new ScheduleAdapter(getActivity(), new ArrayList<>(), isAudio);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        repository = new ClassRepository();
        // The bar stays visible until one of the listener methods hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (isAudio) {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // type 13 selects the special endpoints; any other value loads today's classes.
            if (type == 13) {
                apiService.getSpecialAudios("YOUR_API_KEY", userId, instituteId)
                        .enqueue(new AudioScheduleCallback(repository, this));
            } else {
                apiService.getTodayAudioClass("YOUR_API_KEY", userId, instituteId)
                        .enqueue(new AudioScheduleCallback(repository, this));
            }
        } else {
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            if (type == 13) {
                apiService.getSpecialVideos("YOUR_API_KEY", userId, instituteId)
                        .enqueue(new ScheduleCallback(repository, this));
            } else {
                apiService.getTodayVideoClass("YOUR_API_KEY", userId, instituteId)
                        .enqueue(new ScheduleCallback(repository, this));
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Taking the adapter away recycles the rows, which cancels their countdowns.
        recyclerView.setAdapter(null);
        super.onDestroyView();
    }
}
