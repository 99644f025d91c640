/*
 * Shows the user's orders as four pages in a ViewPager with a row of tab labels. Each label has a
 * marker image that is visible only under the selected tab. initViewsAndEvents fills two
 * index-ordered view lists and loads the page fragments from MyOrderPresenter. It then attaches
 * the page listener and the label handlers, sets the adapter and opens page 0. Page position,
 * fragment index and list index must line up, because markers are chosen by those indexes and
 * label taps jump to fixed pages 0 to 3.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import Presenter.imp.mine.MyOrderPresenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.mine.OrderFragmentPagesAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class MyOrder_Activity extends BaseActivity {
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    @Bind(R.id.myorder_viewpager)
    ViewPager orderViewPager;
    @Bind(R.id.myorder_topay)
    TextView tv_ToPay;
    @Bind(R.id.myorder_torecieve)
    TextView tv_ToRecieve;
    @Bind(R.id.myorder_toevaluate)
    TextView tv_ToEvaluate;
    @Bind(R.id.myorder_finish)
    TextView tv_Finish;
    @Bind(R.id.myorder_topay_image)
    ImageView img_ToPay;
    @Bind(R.id.myorder_torecieve_image)
    ImageView img_ToRecieve;
    @Bind(R.id.myorder_toevaluate_image)
    ImageView img_ToEveluate;
    @Bind(R.id.myorder_finish_image)
    ImageView img_Finish;

    private MyOrderPresenter presenter;
    private OrderFragmentPagesAdapter pagesAdapter;
    /**
     * Pager pages in adapter order: position i here is page i of orderViewPager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The four label views in tab order, filled once by initTitle and walked by tvChecked to
     * attach handlers.
     */
    private List<View> titletv_fragment = new ArrayList<>();
    /**
     * Marker images in the same order as titletv_fragment. onPageSelected indexes this list
     * directly by page position.
     */
    private List<View> titleimg_fragment = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ordermanager;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("我的订单");

        presenter = new MyOrderPresenter(this);

        // initTitle must run before tvChecked, which loops over titletv_fragment. On an empty list
        // it would attach no handlers.
        initTitle();
        fragmentList.addAll(presenter.initFragments());
        pagerChange();
        tvChecked();

        // The adapter is built only after every fragment has been added to fragmentList.
        pagesAdapter = new OrderFragmentPagesAdapter(getSupportFragmentManager(), fragmentList);
        orderViewPager.setAdapter(pagesAdapter);
        orderViewPager.setCurrentItem(0);

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * The order of these add calls sets each view's index. It has to match the pager's page order
     * and the fixed indexes in tvChecked. A second call would append a second set of views and
     * shift nothing else.
     */
    public void initTitle() {
        titletv_fragment.add(tv_ToPay);
        titletv_fragment.add(tv_ToRecieve);
        titletv_fragment.add(tv_ToEvaluate);
        titletv_fragment.add(tv_Finish);
        titleimg_fragment.add(img_ToPay);
        titleimg_fragment.add(img_ToRecieve);
        titleimg_fragment.add(img_ToEveluate);
        titleimg_fragment.add(img_Finish);
    }


    @OnClick(R.id.commenbar_back)
    public void orderClick(View view) {
        finish();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        //页面跳转是否显示动画
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        //设置页面跳转的动画样式
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    /**
     * On each page selection the listener hides every marker, then shows the one at the selected
     * index. For example, swiping to page 2 leaves only img_ToEveluate visible.
     */
    public void pagerChange() {
        orderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < titleimg_fragment.size(); j++) {
                    titleimg_fragment.get(j).setVisibility(View.INVISIBLE);
                }
                titleimg_fragment.get(i).setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Every label gets the same kind of handler, which tells labels apart by view id rather than
     * by loop index, so each case hard-codes its page. setCurrentItem fires onPageSelected only
     * when the page actually changes. The explicit marker update also covers a tap on the label of
     * the page already shown.
     */
    public void tvChecked() {
        for (int i = 0; i < titletv_fragment.size(); i++) {
            titletv_fragment.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the four label ids have cases; a click from any other view changes
                    // nothing.
                    switch (view.getId()) {
                        case R.id.myorder_topay:
                            orderViewPager.setCurrentItem(0);
                            for (int j = 0; j < titleimg_fragment.size(); j++) {
                                titleimg_fragment.get(j).setVisibility(View.INVISIBLE);
                            }
                            titleimg_fragment.get(0).setVisibility(View.VISIBLE);
                            break;
                        case R.id.myorder_torecieve:
                            orderViewPager.setCurrentItem(1);
                            for (int j = 0; j < titleimg_fragment.size(); j++) {
                                titleimg_fragment.get(j).setVisibility(View.INVISIBLE);
                            }
                            titleimg_fragment.get(1).setVisibility(View.VISIBLE);
                            break;
                        case R.id.myorder_toevaluate:
                            orderViewPager.setCurrentItem(2);
                            for (int j = 0; j < titleimg_fragment.size(); j++) {
                                titleimg_fragment.get(j).setVisibility(View.INVISIBLE);
                            }
                            titleimg_fragment.get(2).setVisibility(View.VISIBLE);
                            break;
                        case R.id.myorder_finish:
                            orderViewPager.setCurrentItem(3);
                            for (int j = 0; j < titleimg_fragment.size(); j++) {
                                titleimg_fragment.get(j).setVisibility(View.INVISIBLE);
                            }
                            titleimg_fragment.get(3).setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }
    }


    @Override
    protected void onNetworkDisConnected() {
    }
}
