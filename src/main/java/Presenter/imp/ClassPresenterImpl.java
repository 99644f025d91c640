/*
 * Builds a vertical tab bar of top-level categories and shows the sub-items of whichever tab is
 * selected. loadListData fetches the categories. showToolsView then inflates one item per category
 * into class_tool, records its text view and view by position, and selects the first. Selecting a
 * tab, by a click or by that first pass, uses the view id as the position into mScollList, fetches
 * that category's items and replaces the shared mSmallList before refreshing mClassAdapter. Clicks
 * also highlight the tab and scroll it to the top of mScrollView.
 */
package Presenter.imp;

import Presenter.ClassPresenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.ClassAdapter;
import com.solderia.appforyou.goodfresh.bean.Commoditylevel;
import com.solderia.appforyou.goodfresh.bean.Smallcommodities;
import com.solderia.appforyou.goodfresh.utils.ApiManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import view.ClassView;

public class ClassPresenterImpl implements ClassPresenter {


    private LayoutInflater mLayoutInflater;
    /**
     * 标签栏
     */
    private LinearLayout class_tool;
    private ClassAdapter mClassAdapter;
    private ScrollView mScrollView;
    private RecyclerView mRecyclerView;
    /**
     * Top-level categories; tab position i corresponds to entry i, and showToolsView and
     * setChecked rely on that.
     */
    private List<Commoditylevel.ResultEntity.ListEntity> mScollList = new ArrayList<>();//分类数据的集合
    /**
     * Replaced by the constructor's list, so setChecked clears and refills the caller's list in
     * place.
     */
    private List<Smallcommodities.ResultEntity.ListEntity> mSmallList = new ArrayList<>();//分类数据
    private ClassView mClassView = null;
    private Context mContext = null;

    public ClassPresenterImpl(Context context, ClassView classView, LinearLayout tool, LayoutInflater layoutInflater, ScrollView scrollView, RecyclerView recyclerView, ClassAdapter adapter, List<Smallcommodities.ResultEntity.ListEntity> list) {
        class_tool = tool;
        mLayoutInflater = layoutInflater;
        mContext = context;
        mScrollView = scrollView;
        mClassAdapter = adapter;
        mRecyclerView = recyclerView;
        mSmallList = list;
        mClassView = classView;
    }

    @Override
    public void loadListData(String url, int index) {
        // Fetches with the fixed argument "0", using the url parameter as the base.
        ApiManager.getService(url).getScollViewData("0")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Commoditylevel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.d("fff", e.getMessage() + "????");
                        mClassView.showError("");
                    }

                    @Override
                    public void onNext(Commoditylevel commoditylevel) {
                        // Categories are appended, then the whole list is turned into tabs.
                        mScollList.addAll(commoditylevel.getResult().getList());

                        showToolsView();
                    }
                });

    }

    /**
     * 增加标签栏
     */
    private void showToolsView() {
        // Both arrays are sized to the category count, so index i in each holds tab i.
        mLinearLayout_TextView = new TextView[mScollList.size()];
        mViews = new View[mScollList.size()];
        for (int i = 0; i < mScollList.size(); i++) {
            View view = mLayoutInflater.inflate(R.layout.item_top_linearlayout, null);
            // The position becomes the view id, which the click listener and setChecked read back
            // to find the category and its text view.
            view.setId(i);
            view.setOnClickListener(toolsItemListener);
            TextView textView = (TextView) view.findViewById(com.wang.avi.R.id.text);
            textView.setText(mScollList.get(i).getName());
            class_tool.addView(view);
            mLinearLayout_TextView[i] = textView;
            mViews[i] = view;
        }
        // With no categories nothing is selected, which keeps the code from indexing into empty
        // arrays.
        if (mViews.length > 0) {
            setChecked(mViews[0]);
            changeTextColor(0);
        }

    }


    private void setChecked(View v) {
        // The view id is a tab position set by showToolsView; the request sends the category's own
        // id looked up at that position.
        int id = mScollList.get(v.getId()).getId();
        // The request uses its own fixed base address, not the url given to loadListData.
        ApiManager.getService("http://203.0.113.10:8092").getSmallData(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Smallcommodities>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mClassView.showError("");
                    }

                    @Override
                    public void onNext(Smallcommodities smallcommodities) {
                        mClassView.hideLoading();
                        // Clearing before addAll makes the list hold only the selected category's
                        // items.
                        mSmallList.clear();
                        mSmallList.addAll(smallcommodities.getResult().getList());
                        mClassAdapter.notifyDataSetChanged();

                    }
                });

    }


    /**
     * tookItems标签栏的点击监听
     */
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {
        // Field initializers run before the constructor body, so this listener exists before
        // showToolsView attaches it.
        @Override
        public void onClick(View v) {
            // Loading is shown first and hidden by setChecked's onNext. The highlight and scroll
            // happen at once while the fetch runs asynchronously.
            mClassView.showLoading("正在加载中...");
            changeTextColor(v.getId());
            changeTextLocation(v.getId());
            setChecked(v);
        }
    };
    /**
     * Filled by showToolsView and null until then, so changeTextColor must not run earlier.
     */
    private TextView[] mLinearLayout_TextView;


    /**
     * 改变textview的颜色
     */
    private void changeTextColor(int id) {
        // Every other tab is reset to a transparent background and black text, then the chosen tab
        // gets a white background and the 0xFFFF5D5E colour, so only one tab is highlighted. id
        // must be a valid position.
        for (int i = 0; i < mLinearLayout_TextView.length; i++) {
            if (i != id) {
                mLinearLayout_TextView[i].setBackgroundResource(android.R.color.transparent);
                mLinearLayout_TextView[i].setTextColor(Color.BLACK);
            }

        }
        mLinearLayout_TextView[id].setBackgroundResource(android.R.color.white);
        mLinearLayout_TextView[id].setTextColor(0xFFFF5D5E);


    }

    private View[] mViews;


    private void changeTextLocation(int clickPosition) {
        // getTop is relative to the tab's parent, so a tab at 240 px scrolls to y = 240 and is
        // brought to the top. ScrollView clamps targets past its scroll range.
        int x = mViews[clickPosition].getTop();
        mScrollView.smoothScrollTo(0, x);

    }

    private int getScrollViewMiddle() {
        // 0 means not yet computed. A ScrollView with top 200 and bottom 1200 gives 1000 / 2 =
        // 500, which is cached afterwards. If layout has not happened yet, the result stays 0 and
        // is recomputed on the next call.
        if (scrollViewMiddle == 0)
            scrollViewMiddle = getScrollViewheight() / 2;
        return scrollViewMiddle;
    }

    private int scrollViewMiddle = 0;


    private int getScrollViewheight() {
        // Cached the same way as scrollViewMiddle, holding bottom minus top.
        if (scrllViewWidth == 0)
            scrllViewWidth = mScrollView.getBottom() - mScrollView.getTop();
        return scrllViewWidth;
    }

    private int scrllViewWidth = 0;


    /**
     * Height from the layout bounds, which is 0 before the view is laid out.
     */
    private int getViewheight(View view) {
        return view.getBottom() - view.getTop();
    }
}
