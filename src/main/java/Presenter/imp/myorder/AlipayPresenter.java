/*
 * Launches an Alipay payment and later tells the server that it was paid, reporting both through
 * the Handler given at construction. pay builds a quoted key=value order string, runs PayTask on a
 * new thread and posts its raw reply as what=1. pay_Alipay posts an empty what=0 only when the
 * server answers success; otherwise it toasts the server message. Nothing here links the two
 * calls, so the caller decides from the what=1 reply when to call pay_Alipay.
 */
package Presenter.imp.myorder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝付款
 * what=1 支付宝返回的结果(obj), what=0 服务器已确认付款
 */
public class AlipayPresenter {
    private Context context;
    private Handler handler;
    private BaseDataAply aply;
    /**
     * Reused by every pay_Alipay call; put overwrites the same three keys each time.
     */
    private Map<String, String> map = new HashMap<>();

    public AlipayPresenter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        aply = BaseDataAply.getInstance();
    }

    /**
     * 调起支付宝
     * @param orderId 订单id
     * @param total   总价(元)
     * @param orderNo 订单号
     */
    public void pay(int orderId, double total, String orderNo) {
        final String orderInfo = getOrderInfo(orderId, total, orderNo);
        // 支付是耗时操作，必须在子线程中调用
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The context must be an Activity, otherwise this cast throws on the worker
                // thread.
                PayTask alipay = new PayTask((Activity) context);
                String result = alipay.pay(orderInfo, true);

                // The message carries the reply to the handler's own thread, and the reply string
                // is passed on unparsed.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 订单信息
     */
    private String getOrderInfo(int orderId, double total, String orderNo) {
        String orderInfo = "out_trade_no=" + "\"" + orderNo + "\"";
        orderInfo += "&subject=" + "\"" + "订单" + orderNo + "\"";
        orderInfo += "&body=" + "\"" + "订单id:" + orderId + "\"";
        // For orderId 7, total 12.5 and orderNo A1 the result is
        // out_trade_no="A1"&subject="订单A1"&body="订单id:7"&total_fee="12.50".
        orderInfo += "&total_fee=" + "\"" + new DecimalFormat("0.00").format(total) + "\"";
        return orderInfo;
    }

    /**
     * 支付成功后通知服务器
     * @param orderId    订单id
     * @param totalCents 总价(分)
     */
    public void pay_Alipay(int orderId, int totalCents) {
        map.put("token", BaseApplication.user_Token);
        map.put("id", orderId + "");
        map.put("totalPrice", totalCents + "");
        aply.setParams(map, AppUrl.PAY_ORDER, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");
                if (success) {
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    handler.sendMessage(msg);
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
