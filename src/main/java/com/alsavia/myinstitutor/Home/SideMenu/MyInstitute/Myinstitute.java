/*
 * Builds the institute home screen: a header with logo, phone, mail and name, a banner pager with
 * a tab indicator, horizontal lists of current affairs and news, and a three-column grid of five
 * fixed service tiles. Every adapter that depends on the server starts empty. The last step of
 * onCreate reads the institute id from the "user_and_institute_id" preferences and enqueues
 * getInstiHome. That reply goes to an InstituteResponseCallback built from the InstituteContract
 * presenter and this activity, which implements InstituteListener. The header views and adapters
 * are kept in public fields.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.MyInstiResponse;
import com.alsavia.myinstitutor.Model.HomeBanner;
import com.alsavia.myinstitutor.Model.MyInsti_CurrentAffair;
import com.alsavia.myinstitutor.Model.HomeNews;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.home.institute.BannerPagerAdapter;
import app.home.institute.InstituteResponseCallback;
import app.home.institute.InstituteContract;
import app.capsule.affairs.AffairsAdapter;
import app.news.adapter.NewsAdapter;
import app.menu.MenuAdapter;
import app.menu.MenuItem2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Myinstitute extends BaseActivity implements InstituteContract.InstituteListener {
    /**
     * The header views are looked up in onCreate before the request is enqueued, so they are set
     * before any reply can be handled.
     */
    public CircleImageView logo;
    public TextView phoneText;
    public TextView mailText;
    public TextView nameText;
    public String logoUrl, phoneNumber, mailAddress, instituteName;
    public AffairsAdapter currentAdapter;
    public BannerPagerAdapter pagerAdapter;
    public NewsAdapter newsAdapter;
    public InstituteContract presenter;

    /**
     * Closes this screen and goes back to the activity that opened it.
     */
    public void onClickHome(View view) {

        finish();
    }

    /**
     * Opens the shared PageNotFound screen in place of any feature that has no screen of its own.
     */
    public void onClickPageNotFound(View view) {
        startActivity(new Intent(this, PageNotFound.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinstitute);

        new HomeBanner();
        new MyInsti_CurrentAffair();
        new HomeNews();
        new MyInstiResponse();
        // Created before the request so the callback is given a presenter that is not null.
        presenter = new InstituteContract();

        // Myinstute Header part Data

        phoneText = findViewById(R.id.instiPhone);
        mailText = findViewById(R.id.instiMail);
        nameText = findViewById(R.id.instiName);
        logo = findViewById(R.id.instiLogo);

        final FloatingActionButton fab_btn = findViewById(R.id.fab_btn);

        // Zero elevation removes the button's drop shadow.
        fab_btn.setElevation(0f);




        // Block screenshots and screen recording of this screen

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);




        //CurrentAffair Horizontal List here
        RecyclerView currentRV = findViewById(R.id.myinsti_currentRV);
        // Left-to-right scrolling, not reversed.
        LinearLayoutManager currentLayoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
                currentRV.setLayoutManager(currentLayoutManager);

        // Starts empty and is filled later, so the row has no items until data comes in.
        currentAdapter = new AffairsAdapter(new ArrayList<MyInsti_CurrentAffair>(), this);
        currentRV.setAdapter(currentAdapter);

        //Banner Viewpager here

        pagerAdapter = new BannerPagerAdapter(this,new ArrayList<HomeBanner>());

        ViewPager pager = (ViewPager) findViewById(R.id.myinsti_pager);
        pager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // With autoRefresh set to true the tabs are rebuilt whenever the pager adapter changes, so
        // the indicator follows the banner count once banners load.
        tabLayout.setupWithViewPager(pager, true);


        //Services GridView Here
        RecyclerView serviceViews = findViewById(R.id.myinsti_gridRV);
        // Three columns with five tiles give two rows, three tiles in the first and two in the
        // second.
        serviceViews.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        ArrayList<MenuItem2> dataSet=new ArrayList<>();

        // The tiles appear in the order they are added: Today Exams, Capsule and Classes in the
        // first row, then Gallery and Notifications in the second.
        dataSet.add(new MenuItem2(1, R.drawable.service_bg1, "Today Exams"));

        dataSet.add(new MenuItem2(2, R.drawable.service_bg2, "Capsule"));

        dataSet.add(new MenuItem2(3, R.drawable.service_bg3, "Classes"));

        dataSet.add(new MenuItem2(4, R.drawable.service_bg4, "Gallery"));

        dataSet.add(new MenuItem2(5, R.drawable.service_bg5, "Notifications"));




        // Unlike the other lists, this adapter gets its full data at creation and does not wait
        // for the server.
        MenuAdapter menuAdapter=new MenuAdapter(dataSet,this);
        serviceViews.setAdapter(menuAdapter);

        //News HorizontalList here

        RecyclerView newsRV = findViewById(R.id.myinsti_newsRV);
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        newsRV.setLayoutManager(newsLayoutManager);

        // Starts empty like the current-affairs list.
        newsAdapter = new NewsAdapter(new ArrayList<>(), this);
        newsRV.setAdapter(newsAdapter);

        //Get For Institute Info
        SharedPreferences sharedPref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        sharedPref.getInt("user_id", 0);
        // Defaults to 0 when no institute id has been saved, and the request is still sent with
        // that value.
        int instituteId = sharedPref.getInt("institute_id", 0);
        // Logs the id at error level so it appears even in filtered log output.
        Log.e("TAG", "getInstitute: id:" + instituteId);
        // enqueue runs the request in the background, so onCreate returns and the screen first
        // shows empty lists until the callback handles the reply.
        ApiClient.getClient().create(ApiService.class).getInstiHome("YOUR_API_KEY", instituteId).enqueue(new InstituteResponseCallback(presenter, this));
    }
}
