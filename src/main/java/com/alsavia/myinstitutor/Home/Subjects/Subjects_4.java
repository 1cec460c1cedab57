/*
 * Displays one uploaded file inside a WebView by wrapping its address in the Google Docs embedded
 * viewer. The is_study extra picks the study_materials or notes folder, and file_name names the
 * file. A WebViewClient keeps the progress bar up and reloads the page until it reports a content
 * height. It then hides the bar, runs a script that hides the first element with a given set of
 * classes, and shows the WebView.
 */
package com.alsavia.myinstitutor.Home.Subjects;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class Subjects_4 extends BaseActivity {
    public ProgressBar progressBar;
    public WebView webView;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects_4);

        progressBar = findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView = findViewById(R.id.webView);
        boolean isStudy = getIntent().getBooleanExtra("is_study", false);
        fileName = getIntent().getStringExtra("file_name");
        getIntent().getStringExtra("heading");

        // JavaScript must be enabled for the javascript: URL run after loading to take effect.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view.getContentHeight() > 0) {
                    progressBar.setVisibility(View.GONE);
                    webView.loadUrl("javascript:(function() { document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
                    webView.setVisibility(View.VISIBLE);
                } else {
                    // A height of 0 means nothing has been rendered yet, so the page is loaded
                    // again; this repeats for every empty finish.
                    view.reload();
                }
            }
        });

        String baseUrl = "https://files.example/my/uploads/";
        // With is_study true and file_name a.pdf, the path ends in study_materials/a.pdf;
        // otherwise it ends in notes/a.pdf.
        String url = baseUrl + (isStudy ? "study_materials/" : "notes/") + fileName;
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" +
                url + "#toolbar=0&navpanes=0&scrollbar=0");
    }

    public void onClickSubjects_3(View view) {
        finish();
    }
}
