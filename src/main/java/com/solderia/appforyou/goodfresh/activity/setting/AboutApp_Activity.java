/*
 * Shows the "about" screen. initViewsAndEvents sets the fixed title and reads the installed app's
 * version name into the version line. The back button, wired through the generated binder, closes
 * the screen. The other overrides only supply layout and transition settings to BaseActivity.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

/**
 * 关于
 */
public class AboutApp_Activity extends BaseActivity {
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    @Bind(R.id.about_version)
    TextView versionText;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("关于我们");
        try {
            // The version comes from this app's own package info at run time. For example,
            // versionName "1.2" shows as "版本 1.2".
            versionText.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version line keeps whatever text the layout gives it.
            e.printStackTrace();
        }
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

    /**
     * Reached through the binder's debounced listener on the shared back button.
     */
    @OnClick(R.id.commenbar_back)
    public void onClick(View view) {
        finish();
    }
}
