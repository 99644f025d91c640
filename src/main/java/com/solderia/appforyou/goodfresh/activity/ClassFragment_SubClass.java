/*
 * Lists the items of one shop or category, chosen by an id and a title passed in the launching
 * Bundle, with pull-to-refresh and load-more paging. getBundleExtras reads the extras, and then
 * initViewsAndEvents runs netError. netError either builds the list, adapter, presenter and
 * refresh header and fetches the first page, or shows a network-error view whose retry repeats the
 * same check. The presenter is handed the shared shopList and adapter, and the refresh callbacks
 * drive it through the page counter. Tapping an item opens CommodityDetails_Activity with that
 * item's id and name.
 */
package com.solderia.appforyou.goodfresh.activity;

import NetUtils.NetUtils;

import Presenter.imp.ClassFragmentPresenterImpl;

import android.os.Bundle;
import android.os.Handler;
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
import com.solderia.appforyou.goodfresh.adapter.SubClassAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.SubClassBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassFragment_SubClass extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public static final String BUNDLE_KEY_ID = "BUNDLE_KEY_ID";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    @Bind(R.id.ac_food_BGARfl)
    BGARefreshLayout mBGARegreshLayout;
    @Bind(R.id.ac_food_rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.all_title)
    TextView mToolbar_title;
    @Bind(R.id.all_image)
    ImageView mToobar_ImageView;
    @Bind(R.id.all_back)
    ImageView all_back;
    private String mShopName = "优品商城"; //ToolBar标题
    /**
     * Next page to request from the presenter: it starts at 1, is reset to 1 on pull-down and is
     * incremented on each load-more.
     */
    private int page = 1;
    /**
     * Shop id from the extras, or 0 when the launcher did not supply BUNDLE_KEY_ID.
     */
    private int ShopID;
    /**
     * Created only in the connected branch of netError; both refresh callbacks post onto it.
     */
    private Handler handler;
    /**
     * The same list instance is given to both the adapter and the presenter, so it must not be
     * reassigned.
     */
    private List<SubClassBean.ResultEntity.ListEntity> shopList = new ArrayList<>();  //商店列表数据
    private SubClassAdapter mSubClassAdapter;
    private ClassFragmentPresenterImpl classFragmentPresenterImpl;

    @Override
    protected void getBundleExtras(Bundle extras) {
        ShopID = extras.getInt(BUNDLE_KEY_ID, 0);
        // Replaces the default title with the passed one; if the key is absent, getString returns
        // null and the title becomes null.
        mShopName = extras.getString(BUNDLE_KEY_TITLE);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_food_list;
    }

    @Override
    protected void initViewsAndEvents() {
        netError();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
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
    protected View getLoadingTargetView() {
        return mRecyclerView;
    }

    @OnClick(R.id.all_back)
    public void passOnclick(View view) {
        switch (view.getId()) {
            case R.id.all_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {    //下拉刷新
        // The reload runs 2000 ms after the pull, so the refresh header stays visible for at least
        // two seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page counter goes back to 1 and the presenter's list is cleared before page
                // 1 is requested again.
                page = 1;
                classFragmentPresenterImpl.clearListDate();
                classFragmentPresenterImpl.loadListData("http://203.0.113.35:8092", 1);
                mBGARegreshLayout.endRefreshing();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) { //上拉加载
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: after the first screen (page 1), the first load-more requests page 2
                // and the next requests page 3, until a pull-down resets the counter to 1.
                page = page + 1;
                classFragmentPresenterImpl.loadListData("http://203.0.113.35:8092", page);
                mBGARegreshLayout.endLoadingMore();
            }
        }, 2000);
        // Returning true tells BGARefreshLayout that a load-more is under way; endLoadingMore in
        // the posted runnable ends it.
        return true;
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * 判断网络
     */
    private void netError() {
        // The whole screen setup runs only when a connection exists; otherwise nothing below is
        // built and the refresh delegate is not set.
        if (NetUtils.isNetworkConnected(mContext)) {
            hideNetError();
            // The Handler is constructed here on the UI thread, so the posted refresh runnables
            // also run there and may touch views.
            handler = new Handler();
            showLoading(getString(R.string.common_loading_message));
            mToolbar_title.setText(mShopName);
            all_back.setVisibility(View.VISIBLE);
            mToobar_ImageView.setVisibility(View.GONE);
            mSubClassAdapter = new SubClassAdapter(shopList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(mSubClassAdapter);
            mSubClassAdapter.setOnItemClickLitener(new SubClassAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position, List<SubClassBean.ResultEntity.ListEntity> listData) {
                    Bundle bundle = new Bundle();
                    // position indexes the list that the adapter hands back; the details screen
                    // reads the id and name under these same keys.
                    bundle.putInt(CommodityDetails_Activity.CD_KEY_ID, listData.get(position).getId());
                    bundle.putString(CommodityDetails_Activity.CD_KEY_STRING, listData.get(position).getName());
                    readyGo(CommodityDetails_Activity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, List<SubClassBean.ResultEntity.ListEntity> listData) {

                }
            });
            // The presenter receives the shared list and adapter together with ShopID and this
            // activity.
            classFragmentPresenterImpl = new ClassFragmentPresenterImpl(shopList, mSubClassAdapter, ShopID, this);
            classFragmentPresenterImpl.loadListData("http://203.0.113.35:8092", page);
            // The delegate is set only after the presenter exists, because both refresh callbacks
            // call into it.
            mBGARegreshLayout.setDelegate(this);
            BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(mContext, true);
            stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
            stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
            mBGARegreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);

        } else {
            // The retry listener reruns netError, so setup happens on the first retry that finds a
            // connection.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }
}
