/*
 * Hosts a class listing whose title and fragment depend on the integer "type" extra. onCreate
 * reads the extras and the stored ids, and sets the title from type, using is_audio as well for
 * the public items. It then styles and secures the window and picks PagedClassFragment or
 * ScheduleFragment. Every value is handed to that fragment through an arguments Bundle before the
 * fragment is placed in the frame layout.
 */
package com.alsavia.myinstitutor.Home.VideoClass;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alsavia.myinstitutor.R;

import app.schedule.PagedClassFragment;
import app.schedule.ScheduleFragment;

public class VideoClass extends AppCompatActivity {

    public int type, subId, status;
    public View videoUnderLine, scheduledUnderLine;
    public boolean isAudio;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);

        // type defaults to 2, which selects the scheduled-class title and ScheduleFragment; sub_id
        // and status default to 0, and is_audio defaults to false.
        type = getIntent().getIntExtra("type", 2);
        subId = getIntent().getIntExtra("sub_id", 0);
        isAudio = getIntent().getBooleanExtra("is_audio", false);
        status = getIntent().getIntExtra("status", 0);

        TextView titleTV = findViewById(R.id.titleTV);
        int title = 0;
        // Types 15 and 19 share one title, and types 20 and 16 share another; for example, type 19
        // with is_audio true shows the public audios title.
        switch (type) {
            case 1:
                title = R.string.videoClass;
                break;
            case 2:
                title = R.string.scheduled_class;
                break;
            case 13:
                title = R.string.special_class;
                break;
            case 44:
                title = R.string.today_class;
                break;
            case 15:
            case 19:
                if (isAudio) {
                    title = R.string.public_audios;
                } else {
                    title = R.string.public_videos;
                }
                break;
            case 20:
            case 16:
                title = R.string.private_class;
                break;
            case 21:
                title = R.string.videos;
                break;
        }

        titleTV.setText(getResources().getString(title));

        SharedPreferences storedID = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = storedID.getInt("user_id", 0);
        int instituteId = storedID.getInt("institute_id", 0);

        // The light status bar flag exists only from API 23, so older versions keep the default
        // icon colours over the light blue bar.
        int sdkVersion = Build.VERSION.SDK_INT;
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.v_light_blue));
        if (sdkVersion >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // FLAG_SECURE blocks screenshots and screen recording of the class content.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        TextView videoClassTV = findViewById(R.id.videoClassTV);
        TextView scheduledTV = findViewById(R.id.scheduledTV);
        LinearLayout videoClass = findViewById(R.id.videoClass);
        LinearLayout scheduled = findViewById(R.id.scheduled);
        videoUnderLine = findViewById(R.id.videoUnderLine);
        scheduledUnderLine = findViewById(R.id.scheduledUnderLine);

        Fragment fragment;
        // Types 1, 15, 16, 19, 20 and 21 get the paged list; every other type, such as 2, 13 or
        // 44, gets ScheduleFragment.
        switch (type) {
            case 16:
            case 19:
            case 15:
            case 20:
            case 21:
            case 1:
                fragment = new PagedClassFragment();
                break;
            default:
                fragment = new ScheduleFragment();
        }

        // Bundle values are retrieved by key, so the fragment has to use exactly these names,
        // including the snake_case is_audio beside camelCase keys such as userId.
        Bundle bundle = new Bundle();
        bundle.putInt("userId", userId);
        bundle.putInt("instituteId", instituteId);
        bundle.putInt("subId", subId);
        bundle.putBoolean("is_audio", isAudio);
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);

        // The framework FragmentManager matches the android.app.Fragment type of both fragments;
        // replace removes any fragment already in frameLayout.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }
}
