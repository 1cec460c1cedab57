/*
 * Loads the exam list for the stored user and institute into a RecyclerView. The request is
 * asynchronous, and its callback reports through a presenter back to this activity. An exam tap is
 * routed by payment status and physical type: type 1 opens a selection dialog, type 3 goes
 * straight to PhysicalExamInstructions, and other types show a start popup that leads to
 * SyneFenPage. A local receiver for the "task" action reloads the list or logs the user out.
 * onStop hides the popup's content and onResume shows it again.
 */
package com.alsavia.myinstitutor.Home.SyneFen;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Home.SyneFen.PhysicalExam.PhysicalExamInstructions;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.exam.list.ExamListCallback;
import app.exam.list.ExamListContracts;
import app.exam.list.ExamListContracts.ExamListCallbackContract;
import app.exam.list.ExamSelectionDialog;
import app.exam.list.ExamSelectionDialog.ExamSelectionListener;
import app.exam.list.SyneFenAdapter;
import app.exam.list.SyneFenAdapter.ExamAdapterListener;
import ui.payment.TrialDialog;

import java.util.ArrayList;

/**
 * Acts as the API callback contract, as the adapter's click listener and as the selection dialog's
 * online/offline listener.
 */
public class SyneFenList extends BaseActivity implements ExamListCallbackContract, ExamAdapterListener, ExamSelectionListener {
    /**
     * Set by onOnlineSelected to the inner layout of the current popup. onStop hides it and
     * onResume restores it while the popup window is still showing.
     */
    public LinearLayout shownPopupLayout = null;
    public RecyclerView examRecyclerView;
    public int userId;
    public static final int DEFAULT_TYPE = 0;
    public SyneFenAdapter adapter;
    public int instituteId;
    public ExamListContracts presenter;
    public CircularProgressBar progressBar;
    public ImageButton popupCloseButton;
    public LinearLayout popupLayout;
    public RelativeLayout rootLayout;
    public PopupWindow popupWindow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_exam);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids default to 0 when unset, and loadExams treats 0 as missing and makes no
        // request.
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        rootLayout = findViewById(R.id.linearlayout1);
        presenter = new ExamListContracts();
        // The adapter starts empty; this activity is passed both as the context and as the
        // ExamAdapterListener that receives exam taps.
        adapter = new SyneFenAdapter(new ArrayList<>(), this, this);
        examRecyclerView = findViewById(R.id.todayitemsRV);
        examRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        examRecyclerView.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        loadExams();
    }

    public final void loadExams() {
        // Both ids must be nonzero. Otherwise no call is made and the list stays empty.
        if (userId != 0 && instituteId != 0) {
            // The call is enqueued asynchronously, and ExamListCallback receives the presenter and
            // this activity as the contract to report results to. A type-1 broadcast repeats this
            // call.
            ApiClient.getClient().create(ApiService.class)
                    .getPhysicalSyneFenList("YOUR_API_KEY", userId, instituteId)
                    .enqueue(new ExamListCallback(presenter, this));
        }
    }

    /**
     * Payment status is read fresh on each tap, and only 1 counts as paid. For example, paid with
     * physical type 1 opens the dialog, type 3 goes offline, and type 2 shows the online popup.
     */
    public void handleExamClick(com.alsavia.myinstitutor.Model.SyneFenList exam) {
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0);
        if (paymentStatus == 1) {
            if (exam.getPhysicalType() ==1){
                ExamSelectionDialog dialog = new ExamSelectionDialog(this, this, exam);
                dialog.show();
            }else {
                if (exam.getPhysicalType() ==3){
                    onOfflineSelected(exam);
                }else {
                    onOnlineSelected(exam);
                }
            }
        } else {
            // The number may be null when "insti_number" was never stored; it is passed to
            // TrialDialog as is.
            String number = sharedPreferences.getString("insti_number", null);
            TrialDialog trialDialog = new TrialDialog(SyneFenList.this, number);
            trialDialog.show();
        }
    }

    public void onClickHome(View view) {
        finish();
    }

    /**
     * Reached from ExamSelectionDialog for type-1 exams, or directly from handleExamClick for
     * types other than 1 and 3.
     */
    @Override
    public void onOnlineSelected(com.alsavia.myinstitutor.Model.SyneFenList exam) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View popUpExamView = layoutInflater.inflate(R.layout.pop_up_exam, null);
        popupCloseButton = popUpExamView.findViewById(R.id.popup_close);
        popupLayout = popUpExamView.findViewById(R.id.layoutPopUpExam);
        popupLayout.setVisibility(View.VISIBLE);
        LinearLayout popupStartLayout = popUpExamView.findViewById(R.id.popup_start);
        // Points to the same view as popupLayout; it is kept in its own field for the onStop and
        // onResume handling.
        shownPopupLayout = popUpExamView.findViewById(R.id.layoutPopUpExam);
        popupWindow = new PopupWindow(popUpExamView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SyneFenList.this, SyneFenPage.class);
                intent.putExtra("total_ques", exam.getTotal_ques());
                intent.putExtra("total_mark", exam.getTotal_mark());
                intent.putExtra("duration", exam.getDuration());
                intent.putExtra("end_time", exam.getEndtime());
                intent.putExtra("exam_id", exam.getId());
                // exam_type is fixed at 1 and level at 5 for every exam, whatever its physical
                // type.
                intent.putExtra("exam_type", 1);
                intent.putExtra("level", 5);
                startActivity(intent);
                // Finishing removes the list from the back stack, so backing out of the exam page
                // does not return here.
                finish();
            }
        });
    }

    /**
     * Skips the popup and opens the instructions screen with the same extras as the online path.
     */
    @Override
    public void onOfflineSelected(com.alsavia.myinstitutor.Model.SyneFenList exam) {
        Intent intent = new Intent(SyneFenList.this, PhysicalExamInstructions.class);
        intent.putExtra("total_ques", exam.getTotal_ques());
        intent.putExtra("total_mark", exam.getTotal_mark());
        intent.putExtra("duration", exam.getDuration());
        intent.putExtra("end_time", exam.getEndtime());
        intent.putExtra("exam_id", exam.getId());
        intent.putExtra("exam_type", 1);
        intent.putExtra("level", 5);
        startActivity(intent);
        finish();
    }

    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Type 1 reloads the list. Type 9 compares the stored token with the broadcast's
            // "token" extra and logs out when they differ.
            if (intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                if (type == 1) {
                    loadExams();
                } else if (type == 9) {
                    String newToken = intent.getStringExtra("token");
                    SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                    String myToken = sharedPreferences.getString("token", "");
                    // The stored token defaults to "". A missing stored token with any non-null
                    // broadcast token logs out, and so does a null broadcast token, because
                    // equals(null) is false.
                    if (!myToken.equals(newToken)) {
                        logout(true);
                    }
                }
            }
        }
    };
    @Override
    public void registerLocalReceiver() {
        // Receives only intents with action "task" that are sent through LocalBroadcastManager,
        // not system broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("task"));
    }

    @Override
    public void unregisterLocalReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restores the popup content hidden in onStop, but only when a popup exists and is still
        // showing.
        if (popupWindow != null && popupWindow.isShowing() && shownPopupLayout != null) {
            shownPopupLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Broadcasts sent while the activity is paused are missed until registerLocalReceiver runs
        // again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the popup content instead of dismissing the popup, so the same popup window can be
        // made visible again in onResume.
        if (shownPopupLayout != null && shownPopupLayout.getVisibility() == View.VISIBLE) {
            shownPopupLayout.setVisibility(View.GONE);
        }
    }
}
