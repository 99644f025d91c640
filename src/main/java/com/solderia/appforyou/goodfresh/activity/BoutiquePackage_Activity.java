/*
 * Shows a paged, filterable list of packages with pull-to-refresh and load-more, and hands the
 * fetching to BoutiquePackagePresenterImpl, which shares mList and mBPAdapter with this class.
 * Setup runs in netError, which is called from initViewsAndEvents and again from the network-error
 * retry. Two filters, sort and age, each have a header that toggles a drop-down ListView. Picking
 * a row stores its id in sortId or ageId, resets page to 1, clears the data and reloads. Refresh
 * and load-more run after a 2-second delay on handler and reuse the current filter ids and page
 * counter, so every request reflects the last filter chosen.
 */
package com.solderia.appforyou.goodfresh.activity;

import NetUtils.NetUtils;

import Presenter.imp.BoutiquePackagePresenterImpl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.BoutiquePackageAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.BoutiquePackageBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class BoutiquePackage_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {
    @Bind(R.id.bp_BGArl)
    BGARefreshLayout mBGARefreshLayout;
    @Bind(R.id.bp_rv)
    RecyclerView mRV;
    @Bind(R.id.all_title)
    TextView textView;
    @Bind(R.id.all_image)
    ImageView imageView;
    @Bind(R.id.all_back)
    ImageView all_back;
    @Bind(R.id.catering_sort_tv)
    TextView sort_Tv;
    @Bind(R.id.catering_sort_image)
    ImageView sort_Image;
    @Bind(R.id.catering_age_tv)
    TextView age_Tv;
    @Bind(R.id.catering_age_image)
    ImageView age_Image;
    @Bind(R.id.catering_sort_choicelayout)
    LinearLayout sort_ChoiceLayout;
    @Bind(R.id.catering_sort_list)
    ListView sort_listView;
    @Bind(R.id.catering_age_choicelayout)
    LinearLayout age_ChoiceLayout;
    @Bind(R.id.catering_age_list)
    ListView age_listView;
    /**
     * Created only on the connected path of netError, the same path that registers the refresh
     * delegate, so the refresh callbacks never run before it exists.
     */
    private Handler handler;
    BoutiquePackagePresenterImpl boutiquePackagePresenterImpl;
    private BoutiquePackageAdapter mBPAdapter;
    //sortname
    private List<String> sortList = new ArrayList<>();
    private List<String> ageList = new ArrayList<>();
    /**
     * sortIdList and ageIdList run parallel to sortList and ageList: the id at index i belongs to
     * the name at index i, and onItemClick relies on this.
     */
    private List<Integer> sortIdList = new ArrayList<>();
    private List<Integer> ageIdList = new ArrayList<>();
    private ArrayAdapter<String> sortAdapter;
    private ArrayAdapter<String> ageAdapter;

    /**
     * Current filter ids, sent with every list request; only onItemClick changes them.
     */
    private int sortId = 0;
    private int ageId = 0;
    /**
     * The 1-based page of the last request: load-more increments it, and a refresh or a new filter
     * resets it to 1.
     */
    private int page = 1;

    //packagelist
    private List<BoutiquePackageBean.ResultEntity.ListEntity> mList = new ArrayList<>();


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acti_boutiquepackage;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRV;
    }

    @Override
    protected void initViewsAndEvents() {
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


    @OnClick({R.id.catering_sortlayout, R.id.catering_age_choicelayout, R.id.all_back, R.id.catering_sort_choicelayout, R.id.catering_agelayout})
    public void setBackClick(View view) {
        switch (view.getId()) {
            case R.id.all_back: {
                finish();
                break;
            }
            case R.id.catering_sortlayout: {
                sortList.clear();
                sortIdList.clear();
                // The presenter is asked for the sort entries on every header tap, including the
                // tap that closes the panel.
                boutiquePackagePresenterImpl.getSortList(sortList, sortIdList, sortAdapter);
                // Only one panel is open at a time, so the age panel is closed and its arrow reset
                // before the sort panel toggles. For example, with the age panel open, a tap on
                // the sort header hides it and shows the sort panel with an up arrow; a second tap
                // hides the sort panel again.
                age_ChoiceLayout.setVisibility(View.GONE);
                age_Image.setImageResource(R.mipmap.down);
                if (sort_ChoiceLayout.getVisibility() == View.GONE) {
                    sort_ChoiceLayout.setVisibility(View.VISIBLE);
                    sort_Image.setImageResource(R.mipmap.up);
                } else {
                    sort_ChoiceLayout.setVisibility(View.GONE);
                    sort_Image.setImageResource(R.mipmap.down);
                }
                break;
            }
            case R.id.catering_agelayout: {
                ageList.clear();
                ageIdList.clear();
                // Same steps as the sort branch with the roles swapped.
                boutiquePackagePresenterImpl.getAgeList(ageList, ageIdList, ageAdapter);
                sort_ChoiceLayout.setVisibility(View.GONE);
                sort_Image.setImageResource(R.mipmap.down);
                if (age_ChoiceLayout.getVisibility() == View.GONE) {
                    age_ChoiceLayout.setVisibility(View.VISIBLE);
                    age_Image.setImageResource(R.mipmap.up);
                } else {
                    age_ChoiceLayout.setVisibility(View.GONE);
                    age_Image.setImageResource(R.mipmap.down);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The 2-second delay runs the reload on the main thread through handler. The current
        // sortId and ageId are kept, so a refresh reloads page 1 of the filtered list rather than
        // the unfiltered one. Refresh clears the list before loading; load-more does not.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                boutiquePackagePresenterImpl.clearListDate();
                boutiquePackagePresenterImpl.loadListData("http://203.0.113.10:8092/", sortId, ageId, 1);
                mBGARefreshLayout.endRefreshing();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is raised before the request. After the first load on page 1, the first
                // load-more asks for page 2 and the next for page 3, until a refresh or a filter
                // change sets it back to 1.
                page++;
                boutiquePackagePresenterImpl.loadListData("http://203.0.113.10:8092/", sortId, ageId, page);
                mBGARefreshLayout.endLoadingMore();
            }
        }, 2000);


        // Returning true keeps the layout in its loading-more state until the delayed task calls
        // endLoadingMore.
        return true;
    }

    //事件处理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any row pick closes both panels and resets both arrows before the list-specific work,
        // whichever list was tapped.
        age_ChoiceLayout.setVisibility(View.GONE);
        age_Image.setImageResource(R.mipmap.down);
        sort_ChoiceLayout.setVisibility(View.GONE);
        sort_Image.setImageResource(R.mipmap.down);
        switch (parent.getId()) {
            case R.id.catering_sort_list: {
                sort_Tv.setText(sortList.get(position));
                // The picked id is stored so later refresh and load-more calls keep this filter,
                // while the age filter stays as it was. For example, picking row 2 shows
                // sortList[2] in the header, sets sortId to sortIdList[2] and loads page 1 with
                // that id and the current ageId.
                sortId = sortIdList.get(position);
                page = 1;
                boutiquePackagePresenterImpl.clearListDate();
                boutiquePackagePresenterImpl.loadListData("http://203.0.113.10:8092/", sortIdList.get(position), ageId, page);
                break;
            }
            case R.id.catering_age_list: {
                age_Tv.setText(ageList.get(position));
                // Same as the sort case: the new age id is kept for later requests and combined
                // with the current sortId.
                ageId = ageIdList.get(position);
                page = 1;
                boutiquePackagePresenterImpl.clearListDate();
                boutiquePackagePresenterImpl.loadListData("http://203.0.113.10:8092/", sortId, ageIdList.get(position), page);
                break;
            }
            default:
                break;
        }
    }

    private void netError() {
        // The adapters and the presenter are made on both paths, so the filter headers work
        // offline too. All other setup runs only when connected. Otherwise the error view's retry
        // reruns this method until a connection is found.
        mBPAdapter = new BoutiquePackageAdapter(mList);
        sortAdapter = new ArrayAdapter<>(this, R.layout.fragment_exports_levelitem, sortList);
        ageAdapter = new ArrayAdapter<>(this, R.layout.fragment_exports_levelitem, ageList);
        // The presenter gets the same mList and mBPAdapter objects that the recycler shows, so its
        // loads reach the screen through them.
        boutiquePackagePresenterImpl = new BoutiquePackagePresenterImpl(mList, mBPAdapter, this, this);
        if (NetUtils.isNetworkConnected(this)) {
            hideNetError();
            all_back.setVisibility(View.VISIBLE);
            handler = new Handler();
            textView.setText("营养配餐");
            imageView.setVisibility(View.INVISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRV.setLayoutManager(layoutManager);
            mRV.setHasFixedSize(true);//使RecyclerView保持固定的大小
            // The recycler gets mBPAdapter wrapped twice, an alpha fade inside a
            // slide-in-from-bottom, while item clicks and data still go through mBPAdapter itself.
            AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(mBPAdapter);
            SlideInBottomAnimationAdapter slideBottomAdapter = new SlideInBottomAnimationAdapter(animationAdapter);
            mRV.setAdapter(slideBottomAdapter);

            //获取lv的值
            // ArrayAdapter keeps these list objects, so sortList/ageList must be cleared and
            // refilled in place, never reassigned.
            sort_listView.setAdapter(sortAdapter);
            age_listView.setAdapter(ageAdapter);

            sort_listView.setOnItemClickListener(this);
            age_listView.setOnItemClickListener(this);

            // The first load uses 0 for both filters and page 1, which matches the initial sortId,
            // ageId and page fields.
            boutiquePackagePresenterImpl.loadListData("http://203.0.113.10:8092/", 0, 0, 1);
            //每个Item的点击事件
            mBPAdapter.setOnItemClickLitener(new BoutiquePackageAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position, List<BoutiquePackageBean.ResultEntity.ListEntity> list) {
                    // The detail screen receives the tapped package's name and id under food_name
                    // and food_id, read at that position from the list the adapter passes in.
                    Bundle bundle = new Bundle();
                    bundle.putString("food_name", list.get(position).getName());
                    bundle.putInt("food_id", list.get(position).getId());
                    readyGo(ToadyGoodFood_Activity.class, bundle);
                }

                @Override
                public void onItemLongClick(View view, int position, List<BoutiquePackageBean.ResultEntity.ListEntity> list) {
                }
            });
            /**
             * 设置下拉刷新回调，通常是完整的下拉刷新回调
             */
            mBGARefreshLayout.setDelegate(this);

            //刷新样式
            BGAStickinessRefreshViewHolder refreshViewHolder = new BGAStickinessRefreshViewHolder(mContext, true);
            refreshViewHolder.setStickinessColor(R.color.main_title);
            refreshViewHolder.setRotateImage(R.mipmap.cart_shop);
            mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        }else {
            // When offline, none of the list, filter-list or refresh wiring happens and handler
            // stays null; the refresh delegate is also never set, so no refresh callback can reach
            // it.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }
    }
}
