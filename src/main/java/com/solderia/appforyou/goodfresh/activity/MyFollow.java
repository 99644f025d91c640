/*
 * Lists the dietitians the logged-in user follows, with pull-to-refresh, load-more paging and
 * tap-through to each dietitian's detail screen. initViewsAndEvents builds the adapter chain and
 * the refresh header, then calls netError. netError loads page 1 only when the network is up, and
 * otherwise shows a retry view that calls netError again. The presenter shares mList, the adapter
 * and mHandler, and the page field decides which page each refresh or load-more requests.
 */
package com.solderia.appforyou.goodfresh.activity;

import NetUtils.NetUtils;

import Presenter.imp.MyFollowPresenterImpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.MyFollowAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.MyFollowBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * 我的关注
 */
public class MyFollow extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.all_back)
    ImageView backArrow;
    @Bind(R.id.follow_rlv)
    RecyclerView mRecyclerView;
    @Bind(R.id.all_image)
    ImageView mImButton;
    @Bind(R.id.all_title)
    TextView mTitle;
    @Bind(R.id.refreshlayout)
    BGARefreshLayout refreshLayout;
    private MyFollowAdapter mMyFollowAdapter;
    private MyFollowPresenterImpl mMyFollowPresenterImpl;
    /**
     * Shared by the adapter and the presenter. Item clicks read from the list the adapter hands
     * back.
     */
    private List<MyFollowBean.ResultEntity.ListEntity> mList = new ArrayList<>();

    /**
     * Reset to 1 on refresh and incremented by each load-more. It is the page number sent with the
     * next request.
     */
    private int page = 1; //页数

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acti_myfollow;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
        mTitle.setText(getString(R.string.my_attention));
        mImButton.setVisibility(View.INVISIBLE);
        backArrow.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mMyFollowAdapter = new MyFollowAdapter(mList);
        // The follow adapter is wrapped twice, so new rows fade in and slide up from the bottom.
        // The RecyclerView holds the outer wrapper, while the presenter is given mMyFollowAdapter
        // itself.
        AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(mMyFollowAdapter);//渐显
        SlideInBottomAnimationAdapter slideBottomAdapter = new SlideInBottomAnimationAdapter(alphaAdapter);//底部推入
        mRecyclerView.setAdapter(slideBottomAdapter);

        refreshLayout.setDelegate(this);
        // The true argument turns on load-more for the same refresh layout. The header uses the
        // title color and a rotating cart image.
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(mContext, true);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        refreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));//分割线
        // Must be created before netError, because netError calls into the presenter straight
        // away.
        mMyFollowPresenterImpl = new MyFollowPresenterImpl(mList, mMyFollowAdapter, this, this, mHandler);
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
        return TransitionMode.RIGHT;
    }

    @OnClick({R.id.all_back})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.all_back:
                this.finish();
                break;
        }
    }

    /**
     * The retry listener calls netError again, so each tap rechecks connectivity. The item-click
     * listener is set only on the connected path, so rows are not tappable until a load has been
     * started.
     */
    public void netError() {
        if (NetUtils.isNetworkConnected(this)) {//网络连接判断
            hideNetError();
            mMyFollowPresenterImpl.loadListData("http://203.0.113.10:8092/", BaseApplication.user_Token, page);//加载列表数据
            mMyFollowAdapter.setOnItemClickLitener(new MyFollowAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position, List<MyFollowBean.ResultEntity.ListEntity> list) {
                    Bundle exter = new Bundle();
                    // Passes the row's fields under the keys that Dietitian_ListActivity reads in
                    // getBundleExtras. The level name fills its CDK_NAME.
                    exter.putInt(Dietitian_ListActivity.CDK_ID, list.get(position).getId());
                    exter.putString(Dietitian_ListActivity.CDK_NAME, list.get(position).getLevelName());
                    exter.putString(Dietitian_ListActivity.CDK_PROVINCENAME, list.get(position).getProvinceName());
                    exter.putString(Dietitian_ListActivity.CDK_LOGO, list.get(position).getLogo());
                    exter.putString(Dietitian_ListActivity.CDK_REALNAME, list.get(position).getRealName());
                    readyGo(Dietitian_ListActivity.class, exter);
                }

                @Override
                public void onItemLongClick(View view, int position, List<MyFollowBean.ResultEntity.ListEntity> data) {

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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // After a 2000 ms delay on the handler, resets page to 1, calls the presenter's refresh,
        // reloads page 1 and then ends the refreshing state.
        mHandler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     page = 1;
                                     mMyFollowPresenterImpl.refresh();
                                     mMyFollowPresenterImpl.loadListData("http://203.0.113.10:8092/", BaseApplication.user_Token, page);
                                     refreshLayout.endRefreshing();
                                 }
                             }
                , 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Bumps page before loading, so starting from page 1 the first load-more asks for page 2.
        // Returning true tells the layout a load-more is under way, so it keeps its footer until
        // endLoadingMore runs.
        mHandler.postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     page++;
                                     mMyFollowPresenterImpl.loadListData("http://203.0.113.10:8092/", BaseApplication.user_Token, page);
                                     refreshLayout.endLoadingMore();
                                 }
                             }
                , 2000);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed refresh and load-more runs, so none fires after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 消息处理者
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    showEmpty("暂无数据");
                    break;
            }
        }
    };
}
