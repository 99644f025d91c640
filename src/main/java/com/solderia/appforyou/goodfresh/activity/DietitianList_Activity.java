/*
 * Shows a list of dietitians that can be pulled to refresh and paged, filtered by two drop-down
 * headers, one for title and one for professional category. netError builds the list adapter and a
 * DietitianListPresenterImpl that shares mList with it. When online, it also wires the
 * RecyclerView, the two choice ListViews and the refresh layout, then asks for the first page and
 * the title choices. Picking a choice stores its id, resets page to 1 and reloads. Refresh and
 * load-more wait two seconds on handler, then request page 1 or the next page with the current
 * titleId and professionalId.
 */
package com.solderia.appforyou.goodfresh.activity;

import NetUtils.NetUtils;

import Presenter.imp.DietitianListPresenterImpl;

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
import com.solderia.appforyou.goodfresh.adapter.DietitianListAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.DietitianBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class DietitianList_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {
    @Bind(R.id.acti_dt_rv)
    RecyclerView mRelv;
    @Bind(R.id.commenbar_title)
    TextView mTitle;
    @Bind(R.id.acti_dt_BGAR_fl)
    BGARefreshLayout mFreshLayout;
    /**
     * Created only on the connected path of netError; both refresh callbacks post their delayed
     * work to it.
     */
    private Handler handler;
    /**
     * Page number sent to loadListData. It starts at 1, goes back to 1 on refresh or a filter
     * change, and goes up by one on each load-more.
     */
    private int page = 1;
    private DietitianListAdapter mDietitianListAdapter;
    /**
     * The same list instance is handed to both the adapter and the presenter in netError, so the
     * presenter's changes are what the RecyclerView shows.
     */
    private List<DietitianBean.ResultEntity.ListEntity> mList = new ArrayList<DietitianBean.ResultEntity.ListEntity>();
    private DietitianListPresenterImpl mDLp;
    @Bind(R.id.dietitian_title_tv)
    TextView title_Tv;
    @Bind(R.id.dietitian_title_image)
    ImageView title_Image;
    @Bind(R.id.dietitian_title_list)
    ListView title_List;
    @Bind(R.id.dietitian_title_choicelayout)
    LinearLayout title_ChoiceLayout;
    @Bind(R.id.dietitian_professional_choicelayout)
    LinearLayout professional_ChoiceLayout;
    @Bind(R.id.dietitian_professional_tv)
    TextView professional_Tv;
    @Bind(R.id.dietitian_professional_image)
    ImageView professional_Image;
    @Bind(R.id.dietitian_professional_list)
    ListView professional_List;
    /**
     * Names and ids are kept in parallel lists that the presenter fills. onItemClick reads the
     * name and the id at the same position, so index i of one must match index i of the other.
     */
    private List<String> titleList = new ArrayList<String>();
    private List<String> professionalList = new ArrayList<String>();
    private List<Integer> titleIdList = new ArrayList<Integer>();
    private List<Integer> professionalIdList = new ArrayList<Integer>();
    private ArrayAdapter<String> professionalAdapter;
    private ArrayAdapter<String> titleAdapter;
    /**
     * Both ids start at 0, the same values that the first loadListData call in netError sends.
     */
    private int titleId = 0;
    private int professionalId = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acti_dietitianlist;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRelv;
    }

    /**
     * All setup goes through netError so that the network-error retry can run the same steps
     * again.
     */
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
        return TransitionMode.RIGHT;
    }

    /**
     * The five ids here are the five views that get a click listener in the binder.
     */
    @OnClick({R.id.commenbar_back, R.id.dietitian_titlelayout, R.id.dietitian_professional_choicelayout, R.id.dietitian_professionallayout, R.id.dietitian_title_choicelayout})
    public void initClick(View view) {
        switch (view.getId()) {
            case R.id.commenbar_back:
                this.finish();
                break;
            // Closes the professional panel and resets its arrow before toggling the title panel.
            // The list listener is set again on every tap.
            case R.id.dietitian_titlelayout:
                title_List.setOnItemClickListener(this);
                professional_ChoiceLayout.setVisibility(View.GONE);
                professional_Image.setImageResource(R.mipmap.down);
                // Only GONE counts as closed. A GONE panel opens with an up arrow, and any other
                // state closes it with a down arrow.
                if (title_ChoiceLayout.getVisibility() == View.GONE) {
                    title_ChoiceLayout.setVisibility(View.VISIBLE);
                    title_Image.setImageResource(R.mipmap.up);
                } else {
                    title_ChoiceLayout.setVisibility(View.GONE);
                    title_Image.setImageResource(R.mipmap.down);
                }
                break;
            // Taps that land on an open choice panel reach this case and the one below, and they
            // change nothing.
            case R.id.dietitian_professional_choicelayout:
                break;
            case R.id.dietitian_professionallayout:
                // Professional choices are asked for again on every tap of this header, while
                // title choices are loaded once in netError.
                mDLp.getProfessionalList(professionalList, professionalIdList, professional_List, professionalAdapter);
                professional_List.setOnItemClickListener(this);
                title_ChoiceLayout.setVisibility(View.GONE);
                title_Image.setImageResource(R.mipmap.down);
                if (professional_ChoiceLayout.getVisibility() == View.GONE) {
                    professional_ChoiceLayout.setVisibility(View.VISIBLE);
                    professional_Image.setImageResource(R.mipmap.up);
                } else {
                    professional_ChoiceLayout.setVisibility(View.GONE);
                    professional_Image.setImageResource(R.mipmap.down);
                }
                break;
            case R.id.dietitian_title_choicelayout:
                break;
        }
    }

    /**
     * After 2000 ms the page is reset to 1, the presenter's list is cleared and page 1 is
     * requested. endRefreshing is called as soon as loadListData returns.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                mDLp.clearListDate();
                mDLp.loadListData("http://203.0.113.10:8092", professionalId, titleId, page);
                mFreshLayout.endRefreshing();
            }
        }, 2000);

    }

    /**
     * Returns true so the layout keeps its load-more state until endLoadingMore runs in the
     * delayed task.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page goes up before the request, so the first load-more after the initial page 1
                // asks for page 2.
                page++;
                mDLp.loadListData("http://203.0.113.10:8092", professionalId, titleId, page);
                mFreshLayout.endLoadingMore();
            }
        }, 2000);

        return true;
    }

    // 选择列表
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        professional_ChoiceLayout.setVisibility(View.GONE);
        professional_Image.setImageResource(R.mipmap.down);
        title_ChoiceLayout.setVisibility(View.GONE);
        title_Image.setImageResource(R.mipmap.down);
        switch (parent.getId()) {
            case R.id.dietitian_title_list:
                // For example, picking position 2 shows titleList[2], stores titleIdList[2] as
                // titleId and reloads page 1 with the unchanged professionalId.
                title_Tv.setText(titleList.get(position));
                titleId = titleIdList.get(position);
                page = 1;
                mDLp.clearListDate();
                mDLp.loadListData("http://203.0.113.10:8092", professionalId, titleIdList.get(position), page);
                break;
            case R.id.dietitian_professional_list:
                // Mirrors the title case: the chosen professional id is kept, and the current
                // titleId stays as the other filter.
                professional_Tv.setText(professionalList.get(position));
                professionalId = professionalIdList.get(position);
                page = 1;
                mDLp.clearListDate();
                mDLp.loadListData("http://203.0.113.10:8092", professionalIdList.get(position), titleId, page);
                break;
        }
    }

    private void netError() {
        // The list and professional adapters and the presenter are made on both paths, so the
        // professional header works offline too. The rest is set up only with a network: the error
        // view's click calls this method again, so it runs once, on the first attempt that finds a
        // connection.
        mDietitianListAdapter = new DietitianListAdapter(mList);
        professionalAdapter = new ArrayAdapter<String>(this, R.layout.fragment_exports_levelitem, professionalList);
        mDLp = new DietitianListPresenterImpl(mList, mDietitianListAdapter, this, this);
        if (NetUtils.isNetworkConnected(mContext)) {
            // Every call rebuilds the list adapter, the professional adapter and the presenter, so
            // a retry replaces the ones made by a failed attempt.
            hideNetError();
            mTitle.setText("营养师");
            handler = new Handler();
            mRelv.setLayoutManager(new LinearLayoutManager(mContext));
            mRelv.setHasFixedSize(true);
            // The list adapter is wrapped twice for item animations, and the RecyclerView gets the
            // outer wrapper. The presenter holds the inner adapter.
            AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(mDietitianListAdapter);
            SlideInBottomAnimationAdapter slideBottomAdapter = new SlideInBottomAnimationAdapter(alphaAdapter);
            mRelv.setAdapter(slideBottomAdapter);
            titleAdapter = new ArrayAdapter<String>(this, R.layout.fragment_exports_levelitem, titleList);
            title_List.setAdapter(titleAdapter);
            professional_List.setAdapter(professionalAdapter);
            mRelv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            // The first request uses page 1 with both ids at 0, matching the initial page, titleId
            // and professionalId.
            mDLp.loadListData("http://203.0.113.10:8092", 0, 0, 1);
            // Passes the parallel title name and id lists, with their ListView and adapter, for
            // the presenter to fill.
            mDLp.getTitleList(titleList, titleIdList, title_List, titleAdapter);

            // A tap copies the tapped entry's id, level name, province, logo and real name into
            // extras under the cdk_ keys, then opens Dietitian_ListActivity with them.
            mDietitianListAdapter.setOnItemClickLitener(new DietitianListAdapter.OnItemClickLitener() {

                @Override
                public void onItemClick(View view, int position, List<DietitianBean.ResultEntity.ListEntity> list) {
                    Bundle extras = new Bundle();
                    extras.putInt("cdk_id", list.get(position).getId());
                    extras.putString("cdk_name", list.get(position).getLevelName());
                    extras.putString("cdk_provinceName", list.get(position).getProvinceName());
                    extras.putString("cdk_logo", list.get(position).getLogo());
                    extras.putString("cdk_realname", list.get(position).getRealName());
                    readyGo(Dietitian_ListActivity.class, extras);

                }

                @Override
                public void onItemLongClick(View view, int position, List<DietitianBean.ResultEntity.ListEntity> list) {

                }

            });
            // Makes this activity receive the refresh and load-more callbacks below.
            mFreshLayout.setDelegate(this);
            // The true argument turns on the load-more footer, which
            // onBGARefreshLayoutBeginLoadingMore depends on.
            BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(mContext, true);
            stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
            stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
            mFreshLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
        } else {
            // Shows the error view, and clicking it runs netError again.
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netError();
                }
            });
        }

    }
}
