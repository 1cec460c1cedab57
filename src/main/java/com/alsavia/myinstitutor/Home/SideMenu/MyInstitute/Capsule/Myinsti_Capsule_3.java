/*
 * Shows the capsule entries for one subject, whose id comes from the intent's sub_id, as a
 * vertical list. onCreate attaches an empty CapsuleAdapter, builds the ApiService from ApiClient
 * and enqueues getInstiSubs. The reply is handed to a CapsuleCallback built from capsulePresenter
 * and this activity, and the activity implements CapsuleContract.CapsuleView for that path.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.MyInstiCapsuleResponse;
import com.alsavia.myinstitutor.Model.MyInsti_CapsuleResult;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.capsule.subjects.CapsuleAdapter;
import app.capsule.subjects.CapsuleCallback;
import app.capsule.subjects.CapsuleContract;

import java.util.ArrayList;

public class Myinsti_Capsule_3 extends BaseActivity implements CapsuleContract.CapsuleView {
    public MyInsti_CapsuleResult capsuleResult;
    public CapsuleAdapter capsuleAdapter;
    public CapsuleContract capsulePresenter;
    public int subId;
    /**
     * Closes this screen and returns to the subject grid that opened it.
     */
    public void onClickMyinsti_Capsule_2(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_3);

        // When the extra is missing, getIntExtra gives 0.
        subId = getIntent().getIntExtra("sub_id", 0);

        new MyInstiCapsuleResponse();
        capsuleResult = new MyInsti_CapsuleResult();

        // The list starts empty, so the screen shows no rows until the request's reply is handled.
        capsuleAdapter = new CapsuleAdapter(this, new ArrayList<>());
        // The presenter must exist before the call below, because the callback is built with it.
        capsulePresenter = new CapsuleContract();


        //Capsule VerticalList here
        RecyclerView capsuleRV = findViewById(R.id.capsule_3RV);
        // Plain top-to-bottom order, not reversed.
        capsuleRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        capsuleRV.setAdapter(capsuleAdapter);

        subId = getIntent().getIntExtra("sub_id", 0);

        // Logs the subject id at error level under the "cap3 start" tag so each launch can be
        // traced.
        Log.e("cap3 start", new StringBuilder().append("onCreate: ").append(subId).toString());
        // 1 and the stored institute id are sent with the subject id; results reach this view
        // through the callback and presenter.
        ApiClient.getClient().create(ApiService.class).getInstiSubs("YOUR_API_KEY", 1, getSharedPreferences("user_and_institute_id", MODE_PRIVATE).getInt("institute_id", 0), subId).enqueue(new CapsuleCallback(capsulePresenter, this));


    }


}
