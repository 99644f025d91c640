/*
 * Adapts food entries to RecyclerView rows of R.layout.item_homerecommend showing logo, name,
 * price and type, and forwards row clicks to an optional OnItemClickListener. This adapter also
 * changes its own list: addAllItem replaces the contents, addItem inserts a block and removeItem
 * deletes entries. Each of these is followed by the matching notify call, so the RecyclerView
 * stays in step with mList.
 */
package com.solderia.appforyou.goodfresh.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.bean.Food;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    /**
     * Public and shared by reference with the caller. Changes made outside the add and remove
     * methods are not announced to the RecyclerView.
     */
    public List<Food.ResultEntity.ListEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 1. 创建一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<Food.ResultEntity.ListEntity> mDatas);

        void onItemLongClick(View view, int position, List<Food.ResultEntity.ListEntity> mDatas);
    }



    /**
     * 2. 提供set方法
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }



    public HomeAdapter(List<Food.ResultEntity.ListEntity> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homerecommend,parent,false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position).getLogo()));
        holder.good_item_name.setText(mList.get(position).getName());
        // A price of 12 shows as "¥12/份".
        holder.good_item_price.setText("¥"+mList.get(position).getPrice()+"/份");
        holder.good_item_type.setText(mList.get(position).getTypeName());
        // Listeners are installed only if a listener was already set when this row was bound.
        if(mOnItemClickListener!=null){
            holder. itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,pos,mList);
                }
            });
            holder. itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,pos,mList);
                    // Returning false leaves the long press unconsumed, so a click follows on
                    // release.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * 3. 替换全部元素
     */
    public void addAllItem(List<Food.ResultEntity.ListEntity> list) {
        // Clears and refills the same list object, then redraws every row, since any position may
        // now hold a different entry.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 3. 在指定位置添加元素
     */
    public void addItem(List<Food.ResultEntity.ListEntity> list, int position) {
        // position must lie between 0 and the current size. The announced range starts there and
        // spans list.size() rows.
        mList.addAll(position, list);
        //刷新加载动画
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 4. 逐个移除列表中的元素
     */
    public void removeItem(List<Food.ResultEntity.ListEntity> list) {
        for (Food.ResultEntity.ListEntity item : list) {
            // Each item must be in mList as judged by equals; otherwise indexOf returns -1 and
            // remove(-1) throws IndexOutOfBoundsException. Positions are looked up again for each
            // item, so earlier removals are already taken into account.
            int position = mList.indexOf(item);
            mList.remove(position);
            //刷新加载动画
            notifyItemRemoved(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mSimpleDraweeView;
        public TextView good_item_name;
        public TextView good_item_price;
        public TextView good_item_type;


        public ViewHolder(View view) {
            super(view);
            mSimpleDraweeView= (SimpleDraweeView) view.findViewById(R.id.good_item_re);
            good_item_name= (TextView) view.findViewById(R.id.good_item_name);
            // The price text goes to the view with id good_item_typeName, and the type text goes
            // to id dietitian.
            good_item_price= (TextView) view.findViewById(R.id.good_item_typeName);
            good_item_type= (TextView) view.findViewById(R.id.dietitian);
        }
    }
}
