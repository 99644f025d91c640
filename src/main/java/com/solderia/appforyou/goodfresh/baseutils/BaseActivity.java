/*
 * Routes the BaseView page-state calls into one lazily built VaryViewHelper, so loading, empty and
 * network-error messages take the place of the view from getLoadingTargetView(), and restore calls
 * bring that view back. showException only pops a short toast. Every state method goes through
 * helper(), so they all share one tip view per page.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.view.View;

import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import BaseView.BaseView;

/**
 * 页面基类：在 getLoadingTargetView() 的位置显示加载中、空数据和网络错误
 */
public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView {
    private VaryViewHelper varyViewHelper;

    /**
     * Builds the helper on first use and keeps it, so the target view is fixed by that first call.
     * Call it only after the target exists, since a null target turns every later show into a
     * no-op.
     */
    private VaryViewHelper helper() {
        if (varyViewHelper == null) {
            varyViewHelper = new VaryViewHelper(getLoadingTargetView());
        }
        return varyViewHelper;
    }

    @Override
    public void showLoading(String msg) {
        helper().show(msg, null);
    }

    @Override
    public void hideLoading() {
        helper().restore();
    }

    @Override
    public void showException(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showError(String msg) {
        helper().restore();
    }

    @Override
    public void showEmpty(String msg) {
        helper().show(msg, null);
    }

    @Override
    public void showNetError() {
        helper().show("网络不可用", null);
    }

    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            helper().show("网络不可用，点击重试", onClickListener);
        } else {
            helper().restore();
        }
    }

    protected void hideNetError() {
        helper().restore();
    }

    protected void finishEmpty() {
        helper().restore();
    }
}
