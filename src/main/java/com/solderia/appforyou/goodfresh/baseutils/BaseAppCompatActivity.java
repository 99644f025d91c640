/*
 * Fixes the start-up order every page follows: optional slide animation, content view, ButterKnife
 * binding, Intent extras, then initViewsAndEvents(). Subclasses supply the layout, the extras
 * handling and the setup through the abstract hooks, and readyGo() starts another page with an
 * optional Bundle.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solderia.appforyou.goodfresh.R;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：设置布局、绑定控件、读取 Intent 参数、页面切换动画
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public enum TransitionMode {
        RIGHT
    }

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide animation runs only when the subclass both enables transitions and picks
        // RIGHT, the one mode the enum has.
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(getContentViewLayoutID());
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        // getBundleExtras() is skipped when the page was started without extras, so its fields
        // keep their defaults. It still runs before initViewsAndEvents(), which can therefore use
        // them.
        if (extras != null) {
            getBundleExtras(extras);
        }
        initViewsAndEvents();
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition() && getOverridePendingTransitionMode() == TransitionMode.RIGHT) {
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
        }
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract void onNetworkDisConnected();

    protected abstract boolean isApplyStatusBarTranslucency();

    protected abstract boolean isBindEventBusHere();

    protected abstract boolean toggleOverridePendingTransition();

    protected abstract TransitionMode getOverridePendingTransitionMode();
}
