/*
 * Lists orders awaiting review in a RecyclerView with the same order row layout as the other order
 * lists. Each bind hides the left button, labels the right one 评价 and fills time, total, freight
 * and number. Tapping that button calls the EvaluateListener with the bound position and the list.
 * Tapping the row area opens the order detail page with the order's id. The click handler calls
 * the listener directly, so setListener must be called before any review button is tapped.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.setting.Order_ItemInfor_Activity;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;

import java.util.List;

/**
 * 待评价状态订单list适配器
 * 已加入点击事件
 */

public class ToEveluateAdapter extends RecyclerView.Adapter<ToEveluateAdapter.ViewHolder> {

    private Context context;
    private List<UserOrderBean.ResultEntity.ListEntity> list;
    /**
     * Read when a review button is clicked, not when rows are bound, so it can be set after the
     * adapter is attached.
     */
    private ToEveluateAdapter.EvaluateListener listener;  //定义的回调接口

    /**
     * 内部回调接口
     */
    public interface EvaluateListener {
        /**
         * 回调函数
         * @param position 适配器列表视图的位置
         * @param list   数据源信息
         */
        void setEvaluate(int position, List<UserOrderBean.ResultEntity.ListEntity> list);
    }

    public ToEveluateAdapter(Context context, List<UserOrderBean.ResultEntity.ListEntity> list) {
        this.context=context;
        this.list=list;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.frag_topay_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ToEveluateAdapter.ViewHolder holder, final int position) {
        // Only the left button is hidden; the right one stays visible as the review action.
        holder.order_Left.setVisibility(View.INVISIBLE);
        // The right button is relabelled on every bind so that the shared layout's button reads as
        // the review action.
        holder.order_Evaluate.setText("评价");
        //数据绑定
        holder.orderTime.setText(list.get(position).getCreateTime());
        // The total is divided by 100.0 for display, so 1250 shows as "¥12.5". Freight is shown
        // exactly as returned.
        holder.orderPrice.setText("¥"+list.get(position).getTotalPrice()/100.0);
        holder.order_Freight.setText("¥"+list.get(position).getFreight());
        holder.order_No.setText(list.get(position).getNum());
        // The listener gets the position captured at bind time plus the whole list, so it selects
        // the order as list.get(position).
        holder.order_Evaluate.setOnClickListener(new View.OnClickListener() {     //评价点击事件
            @Override
            public void onClick(View v) {
                //点击事件回调
                listener.setEvaluate(position,list);
            }
        });
        // Opens the detail page with the id of the order at the bound position, sent under the
        // "itemId" key.
        holder.order_Layout.setOnClickListener(new View.OnClickListener() {    //列表项点击事件
            @Override
            public void onClick(View v) {
                //订单项信息页面intent
                Intent intent=new Intent(context, Order_ItemInfor_Activity.class);
                intent.putExtra("itemId", list.get(position).getId());  //订单项的id
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return list==null?0:list.size();
    }

    /**
     * order_Left and order_Evaluate map to order_btnleft and order_btnright. Other order
     * adapters give these same ids different roles.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView orderTime;
        private TextView orderPrice;
        private TextView order_Freight;
        private TextView order_No;
        private RelativeLayout order_Layout;
        private Button order_Left;
        private Button order_Evaluate;

        public ViewHolder(View itemView) {
            super(itemView);
            this.orderTime=(TextView)itemView.findViewById(R.id.topay_infortime);
            this.orderPrice=(TextView)itemView.findViewById(R.id.topay_inforprice);
            this.order_Freight=(TextView)itemView.findViewById(R.id.topay_freight);
            this.order_No=(TextView)itemView.findViewById(R.id.topay_orderno);
            this.order_Layout=(RelativeLayout)itemView.findViewById(R.id.topay_inforlayout);
            this.order_Left=(Button)itemView.findViewById(R.id.order_btnleft);
            this.order_Evaluate=(Button)itemView.findViewById(R.id.order_btnright);
        }
    }
    //设置回调
    public void setListener(EvaluateListener listener)
    {
        // Replaces any earlier listener; every row uses the new one on its next click, since the
        // handler reads this field then.
        this.listener = listener;
    }
}
