package com.alsavia.myinstitutor.Home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.ExamStatusModel;
import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.HomeCurrentAffairResult;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.Model.HomeResponse;
import com.alsavia.myinstitutor.Model.HomeUser;
import com.alsavia.myinstitutor.Model.Home_Appdetails;
import com.alsavia.myinstitutor.Model.WhatsNewModel;
import com.alsavia.myinstitutor.R;

import app.api.ui.BannerPagerAdapter;
import app.api.ui.ForceUpdateDialog;
import app.api.ui.HomeDataLoader;
import app.whatsnew.WhatsNewDialog;
import app.liveclass.LiveClassActivity;
import app.promo.PromoAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: loads the home data of the stored user and institute, keeps the values other
 * screens read in preferences, and shows the user's and the institute's names and the banners.
 */
public class Home extends BaseActivity implements HomeDataLoader.HomeDataView {

    /**
     * The user's practice-exam attempts per exam type; 0 lets a new test start.
     */
    public static ExamStatusModel practiceExamStatus;

    /**
     * Set after a practice exam, until fresh home data tells the payment state again.
     */
    public static boolean isPaymentRequired;

    public TextView userNameView, instituteNameView, errorView;
    public Button retryButton;
    public ViewPager bannerPager;
    public HomeDataLoader loader;
    public int userId, instituteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        userNameView = findViewById(R.id.userNameTV);
        instituteNameView = findViewById(R.id.instituteNameTV);
        errorView = findViewById(R.id.errorTV);
        retryButton = findViewById(R.id.retryBtn);
        bannerPager = findViewById(R.id.bannerPager);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = preferences.getInt("user_id", 0);
        instituteId = preferences.getInt("institute_id", 0);
        loader = new HomeDataLoader();
        loader.loadHome(this, userId, instituteId);
    }

    public void onClickRetry(View view) {
        errorView.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        loader.loadHome(this, userId, instituteId);
    }

    @Override
    public void showHomeData(List<HomeCurrentAffairResult> currentAffairs, List<HomeBanner> banners,
                             List<HomeNews> news, HomeUser user, HomeResponse homeResponse) {
        practiceExamStatus = homeResponse.getPracticeExamStatus();
        isPaymentRequired = false;

        SharedPreferences.Editor editor = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit();
        editor.putInt("payment_status", homeResponse.getPayment_status());
        if (homeResponse.getAdmob() != null) {
            editor.putInt("ad_status", homeResponse.getAdmob().getMyinst());
        }
        Home_Appdetails institute = homeResponse.getApp_details();
        if (institute != null) {
            editor.putString("insti_number", institute.getNumber());
            editor.putString("insti_name", institute.getApp_name());
            editor.putString("insti_image", institute.getApp_icon());
            instituteNameView.setText(institute.getApp_name());
        }
        if (user != null) {
            editor.putString("user_name", user.getUser_name());
            editor.putString("user_image", user.getProf_image());
            editor.putString("student_id", user.getStudentId());
            userNameView.setText(user.getUser_name());
        }
        editor.putString("y_key", homeResponse.getyKey());
        editor.apply();

        if (banners != null) {
            bannerPager.setAdapter(new BannerPagerAdapter(this, new ArrayList<>(banners), null));
        }
        showPromos(homeResponse);
        if (homeResponse.getVersion() > appVersion()) {
            new ForceUpdateDialog(this).show();
        } else {
            showWhatsNew(homeResponse.getWhatsNew());
        }
    }

    @Override
    public void showError(String message, boolean retry) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);
        // No retry flag means the server was not reached: the connection-failure screen opens too.
        if (!retry) {
            startActivity(new Intent(this, ConnectionFail.class));
        }
    }

    /**
     * Shows the release notes once per release: the id of the last one shown is kept.
     */
    public void showWhatsNew(WhatsNewModel whatsNew) {
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        if (whatsNew != null && preferences.getInt("whats_new_id", 0) != whatsNew.getId()) {
            preferences.edit().putInt("whats_new_id", whatsNew.getId()).apply();
            new WhatsNewDialog(this, whatsNew).show();
        }
    }

    public int appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    // audio and video: the live classes, and the home data's promo videos (each opens Videos2)
    public void onClickLiveClasses(View view) {
        startActivity(new Intent(this, LiveClassActivity.class));
    }

    public void showPromos(HomeResponse homeResponse) {
        RecyclerView promoList = findViewById(R.id.promoRV);
        promoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        promoList.setAdapter(new PromoAdapter(homeResponse.getPromoResults() == null ? new ArrayList<>()
                : new ArrayList<>(homeResponse.getPromoResults()), this));
    }
    // end audio and video
}
