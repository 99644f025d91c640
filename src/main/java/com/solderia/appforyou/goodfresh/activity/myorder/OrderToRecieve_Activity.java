/*
 * Shows the user's orders waiting to be received in a pull-to-refresh list. The rows live in
 * dataList, and the list adapter and the presenter are both handed that same list and the same
 * mHandler. mHandler turns message 0 into a reload and message 1 into the empty view.
 * initViewsAndEvents builds these pieces and ends with netError, which asks the presenter for data
 * only when the network is up and otherwise shows a retry view. A second handler ends
 * pull-to-refresh and load-more after two seconds.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import NetUtils.NetUtils;

import Presenter.imp.myorder.ToRecievePresenter;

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
import com.solderia.appforyou.goodfresh.adapter.mine.ToRecieveListAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderToRecieve_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @Bind(R.id.torecieve_listview)
    RecyclerView recyclerView;              //订单列表
    @Bind(R.id.torecieve_listlayout)
    BGARefreshLayout listLayout;
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    /**
     * One list object shared by reference with the adapter and the presenter, so replacing it with
     * a new list would leave them holding the old one.
     */
    private List<UserOrderBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    private ToRecieveListAdapter adapter;
    /**
     * Used only to delay the work of pull-to-refresh and load-more; incoming messages are handled
     * by mHandler instead.
     */
    private Handler handler;
    private ToRecievePresenter presenter;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_torecieve;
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
        activTitle.setText("待收货");
        handler = new Handler();
        // mHandler is a field initializer, so it already exists here. The adapter has to be built
        // before the presenter, which takes it as an argument.
        adapter = new ToRecieveListAdapter(dataList,OrderToRecieve_Activity.this,mHandler);
        presenter = new ToRecievePresenter(OrderToRecieve_Activity.this,adapter,dataList,mHandler);
        listLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(), true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        listLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(OrderToRecieve_Activity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(OrderToRecieve_Activity.this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Must stay after the presenter is assigned, because netError calls presenter.getDataList.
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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }
    /**
     * Created along with the activity, before initViewsAndEvents runs, so it can be handed to the
     * adapter and the presenter there.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Message 0 clears the list and asks for it again with argument 1, the same pair
                // of calls that pull-to-refresh makes.
                case 0://刷新页面
                    presenter.refreshList();
                    presenter.getDataList(1);
                    break;
                case 1:     //无数据，显示空视图
                    // Message 1 replaces the list with the base class's empty view and its text;
                    // any other what value is ignored.
                    showEmpty("暂无数据");
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // The reload starts 2000 ms after the pull begins. endRefreshing runs in the same
        // Runnable, right after getDataList is called.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.refreshList();
                presenter.getDataList(1);
                refreshLayout.endRefreshing();
            }
        },2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // No rows are requested here: after 2000 ms the load-more state just ends. Returning true
        // tells the layout that loading more has begun.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endLoadingMore();
            }
        },2000);
        return true;
    }
    @OnClick(R.id.commenbar_back)
    public void onClick(View view){
        finish();
    }
    //网络状态
    public void netError(){
        // Checks the network on each call. When connected, it hides any error view and loads with
        // argument 1; when not, it shows the network-error view, whose click calls netError again,
        // so the user can retry as often as needed.
        if(NetUtils.isNetworkConnected(this)){
            hideNetError();
            presenter.getDataList(1);
        }else {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }
}
