/*
 * Screen that loads a web page given by title and url extras, with a feedback button. The back and
 * feedback clicks go to listeners holding this activity. When pendingReload is set, onResume opens
 * the feedback page once a user is logged in. The feedback page needs the user id and token from
 * UserLoginCallback.userInfo.
 */
package com.beltato.gamecloud.view.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.home.user.HelpWebBackListener;
import app.home.user.HelpWebClickListener;
import app.net.callback.UserLoginCallback;

import com.beltato.gamecloud.R;

/**
 * 帮助与反馈：显示帮助页面，登录后可打开反馈页面。
 */
public class HelpWebActivity extends Activity {
    public ImageButton backButton;
    public Button feedbackButton;
    public TextView titleView;
    public WebView webView;
    /**
     * Set when the feedback button sent the user to log in first; the feedback page opens on return.
     */
    public boolean pendingReload = false;

    /**
     * The extra keys written here must match the ones onCreate reads, or the title and url come
     * back null.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, HelpWebActivity.class);
        intent.putExtra("web_title", title);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpweb);
        backButton = findViewById(R.id.btn_back);
        feedbackButton = findViewById(R.id.btn_feedback);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.wv_content);
        backButton.setOnClickListener(new HelpWebBackListener(this));
        feedbackButton.setOnClickListener(new HelpWebClickListener(this));
        titleView.setText(getIntent().getStringExtra("web_title"));
        // JavaScript is turned on for every page this screen loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links clicked in the page load inside this WebView and not in
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    /**
     * Opens the feedback page of the logged-in user.
     */
    public void openFeedbackPage() {
        // Reads UserLoginCallback.userInfo without a null check, so it must be called only when a
        // user is logged in, as onResume makes sure.
        titleView.setText("意见反馈");
        webView.loadUrl("http://api.game-service.example/help/feedback?userid=" + UserLoginCallback.userInfo.getUserid()
                + "&token=" + UserLoginCallback.userInfo.getToken());
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the user comes back still not logged in, the flag stays set, and a later resume after
        // login still opens the feedback page.
        if (pendingReload && UserLoginCallback.userInfo != null) {
            pendingReload = false;
            openFeedbackPage();
        }
    }
}
