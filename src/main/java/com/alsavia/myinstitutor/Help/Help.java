/*
 * Shows a remote help page in a WebView with JavaScript and built-in zoom enabled. A progress
 * spinner stays visible until the page has content. After each page finishes, the WebViewClient
 * checks the content height and reloads when it is zero. The spinner is therefore hidden only once
 * something has rendered.
 */
package com.alsavia.myinstitutor.Help;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class Help extends BaseActivity {

    public WebView webView;
    public ProgressBar progressBar;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                int h = view.getContentHeight();

                // an empty page is loaded again
                if (h > 0)
                    progressBar.setVisibility(View.GONE);
                else
                    view.reload();
            }

        });

        // Loading starts only after the client is set, so the first onPageFinished already goes
        // through the height check.
        webView.loadUrl("https://learning-portal.example/help");
    }

}
