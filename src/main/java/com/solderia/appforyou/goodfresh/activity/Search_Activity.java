/*
 * Keyword search screen: the user types a keyword and taps search, a presenter fetches matching
 * products into a list shown in a RecyclerView, and tapping a result opens a product detail
 * screen. initViewsAndEvents builds the adapter chain and then creates the presenter with the same
 * adapter and list object. This lets the presenter fill the list the adapter displays. Clicks from
 * the generated binder on the back button, search button and search box all arrive at
 * hanppenOnclick.
 */
package com.solderia.appforyou.goodfresh.activity;

import Presenter.imp.SearchPresentImpl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.SearchAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.SearchBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class Search_Activity extends BaseActivity {

    @Bind(R.id.search_edit)
    EditText all_edit;//搜索框
    @Bind(R.id.search_rl)
    RecyclerView mRecyclerView;//recyclerview
    private  SearchAdapter mSearchAdapter;
    /**
     * This one list object goes to both SearchAdapter and SearchPresentImpl in initViewsAndEvents,
     * so they share the results.
     */
    private List<SearchBean.ResultEntity.ListEntity> mList = new ArrayList<>();
    @Bind(R.id.search_tv)
    TextView searchTV;//搜索
    private SearchPresentImpl mSPI;
    private InputMethodManager mSoftManager;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.acti_search;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The recycler view is the target for the loading display that a search starts through
        // showLoading.
        return mRecyclerView;
    }

    @Override
    protected void initViewsAndEvents() {
      // Kept so hanppenOnclick can hide the keyboard after starting a search.
      mSoftManager=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mSearchAdapter=new SearchAdapter(mList);
        // mSearchAdapter is wrapped twice, first with a fade-in and then with a slide-in from the
        // bottom. Only the outer wrapper goes on the RecyclerView. The click listener and the
        // presenter still use the inner mSearchAdapter.
        AlphaInAnimationAdapter alphaAdapter=new AlphaInAnimationAdapter(mSearchAdapter);
       SlideInBottomAnimationAdapter slideBottomAdapter=new SlideInBottomAnimationAdapter(alphaAdapter);
        mRecyclerView.setAdapter(slideBottomAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mSPI=new SearchPresentImpl(this,mSearchAdapter,this,mList);
        // The listener receives the adapter's data list, and position indexes into it.
        mSearchAdapter.setOnItemClickLitener(new SearchAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, List<SearchBean.ResultEntity.ListEntity> mDatas) {
                Bundle bundle=new Bundle();
                // The id and name go to the detail screen under the keys CD_KEY_ID and
                // CD_KEY_String.
                bundle.putInt("CD_KEY_ID",mDatas.get(position).getId());
                bundle.putString("CD_KEY_String",mDatas.get(position).getName());
                readyGo(CommodityDetails_Activity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, List<SearchBean.ResultEntity.ListEntity> mDatas) {

            }
        });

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

    @OnClick({R.id.search_back,R.id.search_tv,R.id.search_edit})
    public void hanppenOnclick(View view){
        // search_edit is bound to this method but has no case here, so a tap on the box only does
        // the EditText's default handling.
        switch (view.getId()){
            case R.id.search_back:
                finish();//返回
                break;
            case R.id.search_tv:
                String serchname = all_edit.getText().toString();
                // toString never returns null, so the empty check is what matters. "" shows the
                // toast, while " " (one space) is not empty and starts a search.
                if (serchname!=null&&!serchname.equals("")) {
                    showLoading(getString(R.string.Loading_medium));
                    mSPI.getSerchDate("http://203.0.113.10:8092/", serchname, 1);
                    // getCurrentFocus can be null when no view has focus. The keyboard is hidden
                    // only when one does.
                    if (getCurrentFocus() != null) {
                        mSoftManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    }
                }else {
                    ToastUtils.showShort("请输入关键字");
                }
            break;
        }
    }
}
