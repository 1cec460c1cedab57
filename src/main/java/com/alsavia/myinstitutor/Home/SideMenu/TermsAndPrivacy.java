/*
 * Shows the terms and privacy page in a WebView inside the help layout, with a spinner until the
 * page has content. onClickLater and onClickAccept both open Home the same way and store nothing,
 * so both buttons lead to the same place.
 */
package com.alsavia.myinstitutor.Home.SideMenu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.R;

public class TermsAndPrivacy extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Starts Home without finishing this screen, so Back returns here.
     */
    public void onClickLater(View v) {
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        Intent nextIntent = new Intent(this, Home.class);
        startActivity(nextIntent);
    }
    public void onClickAccept(View v) {
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        Intent nextIntent = new Intent(this, Home.class);
        startActivity(nextIntent);
    }
    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        TextView title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.terms_privacy));

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);

        // JavaScript is enabled for the loaded page, and built-in zoom allows pinch zooming.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A finished load with a content height of zero counts as empty, so the page is
                // reloaded. The spinner stays visible until a load yields content.
                if (view.getContentHeight() > 0) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    view.reload();
                }
            }
        });
        webView.loadUrl("https://learning-portal.example/privacy.html");

    }
}
