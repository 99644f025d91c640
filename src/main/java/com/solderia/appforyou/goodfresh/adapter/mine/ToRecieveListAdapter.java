/*
 * Shows the orders that are waiting to be received as a RecyclerView list, one card per order with
 * its time, total, freight and order number. Each card offers three actions: tapping the card
 * opens the order detail screen, the logistics button opens tracking, and the confirm button opens
 * a dialog. Confirming in that dialog calls confirmOrder, which posts the token and order id
 * through the BaseDataAply singleton. On success it sends a message with what = 0 to the Handler
 * given to the constructor, so the owning screen can react, and shows a toast. On failure it
 * toasts the server's message instead.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.myorder.CheckLogistics_Activity;
import com.solderia.appforyou.goodfresh.activity.setting.Order_ItemInfor_Activity;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides the row data, the adapter keeps state that every row shares: one parameter map that is
 * reused by each confirm request, and a reference to the most recently opened confirm dialog.
 */
public class ToRecieveListAdapter extends RecyclerView.Adapter<ToRecieveListAdapter.ViewHolder> {
    private List<UserOrderBean.ResultEntity.ListEntity> list;
    private ItemListener listener;
    /**
     * This is a single map held by the adapter, so each confirmOrder call overwrites the same
     * "token" and "id" keys rather than building new parameters.
     */
    private Map<String, String> map = new HashMap<String, String>();
    private BaseDataAply aply;
    private Dialog recieveDialog;
    private Context context;
    private Handler handler;

    /**
     * The list is kept by reference, not copied. The handler is the only channel by which a
     * confirmed receipt is reported back to the caller.
     */
    public ToRecieveListAdapter(List<UserOrderBean.ResultEntity.ListEntity> list, Context context, Handler handler) {
        this.list = list;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_topay_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listeners below capture the final position and read list.get(position) only
        // when they are tapped, not at bind time.
        holder.orderTime.setText(list.get(position).getCreateTime());
        // The total is divided by 100.0 as a double, so a stored 500 shows as "¥5.0". Freight on
        // the next line is shown as returned, without that scaling.
        holder.orderPrice.setText("¥" + list.get(position).getTotalPrice() / 100.0);
        holder.order_Freight.setText("¥" + list.get(position).getFreight());
        holder.order_No.setText(list.get(position).getNum());
        // The two button labels read "view logistics" and "confirm receipt". They are set on every
        // bind.
        holder.order_Logistics.setText("查看物流");
        holder.order_Confirm.setText("确认收货");
        holder.order_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单详情
                Intent intent = new Intent(context, Order_ItemInfor_Activity.class);
                // Only the order id is passed to the detail screen, under the key "itemId".
                intent.putExtra("itemId", list.get(position).getId());
                context.startActivity(intent);
            }
        });
        holder.order_Logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number, express number, key and express code are passed as four
                // separate string-keyed extras.
                Intent intent = new Intent(context, CheckLogistics_Activity.class);
                intent.putExtra("orderNo", list.get(position).getNum());
                intent.putExtra("logistNum", list.get(position).getExpressNum());
                intent.putExtra("key", list.get(position).getKey());
                intent.putExtra("logistCompany", list.get(position).getExpressCode());
                context.startActivity(intent);
            }
        });
        holder.order_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap. It is stored in the field so that the inner
                // listeners can dismiss it, and each tap replaces the previous reference.
                recieveDialog = new Dialog(context, R.style.CustomDialog);
                recieveDialog.setContentView(R.layout.dialog_recieve);
                recieveDialog.show();
                // These lookups work only because setContentView has already installed
                // dialog_recieve.
                RelativeLayout dia_Sure = (RelativeLayout) recieveDialog.findViewById(R.id.recieve_sure);
                RelativeLayout dia_Cancle = (RelativeLayout) recieveDialog.findViewById(R.id.recieve_cancle);
                dia_Sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request is sent, so it is gone whatever the
                        // server answers.
                        recieveDialog.dismiss();
                        confirmOrder(list.get(position).getId());
                    }
                });
                dia_Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recieveDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public interface ItemListener {
        void itemClick(int position, List<UserOrderBean.ResultEntity.ListEntity> userOrderBeanList);
    }

    public void setClickListener(ItemListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderTime;
        private TextView orderPrice;
        private TextView order_Freight;
        private TextView order_No;
        private RelativeLayout order_Layout;
        private Button order_Logistics;
        private Button order_Confirm;

        /**
         * The seven views are looked up once per holder and reused every time the holder is
         * rebound.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            orderTime = (TextView) itemView.findViewById(R.id.topay_infortime);
            orderPrice = (TextView) itemView.findViewById(R.id.topay_inforprice);
            order_Freight = (TextView) itemView.findViewById(R.id.topay_freight);
            order_No = (TextView) itemView.findViewById(R.id.topay_orderno);
            order_Layout = (RelativeLayout) itemView.findViewById(R.id.topay_inforlayout);
            order_Logistics = (Button) itemView.findViewById(R.id.order_btnleft);
            order_Confirm = (Button) itemView.findViewById(R.id.order_btnright);
        }
    }

    /**
     * The request is sent to AppUrl.CONFIRM_LOGISTICS, and the order id is sent as a decimal
     * string, so 42 is sent as "42". The result comes back through the BaseLoadInter callback.
     */
    public void confirmOrder(int orderId) {
        map.put("token", BaseApplication.user_Token);
        map.put("id", orderId + "");
        aply = BaseDataAply.getInstance();
        aply.setParams(map, AppUrl.CONFIRM_LOGISTICS, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // A null or empty response does nothing: no toast appears and no message reaches
                // the handler.
                if (result == null || result.equals("")) {
                } else {
                    // The response is parsed once to read "success". On failure it is parsed again
                    // below to read "message".
                    boolean success = JSONObject.parseObject(result).getBoolean("success");
                    if (success) {
                        // A message with what = 0 tells the Handler's owner that the receipt was
                        // confirmed.
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        handler.sendMessage(msg);
                        ToastUtils.showShort("已确认收货");
                    } else {
                        String message = JSONObject.parseObject(result).getString("message");
                        ToastUtils.showShort(message);
                    }
                }
            }
        });
    }


}
