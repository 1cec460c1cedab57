/*
 * Runs a search over several kinds of content. The user picks a kind with one of seven pill
 * buttons, and results show as a fragment in a single frame. Each button click stores a numeric
 * type code in searchType, paints its own pill green with white text and the other six white with
 * black text. If the query is not empty, it calls openFragmentForType. That method maps the code
 * to a fragment class, passes the query text, type and institute id in a Bundle, and replaces
 * whatever fragment the frame held. Typing or submitting in the SearchView starts nothing by
 * itself; only a button click does.
 */
package com.alsavia.myinstitutor.Home.Search;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import app.search.CapsuleSearchFragment;
import app.search.CapsuleSearchFragment2;
import app.search.HintSearchFragment;
import app.search.MathSearchFragment;
import app.search.PlainSearchFragment;
import app.search.QuestionSearchFragment;
import app.search.SearchAllFragment;

public class Search extends BaseActivity {
    /**
     * Ends the activity; the View argument is not read.
     */
    public void onClickHome(View view) {
        finish();
    }

    /**
     * Each button pairs with the label of the same prefix. Every click handler repaints all seven
     * pairs, so exactly one pill shows as selected after any click.
     */
    public LinearLayout allButton, dalmerixButton, capsuleButton, pqButton, notesButton, videosButton, questionsButton;
    public TextView allLabel, dalmerixLabel, capsuleLabel, pqLabel, notesLabel, videosLabel, questionsLabel;
    public SearchView searchView;
    /**
     * Holds the selected type code. The codes are all -1, capsule 1, notes 3, pq 4, videos 5,
     * dalmerix 6 and questions 7. The initial -1 matches the "all" choice, which
     * openFragmentForType sends to its default branch.
     */
    public int searchType = -1;
    /**
     * Read once in onCreate and copied into every result fragment's arguments.
     */
    public int instituteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        allButton = findViewById(R.id.all);
        dalmerixButton = findViewById(R.id.dalmerix);
        capsuleButton = findViewById(R.id.capsule);
        videosButton = findViewById(R.id.videos);
        notesButton = findViewById(R.id.notes);
        pqButton = findViewById(R.id.pq);
        questionsButton = findViewById(R.id.questions);

        allLabel = findViewById(R.id.allTV);
        capsuleLabel = findViewById(R.id.capsuleTV);
        notesLabel = findViewById(R.id.notesTV);
        dalmerixLabel = findViewById(R.id.dalmerixTV);
        videosLabel = findViewById(R.id.videosTV);
        pqLabel = findViewById(R.id.pqTV);
        questionsLabel = findViewById(R.id.questionsTV);

        searchView = findViewById(R.id.search_word);
        // The institute id is 0 when nothing is stored under "institute_id".
        instituteId = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).getInt("institute_id", 0);
        // Both methods return false, which leaves submit and text changes to the SearchView's
        // default handling. Entering text therefore never triggers a search here; the query is
        // only read when a type button is clicked.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        // The SDK level is captured once for the light status bar check below.
        int api = Build.VERSION.SDK_INT;

        // Turns the status bar white.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.white));

        // The light status bar flag needs API 23. It draws dark status icons so they stay visible
        // on the white bar. Below 23 the flag is skipped.
        if(api >= 23)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // to block capturing
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Selecting "all" sets code -1. openFragmentForType has no case for -1, so it shows
        // SearchAllFragment.
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = -1;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, allButton);
                allLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, videosButton);

                videosLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, notesButton);

                notesLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, pqButton);

                pqLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, questionsButton);

                questionsLabel.setTextColor(Color.BLACK);

                // TextUtils.isEmpty is true for null or zero length, so a query of only spaces
                // still searches. On an empty query the toast shows, searchType keeps the new code
                // and the frame keeps its previous fragment.
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });

        // Code 6 routes to QuestionSearchFragment in openFragmentForType.
        dalmerixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 6;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, allButton);
                allLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, videosButton);

                videosLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, notesButton);

                notesLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, pqButton);

                pqLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, questionsButton);

                questionsLabel.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });
        // Code 1 routes to CapsuleSearchFragment.
        capsuleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 1;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, allButton);
                allLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, videosButton);

                videosLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, notesButton);

                notesLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, pqButton);

                pqLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, questionsButton);

                questionsLabel.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });

        // Code 5 routes to CapsuleSearchFragment2. The selected pill is painted second here, but
        // every pill still ends up set exactly once.
        videosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 5;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, allButton);
                allLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, videosButton);

                videosLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, notesButton);

                notesLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, pqButton);

                pqLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, questionsButton);

                questionsLabel.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });

        // Code 3 routes to PlainSearchFragment. For example, with "cell" typed, a click opens
        // PlainSearchFragment with query "cell" and type 3.
        notesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 3;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, allButton);
                allLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, notesButton);

                notesLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, videosButton);

                videosLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, pqButton);

                pqLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, questionsButton);

                questionsLabel.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });

        // Code 4 routes to MathSearchFragment.
        pqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 4;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, allButton);
                allLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, pqButton);

                pqLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, videosButton);

                videosLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, notesButton);

                notesLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, questionsButton);

                questionsLabel.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });

        // Code 7 routes to HintSearchFragment.
        questionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchType = 7;
                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, allButton);
                allLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_green_bg, questionsButton);

                questionsLabel.setTextColor(Color.WHITE);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, dalmerixButton);

                dalmerixLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, capsuleButton);

                capsuleLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, videosButton);

                videosLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, notesButton);

                notesLabel.setTextColor(Color.BLACK);

                ViewHelper.setBackgroundRes(Search.this,
                        R.drawable.search_white_bg, pqButton);

                pqLabel.setTextColor(Color.BLACK);
                if (TextUtils.isEmpty(searchView.getQuery())) {
                    Toast.makeText(Search.this, "Enter a Query", Toast.LENGTH_SHORT).show();
                } else openFragmentForType(Search.this);
            }
        });

    }

    // shows the result fragment that matches the selected search type
    public static void openFragmentForType(Search search) {

        Fragment fragment;

        // Maps the type code to a fragment class. Any value without a case falls to
        // SearchAllFragment, including -1 and codes no button sets, such as 2.
        switch (search.searchType) {
            case 1:
                fragment = new CapsuleSearchFragment();
                break;
            case 3:
                fragment = new PlainSearchFragment();
                break;
            case 4:
                fragment = new MathSearchFragment();
                break;
            case 5:
                fragment = new CapsuleSearchFragment2();
                break;
            case 6:
                fragment = new QuestionSearchFragment();
                break;
            case 7:
                fragment = new HintSearchFragment();
                break;
            default:
                fragment = new SearchAllFragment();
        }

        Bundle bundle = new Bundle();
        // Converts the SearchView's CharSequence to a String now, so the fragment gets the text as
        // it is at click time, not a live view of later edits.
        bundle.putString("query", search.searchView.getQuery().toString());
        // The type code is passed even for SearchAllFragment, so a fragment can read which code
        // chose it, -1 for "all".
        bundle.putInt("type", search.searchType);

        bundle.putInt("institute_id", search.instituteId);

        fragment.setArguments(bundle);

        // This uses the platform fragment manager, matching the android.app.Fragment classes
        // above.
        FragmentTransaction ft = search.getFragmentManager().beginTransaction();
        // replace removes any fragment already in frameLayout, so repeated clicks swap results
        // instead of stacking them.
        ft.replace(R.id.frameLayout, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commit schedules the transaction on the main thread and does not apply it at once. No
        // addToBackStack call is made, so Back does not return to earlier results.
        ft.commit();


    }


}
