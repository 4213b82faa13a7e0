package com.beltato.gamecloud.view.pay;

import app.util.ToastUtil2;
import app.core.cloud.view.pay.H5BackListener;
import app.binding.ToolbarBinding;
import app.binding.WebLayoutBinding;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.view.WebActivity;
import com.beltato.util.CLog;
import com.beltato.util.view.ObservableWebView;

import java.util.HashMap;

/**
 * Web 加载网页.
 */
public class H5PayActivity extends AppCompatActivity {
    public WebLayoutBinding binding;
    /**
     * Sent as the Referer header on each navigation that passes through shouldOverrideUrlLoading.
     * The first loadUrl in onCreate does not carry it.
     */
    public String refererUrl = "https://user.example/deductpay/recharge/webchat/2";
    public String fallbackUrl = "https://backup.example/deductpay/recharge/webchat/2";

    /**
     * Opens WebActivity, not this class, using the same web_url extra key.
     */
    public static void startWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // A launch carrying a kpyyx data URI closes the activity at once, with no layout inflated.
        if (uri != null &&uri.getScheme().equals("kpyyx")) {
            CLog.d(uri.getScheme());
            finish();
        } else {
            // Inflated with no parent and checked by hand. A missing required view throws
            // NullPointerException with the view's name, so layout errors show up at startup.
            View root = LayoutInflater.from(this).inflate(R.layout.activity_h5_pay, null, false);
            View toolbarView = root.findViewById(R.id.ic_layout_title);
            if (toolbarView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("icLayoutTitle"));
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            ObservableWebView webView = root.findViewById(R.id.wv_content);
            if (webView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("wvContent"));
            }
            binding = new WebLayoutBinding((LinearLayout) root, toolbar, webView);
            setContentView(binding.root);
            binding.toolbar.backButton.setOnClickListener(new H5BackListener(this));
            String url = getIntent().getStringExtra("web_url");

            binding.toolbar.titleText.setText("自动续费");
            binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            binding.webView.setVerticalScrollbarOverlay(true);
            // Both clients are set before any loadUrl, so the first page already gets the loading
            // overlay and progress updates.
            binding.webView.setWebViewClient(new H5PayWebViewClient());
            binding.webView.setWebChromeClient(new H5PayChromeClient());

            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);// 可用JS
            // Skips the cache, so each load fetches the page from the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 开启DOM storage API功能
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);
            // setMixedContentMode is only called on API 21 and above.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            binding.webView.requestFocus();
            binding.webView.requestFocusFromTouch();
            // Exposes this activity to page scripts as beltato. Only methods marked
            // @JavascriptInterface, here onExit, can be called from the page.
            binding.webView.addJavascriptInterface(this, "beltato");
            // 加载网页
            if (!TextUtils.isEmpty(url)) {
                binding.webView.loadUrl(url);
                CLog.d("加载url:" + url);
            }
        }
    }

    @JavascriptInterface
    public void onExit() {
        // Called by page script through the beltato interface. The WebView invokes such methods on
        // its own thread, not the UI thread.
        finish();
    }

    public class H5PayChromeClient extends WebChromeClient {
        // 响应进度条显示.
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // At 100 the bar is hidden. Any lower value shows it again if hidden, so each new
            // navigation brings the bar back.
            if (progress == 100) {
                binding.webView.getProgressBar().setVisibility(View.GONE);
            } else {
                if (binding.webView.getProgressBar().getVisibility() == View.GONE) {
                    binding.webView.getProgressBar().setVisibility(View.VISIBLE);
                }
                binding.webView.getProgressBar().setProgress(progress);
            }
            super.onProgressChanged(webView, progress);
        }
    }

    public class H5PayWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            try {
                // Matched by hideLoading in onPageFinished. Any exception from showing the overlay
                // is swallowed, so navigation continues.
                ToastUtil2.showLoading(H5PayActivity.this);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    H5PayActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil2.showToast(H5PayActivity.this, "您还未安装微信");
                }
                return true;
            }
            // Other URLs are reloaded by hand so the Referer header can be attached. Returning
            // true cancels the WebView's own load, so each page loads only once.
            HashMap<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("Referer", refererUrl);
            view.loadUrl(url, extraHeaders);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, and the page is not shown.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            ToastUtil2.hideLoading();
        }
    }
}
