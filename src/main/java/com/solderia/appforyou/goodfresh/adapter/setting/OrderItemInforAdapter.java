/*
 * Lists the line items of one order, showing each item's image, name, price text and count. Fresco
 * is initialised while a holder is being created, before the row layout containing the
 * SimpleDraweeView is inflated. Binding fills the four holder views from the item at that
 * position.
 */
package com.solderia.appforyou.goodfresh.adapter.setting;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.bean.OrderItemBean;

import java.util.List;

public class OrderItemInforAdapter extends RecyclerView.Adapter<OrderItemInforAdapter.ViewHolder> {
    private List<OrderItemBean.ResultEntity.ListEntity> orderBeanList;

    public OrderItemInforAdapter(List<OrderItemBean.ResultEntity.ListEntity> list) {
        this.orderBeanList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fresco needs to be initialised before a SimpleDraweeView is inflated, so this call comes
        // before inflate. It runs each time a holder is created.
        Fresco.initialize(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.orderlist_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The picture path is parsed into a Uri, and the SimpleDraweeView loads the image from it.
        holder.itemImage.setImageURI(Uri.parse(orderBeanList.get(position).getPicPath()));
        holder.itemTitle.setText(orderBeanList.get(position).getName());
        // Because the text starts with "¥", both values are appended as text rather than added
        // together: a price of 12 and a unit value of 3 give "¥123", not "¥15".
        holder.itemPrice.setText("¥" + orderBeanList.get(position).getPrice() + orderBeanList.get(position).getUnitPrice());
        holder.itemAccount.setText("× " + orderBeanList.get(position).getCount());
    }

    @Override
    public int getItemCount() {
        // A null item list yields zero rows.
        return orderBeanList == null ? 0 : orderBeanList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView itemImage;
        TextView itemTitle;
        TextView itemPrice;
        TextView itemAccount;

        public ViewHolder(View itemView) {
            super(itemView);
            itemImage = (SimpleDraweeView) itemView.findViewById(R.id.orderitem_image);
            itemTitle = (TextView) itemView.findViewById(R.id.orderitem_title);
            itemPrice = (TextView) itemView.findViewById(R.id.orderitem_price);
            itemAccount = (TextView) itemView.findViewById(R.id.orderitem_account);
        }
    }
}
