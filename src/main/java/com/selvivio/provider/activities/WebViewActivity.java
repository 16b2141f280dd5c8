package com.selvivio.provider.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivio.provider.R;

import app.base.BaseActivity;

/**
 * Shows the page in the "LINK" extra inside the app, titled with the "TITLE" extra. Links open in
 * the same view, and back steps through the page history first. Callers that pass "TICKET_ID"
 * (web tickets) get RESULT_OK back with "TICKET_ID" and "TICKET_TYPE" when the screen closes, so
 * they can refresh or open the ticket.
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;
    ProgressBar pb;
    TextView tvTitle;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentLayout(R.layout.activity_web_view);

        webView = findViewById(R.id.webView);
        pb = findViewById(R.id.pb);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());

        // A missing title leaves the header empty.
        String title = getIntent().getStringExtra("TITLE");
        tvTitle.setText(title != null ? title : "");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        String link = getIntent().getStringExtra("LINK");
        if (link != null)
            webView.loadUrl(link);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        String ticketId = getIntent().getStringExtra("TICKET_ID");
        if (ticketId != null) {
            setResult(RESULT_OK, new Intent()
                    .putExtra("TICKET_ID", ticketId)
                    .putExtra("TICKET_TYPE", getIntent().getStringExtra("TICKET_TYPE")));
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }
}
