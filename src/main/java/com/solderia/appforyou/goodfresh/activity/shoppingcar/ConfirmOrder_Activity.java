/*
 * Shows the order summary for the goods checked in the shopping cart and submits it.
 * initViewsAndEvents copies ShoppingFragPresenter.goodsCheckList into goodsList, fills the goods
 * list and asks the presenter for freight using the totalPrice intent extra. onResume and a
 * 201/202 result both show loading and fetch the delivery address after a 1500 ms delay. The
 * confirm button sends the comma-joined goods ids, the buyer's message and the displayed total
 * times 100 to ConfirmOrderPresenter. mHandler is shared with the presenter, and message 0 closes
 * the screen.
 */
package com.solderia.appforyou.goodfresh.activity.shoppingcar;

import Presenter.imp.shoppingcar.ConfirmOrderPresenter;
import Presenter.imp.shoppingcar.ShoppingFragPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.ShoppingCarBean;
import com.solderia.appforyou.goodfresh.customview.FreeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:选择完毕后，进入该界面
 */
public class ConfirmOrder_Activity extends BaseActivity {
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    @Bind(R.id.order_adres_layout)
    RelativeLayout adresLayout;
    @Bind(R.id.order_confirm_price)
    TextView priceText;//总价
    @Bind(R.id.order_confirmfreight)
    TextView freightText;//运费
    @Bind(R.id.buyer_words)
    EditText buyersEdit;//买家留言

    @Bind(R.id.order_goodslist)
    FreeListView goodsListView;
    /**
     * Request and result codes for picking an address; OrderAddress_Activity returns RESULTCODE
     * after a default is chosen.
     */
    public static int REQUESTCODE = 201;
    public static int RESULTCODE = 202;

    private ConfirmOrderPresenter presenter ;
    private List<ShoppingCarBean.ResultEntity.ListEntity> goodsList = new ArrayList<>();
    private StringBuffer goodsIds=new StringBuffer();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_firm_order;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        // The address block is the view handed to the base class as the loading target.
        return adresLayout;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("确认订单");
        presenter = new ConfirmOrderPresenter(this,mHandler);
        String price = getIntent().getStringExtra("totalPrice");
        // goodsList is a separate list holding the same entries, so later additions or removals on
        // the cart's static list do not alter it.
        for (int i=0;i<ShoppingFragPresenter.goodsCheckList.size();i++){
            goodsList.add(ShoppingFragPresenter.goodsCheckList.get(i));
        }
        presenter.setgoodsList(goodsListView,this,goodsList);//设置商品列表
        presenter.getFreight(price,freightText,priceText);//设置运费，及更新价格
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first start, so the address is
        // fetched again each time.
        showLoading("");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getData(adresLayout);
            }
        }, 1500L);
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


    @OnClick({R.id.commenbar_back,R.id.order_confirmbtn})
    public void orderClick(View view){
        switch (view.getId()){
            case R.id.commenbar_back:
                this.finish();
                break;
            case R.id.order_confirmbtn://提交订单
                // Reset first so repeated taps do not append the ids twice; ids 3 and 7 give
                // "3,7," with a trailing comma.
                goodsIds.setLength(0);
                for (int i=0;i<goodsList.size();i++){
                    goodsIds.append(goodsList.get(i).getId()+",");
                }
                // Parses the total shown on screen, so Double.valueOf throws NumberFormatException
                // if priceText is not a number. Rounding matters: 1.15*100 is 114.99999999999999
                // as a double, which a plain cast would cut to 114, while Math.round gives 115.
                double price = Double.valueOf(priceText.getText().toString());//double类型=>String类型=>double类型=>int类型
                int price_int = (int) Math.round(price*100);
                presenter.confirmOrder(goodsIds.toString(),buyersEdit.getText().toString(),price_int);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUESTCODE&&resultCode==RESULTCODE){//重新设置地址信息
            showLoading("");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.getData(adresLayout);
                }
            }, 1500L);
        }
    }

    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    ConfirmOrder_Activity.this.finish();
                    break;
            }
        }
    };

}
