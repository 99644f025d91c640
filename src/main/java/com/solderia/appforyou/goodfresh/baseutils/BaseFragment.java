/*
 * Adds lazy-load callbacks to a fragment. setUserVisibleHint() is held back until
 * onActivityCreated() marks the views ready; after that, the first visible hint calls
 * onFirstUserVisible() once and later hints call onUserVisible() or onUserInvisible(). Views are
 * inflated from getContentViewLayoutID(), bound by ButterKnife and unbound in onDestroyView(). The
 * loading, empty and network-error states share one lazily built VaryViewHelper, as in the
 * activity base class.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import BaseView.BaseView;
import butterknife.ButterKnife;

/**
 * 标签页基类：第一次对用户可见时调用 onFirstUserVisible()，之后切换时调用 onUserVisible() / onUserInvisible()
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context mContext;
    /**
     * False until onActivityCreated(); while it is false, visibility hints are ignored.
     */
    private boolean isPrepared;
    /**
     * Cleared by the first visible hint after preparation, so onFirstUserVisible() runs at most
     * once per fragment instance.
     */
    private boolean isFirstVisible = true;
    private VaryViewHelper varyViewHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A hint that arrived before this point was dropped by setUserVisibleHint(), and replaying
        // it here gives the first visible tab its onFirstUserVisible() call. Example: a pager sets
        // true before the views exist, the call returns early, then this replay fires
        // onFirstUserVisible().
        isPrepared = true;
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else if (isVisibleToUser) {
            onUserVisible();
        } else {
            // Any hidden hint after preparation lands here, including one for a tab that was never
            // shown, so onUserInvisible() can come before onFirstUserVisible().
            onUserInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Captures getLoadingTargetView() on first use, so call it only after initViewsAndEvents() has
     * set up the target.
     */
    private VaryViewHelper helper() {
        if (varyViewHelper == null) {
            varyViewHelper = new VaryViewHelper(getLoadingTargetView());
        }
        return varyViewHelper;
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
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

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract View getLoadingTargetView();

    protected abstract void initViewsAndEvents();

    protected abstract int getContentViewLayoutID();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();
}
