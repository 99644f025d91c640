/*
 * RecyclerView adapter that shows the same confirm-order row as ConfirmListAdapter for a list of
 * cart entries. onCreateViewHolder inflates a row, and its ViewHolder looks up the four views
 * once. onBindViewHolder then writes the entry at that position into them. The list is kept by the
 * reference passed in.
 */
package com.solderia.appforyou.goodfresh.adapter.shoppingcar;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.bean.ShoppingCarBean;

import java.util.List;

public class Confirm_ItemAdapter extends RecyclerView.Adapter<Confirm_ItemAdapter.ViewHolder>{

    private List<ShoppingCarBean.ResultEntity.ListEntity> goodsList;

    public Confirm_ItemAdapter(List<ShoppingCarBean.ResultEntity.ListEntity> goodsList){
        this.goodsList=goodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fresco is initialized for every new holder, before the row's SimpleDraweeView is
        // inflated.
        Fresco.initialize(parent.getContext());
        // Inflating with a null parent means the layout_ attributes on the row's root are not
        // applied.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.goosditem_firmorder, null);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemImage.setImageURI(Uri.parse(goodsList.get(position).getLogo()));
        holder.itemName.setText(goodsList.get(position).getName());
        // Unlike ConfirmListAdapter, no currency sign is added here: the price and unit text are
        // simply joined.
        holder.itemPrice.setText(goodsList.get(position).getPrice()+goodsList.get(position).getUnitPrice());
        holder.itemNum.setText("× "+goodsList.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return goodsList==null?0:goodsList.size();
    }

    /**
     * Holds the four view references, found once for each inflated row, so binding needs no
     * further lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView itemImage;
        TextView itemName;
        TextView itemPrice;
        TextView itemNum;
        public ViewHolder(View itemView) {
            super(itemView);
            itemImage= (SimpleDraweeView) itemView.findViewById(R.id.goodsitem_image);
            itemName= (TextView) itemView.findViewById(R.id.goodsitem_name);
            itemPrice= (TextView) itemView.findViewById(R.id.goodsitem_price);
            itemNum= (TextView) itemView.findViewById(R.id.goodsitem_num);
        }
    }
}
