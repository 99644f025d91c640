/*
 * Shows the user's finished orders in a pull-to-refresh list. initViewsAndEvents hands one shared
 * dataList to both FinishListAdapter and FinishPresenter, together with mHandler, so what the
 * presenter loads into that list is what the adapter draws. It then calls netError, which requests
 * page 1 when online or shows a retry screen that repeats the check. A pull-down waits 2 seconds,
 * clears the list and requests page 1 again, and a message with what 1 on mHandler swaps in the
 * empty view.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import NetUtils.NetUtils;

import Presenter.imp.myorder.FinishPresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.mine.FinishListAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成页面
 */
public class OrderFinish_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.finish_listlayout)
    BGARefreshLayout listLayout;

    @Bind(R.id.finish_listview)
    RecyclerView recyclerView;

    @Bind(R.id.commenbar_title)
    TextView activTitle;

    private FinishPresenter presenter;

    private FinishListAdapter adapter;

    /**
     * A single list instance shared by adapter and presenter; assigning a new list here would
     * detach the adapter from the data the presenter fills.
     */
    private List<UserOrderBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_finish;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return recyclerView;
    }

    @Override
    protected void initViewsAndEvents() {

        activTitle.setText("已完成");
        adapter = new FinishListAdapter(this, dataList);
        // Built after the adapter because the presenter takes it as an argument; mHandler is
        // already set because field initializers run before this method.
        presenter = new FinishPresenter(this,dataList,adapter,mHandler);
        listLayout.setDelegate(this);
        // The sticky refresh header uses the application context and is fully configured before it
        // is attached to listLayout.
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(), true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        listLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Called last so the adapter, presenter and list view are all ready when the first page
        // request goes out.
        netError();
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
    public void onClick(View view){
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // The 2000 ms delay keeps the refresh header visible; the header is closed right after
        // page 1 is requested, not when its data arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.refreshList();
                presenter.getData(1);
                listLayout.endRefreshing();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Load-more only closes the footer after 2 seconds; no further page is requested here.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listLayout.endLoadingMore();
            }
        }, 2000);
        return true;
    }
    /**
     * While online, hides the error view and requests page 1; offline, it shows the network error
     * view with a retry listener that calls netError again, so each tap re-checks the connection
     * until a load starts.
     */
    public void netError() {
        if (NetUtils.isNetworkConnected(this)) {
            hideNetError();
            //获取数据，默认从第一页开始
            presenter.getData(1);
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
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. Only what 1 has an effect, showing "暂无数据"; what 0 and any other value are
     * ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    break;
                case 1:
                    showEmpty("暂无数据");
                    break;
            }
        }
    };
}
