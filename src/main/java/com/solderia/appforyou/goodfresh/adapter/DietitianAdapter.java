/*
 * Lists the meal packages of one dietitian, using the boutique package row layout and its view
 * ids, so both lists' rows look alike. The caller owns the list and appends pages to it.
 * onCreateViewHolder inflates item_boutiquepackage, ViewHolder caches the image and three text
 * views, and onBindViewHolder fills them by position. When onItemClickLitener is set before
 * binding, taps and long presses pass the row, its current position and the whole list to it.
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
import com.solderia.appforyou.goodfresh.bean.DietitianDetailsListBean;

import java.util.List;

/**
 * 营养师详情页中该营养师的配餐列表的Adapter. The listener interface is named
 * onItemClickLitener (lower-case o), as its caller writes it.
 */
public class DietitianAdapter extends RecyclerView.Adapter<DietitianAdapter.ViewHolder> {
    /**
     * Indexed by adapter position and counted by getItemCount, so appends must be followed by a
     * notify call.
     */
    private List<DietitianDetailsListBean.ResultEntity.ListEntity> mList;

    /**
     * 1. 创建一个回调接口
     */
    public interface onItemClickLitener {
        /**
         * position is the layout position at tap time; mDatas is the adapter's own list object.
         */
        void onItemClick(View view, int position, List<DietitianDetailsListBean.ResultEntity.ListEntity> mDatas);

        void onItemLongClick(View view, int position, List<DietitianDetailsListBean.ResultEntity.ListEntity> mDatas);
    }

    /**
     * Read by the handlers when they fire, so a listener set after binding still gets taps of rows
     * bound while one was present.
     */
    private onItemClickLitener mOnItemClickLitener;

    /**
     * 2. 提供set方法
     */
    public void setOnItemClickLitener(onItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * The given list is kept by reference: the presenter appends to it and notifies the adapter.
     */
    public DietitianAdapter(List<DietitianDetailsListBean.ResultEntity.ListEntity> list) {
        mList = list;
    }

    /**
     * Only called when no recycled row is free; attachToRoot false lets RecyclerView add the row
     * while parent supplies layout params.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boutiquepackage, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * The holder may be recycled from another element, so all four views are overwritten on every
     * bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position).getLogo()));
        holder.mName.setText(mList.get(position).getName());
        holder.mType.setText(mList.get(position).getTypeName());
        // A price of 28.0 with unit "/份" shows as "¥28.0/份".
        holder.mPrice.setText("¥" + mList.get(position).getPrice() + mList.get(position).getUnitPrice());
        // Listeners are attached only when one was set before binding.
        if (mOnItemClickLitener != null) {
            // Each bind replaces the earlier handler on this itemView, so one recycled row never
            // carries two of them.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from the bind argument.
                    int pos = holder.getLayoutPosition();
                    // The receiver looks up the element with mDatas.get(pos).
                    mOnItemClickLitener.onItemClick(holder.itemView, pos, mList);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos, mList);
                    // Returning false leaves the long press unhandled, so the release also counts
                    // as a click and onItemClick runs after it.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before the first page arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Same ids as BoutiquePackageAdapter's holder, because it inflates the same row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mSimpleDraweeView;
        public TextView mName;
        public TextView mType;
        public TextView mPrice;

        public ViewHolder(View view) {
            super(view);
            mSimpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.bp_item_sdv);
            mName = (TextView) view.findViewById(R.id.bp_item_name);
            mType = (TextView) view.findViewById(R.id.bp_item_type);
            mPrice = (TextView) view.findViewById(R.id.bp_item_price);
        }
    }
}
