/*
 * Shows the shopping cart as a pull-to-refresh list whose rows, selection and total are driven by
 * ShoppingFragPresenter. initViewsAndEvents creates the presenter with the list view and
 * totalHandler, and the presenter reports back through messages on that handler, which update the
 * total text, the select-all checkbox or the empty view. onResume and pull-to-refresh both reset
 * the total and the checkbox before asking for fresh data. shoppingClick turns checkbox, settle
 * and back clicks into presenter calls or navigation.
 */
package com.solderia.appforyou.goodfresh.activity.shoppingcar;

import Presenter.imp.shoppingcar.ShoppingFragPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickinessRefreshViewHolder;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.text.DecimalFormat;

public class ShoppingCar_Activity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.shopping_layout)
    LinearLayout rootLayout;//根布局
    @Bind(R.id.commenbar_back)
    ImageView barBack;//返回

    @Bind(R.id.commenbar_title)
    TextView activTitle;

    //全选按钮
    @Bind(R.id.shoppingcart_checkbox)
    CheckBox checkBox;
    //总价
    @Bind(R.id.fragment_shopping_total_tv)
    TextView totalPrice;

    @Bind(R.id.shopping_fr)//内容布局
            LinearLayout contentLayout;
    @Bind(R.id.datalistView)//内容
            ListView dataListView;
    @Bind(R.id.list_refreshLayout)//下拉刷新框架
            BGARefreshLayout refreshListLayout;

    /**
     * Plain handler used only to delay the end of refresh and load-more by 2000 ms.
     */
    private Handler handler;//小延时控制
    private ShoppingFragPresenter presenter;
    private DecimalFormat df;

    /**
     * The pattern "######0.00" gives at least one integer digit and exactly two decimals, so 0.5
     * prints as "0.50".
     */
    public ShoppingCar_Activity() {
        this.df = new DecimalFormat("######0.00");
    }

    //刷新数据并重置总价和全选状态
    @Override
    public void onResume() {
        super.onResume();
        // Uses presenter, so initViewsAndEvents must already have run before the first onResume.
        presenter.refreshData();

        totalPrice.setText("0.0");
        checkBox.setChecked(false);
        presenter.checkIsLogin(rootLayout, contentLayout);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shoppingcar;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return contentLayout;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("购物车");

        handler = new Handler();
        presenter = new ShoppingFragPresenter(this, dataListView, totalHandler);

        refreshListLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(), false);
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);

        refreshListLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
    }

    /**
     * This is a field initializer, so the handler exists before initViewsAndEvents hands it to the
     * presenter. Built without a Looper argument, it delivers on the thread that constructed the
     * activity.
     */
    Handler totalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://接收到消息
                    // arg2 is scaled by 0.01 before formatting, so arg2 = 1999 shows "19.99"; arg1
                    // is passed on to deleteGoods.
                    totalPrice.setText("" + df.format(0.01 * msg.arg2));
                    //选中的需要删除的item
                    presenter.deleteGoods(msg.arg1);
                    break;
                case 1://全选取消
                    // Here arg1 carries the total, with the same scaling. arg2 = 201 checks the
                    // box, 202 unchecks it, and any other value leaves it unchanged.
                    totalPrice.setText("" + df.format(0.01 * msg.arg1));
                    if (msg.arg2 == 201) {
                        checkBox.setChecked(true);
                    } else if (msg.arg2 == 202) {
                        checkBox.setChecked(false);
                    }
                    break;
                case 2://购物车空
                    showEmpty("购物车肚子空空");
                    break;
            }
        }
    };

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

    @OnClick({R.id.fragment_shopping_settle, R.id.shoppingcart_checkbox, R.id.commenbar_back})
    public void shoppingClick(View view) {
        switch (view.getId()) {
            case R.id.shoppingcart_checkbox://全选商品按钮
                if (checkBox.isChecked()) {
                    presenter.setAllCheck();
                } else {
                    presenter.removCheck();
                }

                break;
            case R.id.fragment_shopping_settle://结算按钮
                // Reads the presenter's static goodsCheckList, so settling goes ahead only when
                // that list holds at least one entry.
                if (ShoppingFragPresenter.goodsCheckList.size() != 0) {
                    Intent intent = new Intent(ShoppingCar_Activity.this, ConfirmOrder_Activity.class);
                    // The displayed text is passed on, not a number, so the next screen receives
                    // for example "19.99", or "0.0" after a reset.
                    intent.putExtra("totalPrice", totalPrice.getText().toString());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请选择商品");
                }
                break;

            case R.id.commenbar_back://返回按钮
                finish();
                break;

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Runs 2000 ms later on the main thread. endRefreshing comes last, so the header stays
        // visible until the reset and the reload calls have been made.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                totalPrice.setText("0.0");
                checkBox.setChecked(false);
                presenter.refreshData();
                presenter.getListData(1);

                refreshListLayout.endRefreshing();
            }
        }, 2000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshListLayout.endLoadingMore();
            }
        }, 2000);
        // Returning true leaves the layout in its loading-more state until endLoadingMore runs
        // 2000 ms later; no data is requested here.
        return true;
    }
}
