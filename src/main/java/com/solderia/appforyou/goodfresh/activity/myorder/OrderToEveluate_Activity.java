/*
 * Lists orders waiting for an evaluation. Setup mirrors the finished-orders page: the shared
 * dataList feeds ToEveluateAdapter and ToEveluatePresenter, and netError requests page 1 when
 * online. On that path it also registers an adapter listener that opens Evalute_Activity for the
 * tapped order with request code 201. onActivityResult clears and reloads page 1 only for request
 * 201 with result 202. Pull-down refresh and load-more only close their indicators after 2
 * seconds, so this reload after an evaluation and netError are the only paths that fetch data.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import NetUtils.NetUtils;

import Presenter.imp.myorder.ToEveluatePresenter;

import android.content.Intent;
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
import com.solderia.appforyou.goodfresh.adapter.mine.ToEveluateAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 待评价页面
 */
public class OrderToEveluate_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.toevaluate_listlayout)
    BGARefreshLayout listLayout;

    @Bind(R.id.toevaluate_listview)
    RecyclerView recyclerView;

    @Bind(R.id.commenbar_title)
    TextView activTitle;

    private ToEveluatePresenter presenter;

    private ToEveluateAdapter adapter;

    /**
     * One list instance shared by adapter and presenter; it must be filled in place for the
     * adapter to see new rows.
     */
    private List<UserOrderBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_toevaluate;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // Here the refresh layout, not the list view, is returned as the loading target.
        return listLayout;
    }

    @Override
    protected void initViewsAndEvents() {

        activTitle.setText("待评价");
        adapter = new ToEveluateAdapter(this, dataList);
        // Created after the adapter it receives; mHandler already exists because field
        // initializers run first.
        presenter = new ToEveluatePresenter(this,dataList,adapter,mHandler);
        listLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(), true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        listLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Runs last so the presenter and adapter exist before the first request and the listener
        // registration.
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
    /**
     * Super is called first; then, for example, request 201 with result 202 empties the list and
     * requests page 1, while 201 with any other result code leaves the list as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==201&&resultCode==202){
            presenter.refreshList();
            presenter.getData(1);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Only closes the header after 2000 ms; no data is requested by a pull-down on this page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listLayout.endRefreshing();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // The footer is closed after 2 seconds without requesting another page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listLayout.endLoadingMore();
            }
        }, 2000);
        return true;
    }
    public void netError() {
        if (NetUtils.isNetworkConnected(this)) {
            hideNetError();
            //获取数据，默认从第一页开始
            presenter.getData(1);
            // The evaluate listener is registered only on the online path, so after an offline
            // start it is attached once a retry reaches this branch.
            adapter.setListener(new ToEveluateAdapter.EvaluateListener() {
                @Override
                public void setEvaluate(int position, List<UserOrderBean.ResultEntity.ListEntity> list) {
                    // The order id is taken from the list the adapter passes, at the given
                    // position, and sent under the key "ORDERID"; 201 matches the request code
                    // checked in onActivityResult.
                    Intent intent = new Intent(OrderToEveluate_Activity.this, Evalute_Activity.class);
                    intent.putExtra("ORDERID",list.get(position).getId());
                    startActivityForResult(intent,201);
                }
            });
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
     * Bound to the main thread's Looper; what 1 shows "暂无数据", and what 0 or any other value does
     * nothing.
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
