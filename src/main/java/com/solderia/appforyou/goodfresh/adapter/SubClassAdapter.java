/*
 * Adapts a brand or sub-class product list to a RecyclerView, using the same food row layout as
 * the search list. The caller's list is kept as given. Each bind fills the picture, name, origin,
 * type label and price from the item at that position. Click handlers are attached only if a
 * listener is already set when the row is bound. They pass the row view, the holder's layout
 * position at click time and the full list back to that listener.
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
import com.solderia.appforyou.goodfresh.bean.SubClassBean;

import java.util.ArrayList;
import java.util.List;

//SubClass的RecyclerView的Adapter
public class SubClassAdapter extends RecyclerView.Adapter
        <SubClassAdapter.ViewHolder> {
    /**
     * Stays null until setOnItemClickLitener runs; a listener set later only reaches rows that are
     * bound afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Overwritten by the constructor, so the list the adapter actually reads is the caller's; a
     * null argument shows as an empty list.
     */
    private List<SubClassBean.ResultEntity.ListEntity> mList = new ArrayList
            <SubClassBean.ResultEntity.ListEntity>();

    public SubClassAdapter(List<SubClassBean.ResultEntity.ListEntity> list) {
        this.mList = list;
    }

    //设置品牌列表子类条目的点击监听器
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
        //将信息绑定到空件
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position)
                .getPicPath()));
        holder.mTextView.setText(mList.get(position).getName());
        // A null or empty origin hides the label with INVISIBLE, which keeps the label's space;
        // any other value shows it as 产地： followed by the origin.
        if(mList.get(position).getPlace() == null || mList.get(position).getPlace().equals("")){
            holder.production.setVisibility(View.INVISIBLE);
        } else {
            // Reused holders may arrive with the label hidden from an earlier row, so it is made
            // visible again before the text is set.
            holder.production.setVisibility(View.VISIBLE);
            holder.production.setText("产地："+mList.get(position).getPlace());
        }
        // The button only carries the item's type text; no listener is set on it here.
        holder.mButton.setText(mList.get(position).getSType());
        // The leading "¥" makes every + a string join, so price 3 and unit 0 print as "¥30" rather
        // than a sum.
        holder.Price.setText("¥"+mList.get(position).getPrice() +
                mList.get(position).getUnitPrice());
        //给每个Item添加点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time from the holder, not from the bind-time
                    // parameter, so it follows the row if items shift.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos, mList);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos, mList);
                    // false does not consume the long press, so ordinary click handling may follow
                    // on release.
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
     * Caches the five row views per holder so that onBindViewHolder does not have to call
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mSimpleDraweeView;
        public TextView mTextView;
        public TextView production;
        public Button mButton;
        public TextView Price;

        public ViewHolder(View view) {
            super(view);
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
         * The list is passed along with the position so the caller can index the clicked entry
         * directly.
         */
        void onItemClick(View view, int position, List<SubClassBean.ResultEntity.ListEntity> list);

        void onItemLongClick(View view, int position,
                             List<SubClassBean.ResultEntity.ListEntity> list);
    }

}
