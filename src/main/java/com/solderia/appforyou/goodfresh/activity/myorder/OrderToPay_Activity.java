/*
 * Shows unpaid orders in a ListView that ToPayPresenter_Order fills; the presenter receives the
 * list view, refreshHandler and this activity. netError requests page 1 and then sets the
 * presenter's listener, onResume clears and reloads page 1 after any earlier pause, and
 * refreshHandler lets posted messages trigger a reload (what 0) or the empty view (what 1). A
 * pull-down clears and reloads page 1 after 2 seconds, scheduled on a separate plain handler.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import NetUtils.NetUtils;

import Presenter.imp.mine.ToPayPresenter_Order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

/**
 * 待付款页面
 */
public class OrderToPay_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.topay_listlayout)
    BGARefreshLayout listLayout;
    @Bind(R.id.topay_listview)
    ListView listView;
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    /**
     * Plain handler used only to delay the refresh and load-more callbacks; it is created in
     * initViewsAndEvents before the refresh delegate is registered.
     */
    private Handler handler;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_topay;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return listView;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("待付款");
        // The presenter is assigned before netError, which uses it; refreshHandler is already
        // non-null because field initializers run before this method.
        presenter  = new ToPayPresenter_Order(this,listView,refreshHandler,this);
        handler = new Handler();
        // The first load starts before the refresh delegate and header are attached.
        netError();
        listLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(), true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        listLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // After 2000 ms the list is cleared, page 1 is requested and the header closed, without
        // waiting for the response.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.refreshList();
                presenter.getListData(1);
                listLayout.endRefreshing();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // The footer is closed after 2 seconds and no next page is requested.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listLayout.endLoadingMore();
            }
        }, 2000);
        // Unlike the other order pages, this callback returns false.
        return false;
    }
    private ToPayPresenter_Order presenter;
    @OnClick(R.id.commenbar_back)
    public void onClick(View view){
        finish();
    }

    /**
     * Counts onPause calls; only whether it is still zero matters in onResume.
     */
    private int pauseCount = 0;
    @Override
    protected void onPause() {
        super.onPause();
        pauseCount++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline resumes show the network error view whatever pauseCount is.
        if (NetUtils.isNetworkConnected(this)) {
            hideNetError();
            // With pauseCount 0, the first resume after start skips the reload, leaving the load
            // to netError; after leaving and returning (pauseCount 1 or more), each resume clears
            // the list and requests page 1.
            if (pauseCount!=0){
                presenter.refreshList();
                presenter.getListData(1);
            }
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry tap clears the list and repeats the network check and the first
                    // load, which also sets the presenter's listener.
                    presenter.refreshList();
                    netError();
                }
            });
        }
    }

    /**
     * Online, hides the error view, requests page 1 and only then sets the presenter's listener;
     * offline, shows the error view with a retry that calls netError again.
     */
    private void netError() {
        if (NetUtils.isNetworkConnected(this)) {
            hideNetError();
            //获取数据，默认从第一页开始
            presenter.getListData(1);
            presenter.setListener();
        } else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }
    /**
     * Bound to the main thread's Looper. what 0 clears the list and requests page 1 again, what 1
     * shows "暂无数据", and any other value is ignored.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    presenter.refreshList();
                    presenter.getListData(1);
                    break;
                case 1:
                    showEmpty("暂无数据");
                    break;
            }
        }
    };
}
