/*
 * Shows the user agreement page in a WebView under a common title bar, and the back control closes
 * the screen. initViewsAndEvents sets the title, enables JavaScript and registers a bridge object
 * under the name "demo" before loading AppUrl.USER_AGREEMENT. Through the bridge, page script can
 * call into the activity, which answers by running the page's wave() function. The other overrides
 * answer the base activity's setup questions: no event bus, no translucent status bar, and a
 * right-side transition.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

public class User_Agreement_Activity extends BaseActivity {
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    @Bind(R.id.agreement_webview)
    WebView webView;
    private Handler handler;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The base class's loading display is anchored to the title view.
        return activTitle;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("用户协议");
        showLoading("加载中....");
        // The handler is created here on the main thread so the bridge can hand work back to that
        // thread.
        handler = new Handler();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void clickOnAndroid() {
                // Bridge methods are called off the main thread, but WebView calls must run on the
                // main thread, so the script call is posted through the handler.
                handler.post(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:wave()");
                    }
                });
            }
        }, "demo");
        webView.loadUrl(AppUrl.USER_AGREEMENT);
        hideLoading();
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @OnClick(R.id.commenbar_back)
    public void agreeClick(View view){
        finish();
    }
}
