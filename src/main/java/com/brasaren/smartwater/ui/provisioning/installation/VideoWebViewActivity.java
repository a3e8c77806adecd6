package com.brasaren.smartwater.ui.provisioning.installation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays an installation step's video: the page at the "webUrl" extra, full screen in a WebView.
 */
public class VideoWebViewActivity extends AppCompatActivity {

    public static final String EXTRA_WEB_URL = "webUrl";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Video players in the page need JavaScript and a chrome client for full-screen playback.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());

        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        // Without a URL the screen stays empty.
        if (url != null) webView.loadUrl(url);
    }
}
