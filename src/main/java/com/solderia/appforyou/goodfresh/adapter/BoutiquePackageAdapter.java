/*
 * Shows a RecyclerView list of meal packages, one row per element of a list that the caller owns
 * and fills. onCreateViewHolder inflates item_boutiquepackage, and ViewHolder looks up its image
 * and three text views once. onBindViewHolder then fills those views from the element at the
 * position and, if a listener is set, attaches click and long-click handlers. The handlers pass
 * the row, its current position and the whole list to OnItemClickLitener, so the receiver reads
 * the element itself. setOnItemClickLitener must run before rows are bound for their taps to reach
 * it.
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
import com.solderia.appforyou.goodfresh.bean.BoutiquePackageBean;

import java.util.List;

//精品套餐（营养配餐）列表的Adapter
public class BoutiquePackageAdapter extends RecyclerView.Adapter<BoutiquePackageAdapter.ViewHolder> {
    /**
     * Handlers read this field when they fire, not when attached, so a listener swapped in later
     * gets the taps of rows already bound. Rows bound while it was null have no handlers until
     * they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Indexed directly by adapter position, and its size is the row count, so it may change only
     * together with a notify call on this adapter.
     */
    private List<BoutiquePackageBean.ResultEntity.ListEntity> mList;

    /**
     * The given list is kept by reference: the presenter appends each page to it and notifies
     * the adapter. A null list gives zero rows.
     */
    public BoutiquePackageAdapter(List<BoutiquePackageBean.ResultEntity.ListEntity> list) {
        this.mList = list;
    }

    //设置套餐条目的点击监听器
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Runs only when no recycled row is free. The inflate takes layout params from parent but does
     * not attach the row, since RecyclerView adds it itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载布局文件，创建Viewholder
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_boutiquepackage, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Often runs on a recycled holder, so every shown field is overwritten here and nothing from
     * the previous element stays.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //将套餐信息绑定到控件
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position).getLogo()));
        holder.mName.setText(mList.get(position).getName());
        holder.mType.setText(mList.get(position).getTypeName());
        // A price of 28.0 with unit "/份" shows as "¥28.0/份".
        holder.mPrice.setText("¥" + mList.get(position).getPrice()
                + mList.get(position).getUnitPrice());
        //给每个Item添加点击事件
        if (mOnItemClickLitener != null) {
            // Each bind replaces the previous handlers on this itemView, so a recycled holder
            // never carries two of either kind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from the bind.
                    int pos = holder.getLayoutPosition();
                    // The receiver looks up the element itself, e.g. list.get(pos).getName().
                    mOnItemClickLitener.onItemClick(holder.itemView, pos, mList);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos, mList);
                    // False leaves the long press unhandled, so Android still treats the release
                    // as a click and onItemClick follows.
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
     * Caches the four views of one inflated row, so binding sets values without searching the view
     * tree.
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

    /**
     * 条目的单击事件，单击事件绑定在Adapter内部的ViewHolder中，
     * 从而对外界的Activity提供接口
     */
    public interface OnItemClickLitener {
        /**
         * position is the holder's layout position at tap time, and list is the adapter's own list
         * object.
         */
        void onItemClick(View view, int position, List<BoutiquePackageBean.ResultEntity.ListEntity> list);

        void onItemLongClick(View view, int position,
                             List<BoutiquePackageBean.ResultEntity.ListEntity> list);
    }
}
