/*
 * Shows the shopping cart as a pull-to-refresh list with a select-all checkbox, a total-price
 * label and a settle button, while ShoppingFragPresenter manages the items. initViewsAndEvents
 * creates the presenter with the list and totalHandler, and the presenter reports back through
 * totalHandler: what 0 shows a new total and deletes an item, 1 updates the total and the
 * select-all state, and 2 shows an empty view. onResume and pull-to-refresh both reset the total
 * and checkbox and reload. The settle button opens ConfirmOrder_Activity with the shown total only
 * when the presenter's static goodsCheckList is non-empty.
 */
package UI;

import Presenter.imp.shoppingcar.ShoppingFragPresenter;

import android.content.Intent;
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
import com.solderia.appforyou.goodfresh.activity.shoppingcar.ConfirmOrder_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.BaseFragment;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.text.DecimalFormat;

/**
 * 购物车页面
 */
public class ShoppingPageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.commenbar_title)
    TextView activTitle;

    @Bind(R.id.shopping_fr)
    LinearLayout contentLayout;

    @Bind(R.id.list_refreshLayout)
    BGARefreshLayout refreshListLayout;

    @Bind(R.id.datalistView)
    ListView dataListView;

    @Bind(R.id.shopping_layout)
    LinearLayout rootLayout;

    @Bind(R.id.commenbar_back)
    ImageView barBack;

    @Bind(R.id.shoppingcart_checkbox)
    CheckBox checkBox;

    @Bind(R.id.fragment_shopping_total_tv)
    TextView totalPrice;

    private Handler handler;

    /**
     * Null until initViewsAndEvents runs, so onResume and the click and refresh callbacks depend
     * on that setup having run first.
     */
    private ShoppingFragPresenter presenter;
    /**
     * Prices arrive as integer hundredths and are shown with exactly two decimals and at least one
     * integer digit, e.g. 1234 * 0.01 gives "12.34" and 5 * 0.01 gives "0.05".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is reloaded on each resume, and the total and checkbox are cleared so the
        // screen starts with nothing selected.
        presenter.refreshData();
        totalPrice.setText("0.0");
        checkBox.setChecked(false);
        presenter.checkIsLogin(rootLayout, contentLayout);
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return contentLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("购物车");
        barBack.setVisibility(View.GONE);
        handler = new Handler();
        // totalHandler is a field initialised with the instance, so it is already non-null when
        // passed here.
        presenter = new ShoppingFragPresenter(getActivity(), dataListView, totalHandler);
        //设置代理
        refreshListLayout.setDelegate(this);
        BGAStickinessRefreshViewHolder stickinessRefreshViewHolder = new BGAStickinessRefreshViewHolder(BaseApplication.getApplication(), false);
        // 设置下拉粘性刷新颜色
        stickinessRefreshViewHolder.setStickinessColor(R.color.main_title);
        //设置下拉刷新图标
        stickinessRefreshViewHolder.setRotateImage(R.mipmap.cart_shop);
        refreshListLayout.setRefreshViewHolder(stickinessRefreshViewHolder);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_shoppingcar;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 处理点击事件
     *
     * @param view
     */
    @OnClick({R.id.shoppingcart_checkbox, R.id.fragment_shopping_settle})
    public void shoppingClick(View view) {
        // Both the checkbox and the settle button arrive here, told apart by view id.
        switch (view.getId()) {
            case R.id.shoppingcart_checkbox:
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state: checked selects everything, unchecked clears the selection.
                if (checkBox.isChecked()) {
                    presenter.setAllCheck();
                } else {
                    presenter.removCheck();
                }
                break;
            case R.id.fragment_shopping_settle:
                // goodsCheckList is static state shared with the presenter; an empty selection
                // shows a toast instead of opening the order screen.
                if (ShoppingFragPresenter.goodsCheckList.size() != 0) {
                    Intent intent = new Intent(getActivity(), ConfirmOrder_Activity.class);
                    // The displayed text, e.g. "12.34", is passed on as is rather than recomputed.
                    intent.putExtra("totalPrice", totalPrice.getText().toString());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请选择商品");
                }
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 下拉监听
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The reload waits 2000 ms and runs on the thread that created handler in
        // initViewsAndEvents; endRefreshing comes last so the refresh header stays shown until the
        // data calls have been made.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新数据
                totalPrice.setText("0.0");
                checkBox.setChecked(false);
                presenter.refreshData();
                presenter.getListData(1);
                //结束刷新
                refreshListLayout.endRefreshing();
            }
        }, 2000);
    }

    /**
     * 上拉监听
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing more is fetched; returning true marks a load as started, and the delayed
        // endLoadingMore closes it after 2000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshListLayout.endLoadingMore();
            }
        }, 2000);
        return true;
    }

    /**
     * 控制全选和总价
     */
    Handler totalHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //删除商品
                case 0:
                    // arg2 holds the new total in hundredths and arg1 is handed to deleteGoods,
                    // e.g. arg2 2599 shows "25.99" before the deletion runs.
                    totalPrice.setText(df.format(msg.arg2 * 0.01) + "");
                    presenter.deleteGoods(msg.arg1);
                    break;
                //更新价格
                case 1:
                    // arg1 holds the total in hundredths here; any arg2 other than 201 or 202
                    // leaves the checkbox unchanged.
                    totalPrice.setText(df.format(msg.arg1 * 0.01) + "");
                    // 201: 全选, 202: 取消全选
                    if (msg.arg2 == 201) {
                        checkBox.setChecked(true);
                    } else if (msg.arg2 == 202) {
                        checkBox.setChecked(false);
                    }
                    break;
                //空数据
                case 2:
                    showEmpty("购物车肚子空空");
                    break;
            }
        }
    };
}
