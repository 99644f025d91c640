/*
 * Lists completed orders in a RecyclerView using the shared order row layout. Each bound row hides
 * both action buttons and shows the creation time, scaled total, freight and order number. Tapping
 * the row area starts Order_ItemInfor_Activity with that order's id, using the context given to
 * the constructor.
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
 * 已完成状态的订单adapter
 */
public class FinishListAdapter extends RecyclerView.Adapter<FinishListAdapter.ViewHolder> {

    /**
     * Used only to build and start the detail intent when a row is tapped.
     */
    private Context context;
    private List<UserOrderBean.ResultEntity.ListEntity> list;

    public FinishListAdapter(Context context, List<UserOrderBean.ResultEntity.ListEntity> list) {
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
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //控制按钮消失
        holder.order_Left.setVisibility(View.INVISIBLE);
        // Hidden on every bind because finished orders offer no actions here; INVISIBLE keeps the
        // buttons' space in frag_topay_item, which the other order lists also use.
        holder.order_Right.setVisibility(View.INVISIBLE);
        //数据绑定
        holder.orderTime.setText(list.get(position).getCreateTime());
        // The total is divided by 100.0 for display, so 1250 shows as "¥12.5". Freight is shown
        // exactly as returned, with no scaling.
        holder.orderPrice.setText("¥"+list.get(position).getTotalPrice()/100.0);
        holder.order_Freight.setText("¥"+list.get(position).getFreight());
        // getNum is the order number the user sees, while getId below is what the detail page
        // receives.
        holder.order_No.setText(list.get(position).getNum());
        // The listener sits on the inner RelativeLayout, not on itemView, so a tap reaches it
        // through that view.
        holder.order_Layout.setOnClickListener(new View.OnClickListener() {   //列表项点击事件
            @Override
            public void onClick(View v) {
                //订单项信息页面intent
                Intent intent=new Intent(context, Order_ItemInfor_Activity.class);
                // The id comes from the position captured when this row was bound and is sent
                // under the "itemId" key.
                intent.putExtra("itemId",list.get(position).getId());  //订单项的id
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs against it.
        return list==null?0:list.size();
    }

    /**
     * Private fields are still reachable from onBindViewHolder because the holder is nested inside
     * the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView orderTime;
        private TextView orderPrice;
        private TextView order_Freight;
        private TextView order_No;
        private RelativeLayout order_Layout;
        private Button order_Left;
        private Button order_Right;

        public ViewHolder(View itemView) {
            super(itemView);
            this.orderTime=(TextView)itemView.findViewById(R.id.topay_infortime);
            this.orderPrice=(TextView)itemView.findViewById(R.id.topay_inforprice);
            this.order_Freight=(TextView)itemView.findViewById(R.id.topay_freight);
            this.order_No=(TextView)itemView.findViewById(R.id.topay_orderno);
            this.order_Layout=(RelativeLayout)itemView.findViewById(R.id.topay_inforlayout);
            this.order_Left=(Button)itemView.findViewById(R.id.order_btnleft);
            this.order_Right=(Button)itemView.findViewById(R.id.order_btnright);
        }
    }
}
