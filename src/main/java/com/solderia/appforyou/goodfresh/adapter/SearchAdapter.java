/*
 * Feeds search result items into a RecyclerView. The constructor keeps the caller's list by
 * reference rather than copying it, and onCreateViewHolder inflates one food row per holder.
 * onBindViewHolder fills the image, name, origin, type button and price from the item at the given
 * position. If a listener was set through setOnItemClickLitener before a row is bound, click and
 * long-click handlers are attached to that row, and both hand the listener the row view, the
 * holder's current layout position and the whole list.
 */
package com.solderia.appforyou.goodfresh.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

//Search的RecyclerView的Adapter
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickLitener is called; rows bound while it is null get no click
     * handlers from this adapter.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The constructor replaces this empty list with its argument, and getItemCount treats a null
     * list as zero rows.
     */
    private List<SearchBean.ResultEntity.ListEntity> mList = new ArrayList<SearchBean.ResultEntity.ListEntity>();

    public SearchAdapter(List<SearchBean.ResultEntity.ListEntity> list) {
        this.mList = list;
    }

    //设置分类列表子类条目的点击监听器
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件，创建Viewholder
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.acti_food_listitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //将信息绑定到空间
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position)
                .getPicPath()));
        holder.mTextView.setText(mList.get(position).getName());
        //产地为空的处理
        if(mList.get(position).getPlace() == null || mList.get(position).getPlace().equals("")){
            //产地为空，则将产地信息置为不可见
            holder.production.setVisibility(View.INVISIBLE);
        }
        else {
            //复用的条目可能之前被隐藏，需重新显示
            holder.production.setVisibility(View.VISIBLE);
            // Pairs with the INVISIBLE branch above, which hides the origin text but keeps its
            // space in the row.
            holder.production.setText("产地：" + mList.get(position).getPlace());
        }
        // The item's type string becomes the button label; this adapter sets no listener on the
        // button.
        holder.mButton.setText(mList.get(position).getSType());
        // Because the expression starts with the string "¥", both values are appended as text, not
        // added: a price of 12 and a unit of 5 give "¥125", not "¥17".
        holder.Price.setText("¥" + mList.get(position).getPrice()
                + mList.get(position).getUnitPrice());
        //给每个Item添加点击事件
        if (mOnItemClickLitener != null) {
            // The handler reads the layout position when the click happens instead of using the
            // bound position, so a row that has moved since binding reports where it is now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos, mList);
                }
            });

            // Returning false leaves the long press unconsumed, so the view's normal click
            // handling can still run when the finger lifts.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos, mList);
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        //返回数据集的大小
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so later binds reuse these
     * references instead of searching the row again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mSimpleDraweeView;
        public TextView mTextView;
        public TextView production;
        public Button mButton;
        public TextView Price;

        public ViewHolder(View view) {
            super(view);
            // A view of a different type under one of these ids makes the cast fail while the
            // holder is being built.
            mSimpleDraweeView= (SimpleDraweeView) view.findViewById(R.id.topay_inforimage);
            mTextView = (TextView) view.findViewById(R.id.food_item_title);
            production = (TextView) view.findViewById(R.id.food_item_origin);
            mButton = (Button) view.findViewById(R.id.acti_button);
            Price = (TextView) view.findViewById(R.id.food_price);
        }
    }

    /**
     * 条目的单击事件，单击事件绑定在Adapter内部的ViewHolder中，
     * 从而对外界的Activity提供接口
     */
    public interface OnItemClickLitener {
        /**
         * Receives the list itself, so a handler reads the clicked item as list.get(position).
         */
        void onItemClick(View view, int position, List<SearchBean.ResultEntity.ListEntity> list);

        void onItemLongClick(View view, int position,
                             List<SearchBean.ResultEntity.ListEntity> list);
    }

}
