/*
 * Shows one web page inside a WebView, with the title and address taken from the Intent extras and
 * an optional bottom bar whose buttons step back and forward through the WebView history. The base
 * class reads the extras before it calls initViewsAndEvents(), so the title, URL and bar flag are
 * ready when the views are set up. The page slides in and out with the RIGHT transition.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.R;

/**
 * 网页页面：标题 BUNDLE_KEY_TITLE，地址 BUNDLE_KEY_URL，BUNDLE_KEY_SHOW_BOTTOM_BAR 控制底部的前进后退栏
 */
public class BaseWebActivity extends BaseActivity implements View.OnClickListener {
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    private String mTitle;
    private String mUrl;
    private boolean isShowBottomBar;
    private WebView mWebView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        mTitle = extras.getString(BUNDLE_KEY_TITLE);
        mUrl = extras.getString(BUNDLE_KEY_URL);
        // getBoolean gives false when the key is absent, so the bottom bar is hidden unless a
        // caller asks for it.
        isShowBottomBar = extras.getBoolean(BUNDLE_KEY_SHOW_BOTTOM_BAR);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_baseweb;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.all_title)).setText(mTitle);
        // The shared title bar's image is hidden and its back button shown; that button closes
        // this page through onClick().
        findViewById(R.id.all_image).setVisibility(View.GONE);
        findViewById(R.id.all_back).setVisibility(View.VISIBLE);
        findViewById(R.id.all_back).setOnClickListener(this);
        findViewById(R.id.web_bottom_bar).setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        findViewById(R.id.web_back).setOnClickListener(this);
        findViewById(R.id.web_forward).setOnClickListener(this);
        mWebView = (WebView) findViewById(R.id.web_view);
        // With a WebViewClient set, links tapped in the page load in this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_back:
                finish();
                break;
            case R.id.web_back:
                mWebView.goBack();
                break;
            case R.id.web_forward:
                mWebView.goForward();
                break;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        // Null until initViewsAndEvents() has run, so loading states can only be shown after that.
        return mWebView;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }
}
