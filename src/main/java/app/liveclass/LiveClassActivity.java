/*
 * Screen that lists an institute's live classes. onCreate gives a RecyclerView an empty
 * LiveClassAdapter and then asks the API for the classes of the institute id kept in preferences.
 * LiveClassCallback later either swaps the fetched list into the adapter or leaves this screen for
 * an error page. onDestroy detaches the adapter so the rows' countdown timers stop.
 */
package app.liveclass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.LiveClassResponse;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import retrofit2.Call;

public class LiveClassActivity extends BaseActivity implements LiveClassContract.LiveClassView{
    public RecyclerView recyclerView;
    public LiveClassAdapter adapter;
    public void onClickBack(View view) {
        this.finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_new);
        recyclerView = findViewById(R.id.videoClassRV);
        // The last argument reverses the layout, so the first class in the list is drawn at the
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        adapter = new LiveClassAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // A missing id falls back to 0, which is still sent in the request.
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        LiveClassContract contract = new LiveClassContract();
        Call<LiveClassResponse> call = ApiClient.getClient().create(ApiService.class).getLiveClass("YOUR_CHECKSUM", instituteId);
        call.enqueue(new LiveClassCallback(contract, this));
    }

    @Override
    public void onDestroy() {
        // Taking the adapter away recycles the rows, which cancels their countdowns.
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
