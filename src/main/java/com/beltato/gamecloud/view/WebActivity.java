package com.beltato.gamecloud.view;

import app.ui.WebBackClickListener;

import app.util.ToastUtil2;

import android.app.Activity;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.beltato.gamecloud.R;
import com.beltato.util.CLog;
import com.beltato.util.view.ObservableWebView;

import java.util.HashMap;

public class WebActivity extends Activity {
    public ImageButton backButton;
    public TextView titleView;
    public ObservableWebView webView;
    /**
     * Sent as the Referer header on every in-view navigation that shouldOverrideUrlLoading
     * reloads.
     */
    public String rechargeUrl = "https://user.payment.example/deductpay/recharge/webchat/2";
    public String backupRechargeUrl = "https://backup.payment.example/deductpay/recharge/webchat/2";

    /**
     * The extra keys "web_title" and "web_url" must match the ones onCreate reads back.
     */
    public static void start(Context context,String title, String webURL) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title",title);
        intent.putExtra("web_url",webURL);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (ObservableWebView) findViewById(R.id.wv_content);
        backButton.setOnClickListener(new WebBackClickListener(this));
        String title = getIntent().getStringExtra("web_title");
        String webURL = getIntent().getStringExtra("web_url");
        titleView.setText(title);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new ProgressChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network rather than from the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure subresources such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.requestFocus();
        webView.requestFocusFromTouch();
        // Exposes this activity to page scripts as "beltato"; only methods marked
        // @JavascriptInterface, here onExit, are callable from the page.
        webView.addJavascriptInterface(this,"beltato");
        // A missing or empty URL leaves the view blank, with only the title shown.
        if (!TextUtils.isEmpty(webURL)){
            webView.loadUrl(webURL);
            CLog.d("加载url:"+webURL);
        }

    }


    /**
     * Lets a page script end the activity by calling onExit on the exposed object.
     */
    @JavascriptInterface
    public void onExit(){
        finish();
    }

    /**
     * 设置自定义的Clinent
     */
    public class WebPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any exception from showing the loading indicator is swallowed, so the page still
            // loads without it.
            try {
                ToastUtil2.showLoading(WebActivity.this);
            }catch (Exception e){

            }

        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // Closes the indicator opened in onPageStarted.
            ToastUtil2.hideLoading();
        }
        /**
         * 设置页面加载时使用自己的WebView显示，而不调用系统浏览器或第三方浏览器。
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String referer = rechargeUrl;
            if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    WebActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil2.showToast(WebActivity.this, "您还未安装微信");
                }
            }else {
                HashMap<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // A certificate error cancels that load, so the page is not shown.
            handler.cancel();
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Below 100 it is shown again if hidden and set to the
            // value, so the first progress event of a new page brings the bar back.
            if (newProgress == 100) {
                webView.getProgressBar().setVisibility(View.GONE);
            } else {
                if (webView.getProgressBar().getVisibility() == View.GONE) {
                    webView.getProgressBar().setVisibility(View.VISIBLE);
                }
                webView.getProgressBar().setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
