/*
 * Timed quiz screen. A fixed list of four multiple-choice questions is shown through
 * SyneFenAdapter while a one-hour CountDownTimer updates a progress bar and a minutes-and-seconds
 * label every second. The timer is kept in countDownTimer so that onDestroy can cancel it.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.synefen.adapter.SyneFenAdapter;
import app.synefen.adapter.SyneFenItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Myinsti_SyneFen_4 extends BaseActivity {

    private CountDownTimer countDownTimer;

    public void onClickMyinsti_SyneFen_3(View v) {
        finish();
    }

    /**
     * Opens the next screen on top of this one; this activity and its timer keep running
     * underneath.
     */
    public void onClickMyinsti_SyneFen_5(View v){
        startActivity(new Intent(this,Myinsti_SyneFen_5.class));
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // the views of a destroyed activity until the hour ran out.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__today_exam_4);

        RecyclerView recyclerView = findViewById(R.id.myinsti_synefenRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ArrayList<SyneFenItem> originalItemList = new ArrayList<>();
        // Six strings per item: its number, the question, then four options in display order.
        originalItemList.add(new SyneFenItem("1","The President of India gave his assent to the right to information Bill on ?." ,"15th June 2005","16th May 2003","24th Augest 1999","4th Jan 1999"));
        originalItemList.add(new SyneFenItem("2","Which article deals with prohibition of traffic in human beings and forced labour ?." ,"Article 21","Article 22","Article 23","Article 24"));
        originalItemList.add(new SyneFenItem("3","The prescribed fee to seek information under the Right to information Act ?." ,"Rs.25","Rs.30","Rs.15","Rs.20"));
        originalItemList.add(new SyneFenItem("4","The president of India who gave assent to the Right Information Bill ?." ,"KR Narayanan","BR Ambedkar","SC Bose","Rajiv Gandhi"));
        SyneFenAdapter mAdapter = new SyneFenAdapter(originalItemList);
        recyclerView.setAdapter(mAdapter);

        // A one-element array, so the anonymous timer can change the counter; a captured local int
        // must be effectively final.
        final int[] i = {0};
        final ProgressBar progressBar =  findViewById(R.id.progressbar_timer);
        TextView timer = (TextView)findViewById(R.id.timerTV);
        progressBar.setProgress(i[0]);
        final int totalTime = 3600;
        countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(totalTime), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Log.v("Log_tag", "Tick of Progress" + i[0] + millisUntilFinished);
                i[0]++;
                // Percentage of ticks counted, computed as a double and then truncated. After 37
                // ticks, 3700 / 3600.0 = 1.03 gives 1, and after 1800 ticks it gives 50. It counts
                // delivered ticks, not elapsed time.
                progressBar.setProgress((int)(i[0]*100/(double)(totalTime)));

                // Minutes and seconds are each taken modulo 60, and only minutes are zero-padded;
                // with 125000 ms left this gives 02 m: 5 s.
                String timerContent = String.format(Locale.getDefault(), "%02d m: %d s",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                timer.setText(timerContent);
                timer.setTextColor(Color.BLACK);
                timer.setTextSize(18);
            }

            @Override
            public void onFinish() {
                i[0]++;
                // Set to 100 outright because the tick count may fall short of 3600 when the timer
                // ends.
                progressBar.setProgress(100);
                timer.setText("Time Out...!");
                timer.setTextColor(Color.RED);
                timer.setTextSize(13);
            }
        }.start();

    }
}
