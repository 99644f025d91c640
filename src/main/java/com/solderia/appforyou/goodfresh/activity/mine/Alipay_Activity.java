/*
 * Shows an order's number, freight and price, and starts an Alipay payment through AlipayPresenter
 * when the pay button is pressed. initViewsAndEvents reads the order data from intent extras and
 * creates the presenter with mHandler, so the rest of the flow runs through that handler's
 * messages. Message 1 carries a payment result string. A success status calls the presenter again
 * with the order id and the total in hundredths. Message 0 moves on to the order-to-receive screen
 * and closes this one.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import Presenter.imp.myorder.AlipayPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.myorder.OrderToRecieve_Activity;
import com.solderia.appforyou.goodfresh.alipayutils.PayResult;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;

public class Alipay_Activity extends BaseActivity{
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    @Bind(R.id.pay_orderno)
    TextView orderNu;
    @Bind(R.id.pay_orderfreight)
    TextView orderFreight;
    @Bind(R.id.pay_orderprice)
    TextView orderPrice;

    private int orderID;
    /**
     * Order price in whole currency units: the integer extra "orderPrice" divided by 100. It is
     * used for display and turned back into hundredths after a successful payment.
     */
    private double total;
    private AlipayPresenter presenter;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs on the UI thread and may touch views and start activities. msg.obj for
     * case 1 must be the raw result String that PayResult parses.
     */
    Handler mHandler = new  Handler () {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(Alipay_Activity.this, OrderToRecieve_Activity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    PayResult payResult = new PayResult((String)msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        String[] results = resultInfo.split("&");
                        String[] params1=results[1].split("=");
                        String[] params2=results[2].split("=");
                        // Math.round turns the double back into whole hundredths. For example,
                        // 1.15*100 evaluates to 114.99999999999999, which a plain cast would cut
                        // to 114; rounding gives 115.
                        presenter.pay_Alipay(orderID,(int)Math.round(total*100));
                    } else {
                        // Every status other than 9000 ends here without calling the presenter.
                        // 8000 shows a "payment result being confirmed" toast, and any other
                        // status shows "payment failed".
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(Alipay_Activity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Alipay_Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_alipay;
    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("付款");

        // Missing int extras fall back to 0, and a missing "orderNO" gives null, which leaves the
        // number view empty.
        orderID=getIntent().getIntExtra("orderID",0);
        orderNu.setText(getIntent().getStringExtra("orderNO"));
        // Freight is shown as the raw integer extra, but the price is divided by 100 first. For
        // example, orderPrice 1250 displays "¥12.5", because Double's string form drops the
        // trailing zero.
        orderFreight.setText("¥"+getIntent().getIntExtra("orderFreight",0));
        total=getIntent().getIntExtra("orderPrice",0)/100.0;
        orderPrice.setText("¥"+total);

        // Both onClick's pay branch and message 1 in mHandler dereference presenter, so it has to
        // be created here before either can run.
        presenter=new AlipayPresenter(this,mHandler);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @OnClick({R.id.commenbar_back,R.id.pay_orderbtn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.commenbar_back:
                finish();
                break;
            case R.id.pay_orderbtn:
                // Sends the order id, the decimal total and the displayed order number text. The
                // presenter was given mHandler, which handles whatever it posts back.
                presenter.pay(orderID,total,orderNu.getText().toString());
                break;
        }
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

    @Override
    protected void onNetworkDisConnected() {
    }
}
