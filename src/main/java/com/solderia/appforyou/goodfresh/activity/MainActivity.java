/*
 * Hosts the four main tabs in a ViewPager kept in step with a RadioGroup, and on start logs in
 * again from saved preferences. fragments and tabs are parallel arrays: page i belongs to the
 * radio button tabs[i]. Swiping checks the matching button, and checking a button moves the pager
 * without animation. Each listener's second call finds its target already selected and changes
 * nothing, so the two listeners do not loop. autoLogin runs last and stores any returned user
 * through BaseApplication.setSession.
 */
package com.solderia.appforyou.goodfresh.activity;

import Presenter.imp.login.LoginPresenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.LoginUserBean;
import com.solderia.appforyou.goodfresh.interutils.login.LoginInter;

import UI.ClassifyPageFragment;
import UI.HomePageFragment;
import UI.MinePageFragment;
import UI.ShoppingPageFragment;
import common.Constants;

/**
 * 首页：首页、分类、购物车、我的 四个标签
 */
public class MainActivity extends BaseActivity {
    private ViewPager mPager;
    /**
     * Created once with the activity. The adapter hands out these same instances instead of new
     * ones, so the order here must match tabs.
     */
    private final Fragment[] fragments = {new HomePageFragment(), new ClassifyPageFragment(),
            new ShoppingPageFragment(), new MinePageFragment()};
    private final int[] tabs = {R.id.main_tab_home, R.id.main_tab_class, R.id.main_tab_cart, R.id.main_tab_mine};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        mPager = (ViewPager) findViewById(R.id.main_pager);
        final RadioGroup tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
        // 标签页只在第一次可见时加载，保留四个页面，切回时不会变成空白的新视图
        mPager.setOffscreenPageLimit(fragments.length - 1);
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabGroup.check(tabs[position]);
            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // No break is needed because each id appears once; an id not found in tabs leaves
                // the pager where it is.
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i] == checkedId) {
                        mPager.setCurrentItem(i, false);
                    }
                }
            }
        });
        autoLogin();
    }

    /**
     * 登录或注册时保存的账号（密码存的是MD5值，原样发送）：启动时还没有登录就用它登录
     */
    private void autoLogin() {
        SharedPreferences sp = Dcontent.getInstance().getSharedPreferences();
        // Stops unless the saved FIST_SIGN flag is 1 and no token is set yet, so a session already
        // in memory is never replaced.
        if (sp.getInt(Constants.FIST_SIGN, 0) != 1 || !TextUtils.isEmpty(BaseApplication.user_Token)) {
            return;
        }
        // Missing name or password keys fall back to empty strings, which are still passed to the
        // presenter.
        new LoginPresenter(sp.getString(Constants.UES_NAME, ""), sp.getString(Constants.UES_PASSWORD, ""), this)
                .setPassEncoded(true)
                .getLoginResult(new LoginInter() {
                    @Override
                    public void setResult(LoginUserBean result) {
                        BaseApplication.setSession(result);
                    }
                });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }
}
