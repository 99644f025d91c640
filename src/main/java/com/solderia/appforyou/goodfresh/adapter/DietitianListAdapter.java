/*
 * Adapts a list of dietitian entries to RecyclerView rows of R.layout.acti_attention_listitem.
 * onCreateViewHolder inflates a row, and ViewHolder caches its six views once. onBindViewHolder
 * fills them from the entry at the given position. When an OnItemClickLitener is set, row clicks
 * and long clicks are forwarded with the current position and the whole backing list.
 */
package com.solderia.appforyou.goodfresh.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.bean.DietitianBean;

import java.util.List;

public class DietitianListAdapter extends RecyclerView.Adapter<DietitianListAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied; a null list makes the adapter report zero rows.
     */
    private List<DietitianBean.ResultEntity.ListEntity> mList;

    /**
     * 1. 创建一个回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position, List<DietitianBean.ResultEntity.ListEntity> mDatas);

        void onItemLongClick(View view, int position, List<DietitianBean.ResultEntity.ListEntity> mDatas);
    }

    /**
     * Read at bind time, so only rows bound after setOnItemClickLitener get listeners.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 2. 提供set方法
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    public DietitianListAdapter(List<DietitianBean.ResultEntity.ListEntity> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acti_attention_listitem, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The logo string is parsed as a URI and loaded by the drawee view.
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position).getLogo()));
        holder.mName.setText(mList.get(position).getRealName());
        holder.mTitle.setText(mList.get(position).getLevelName());
        holder.mTime.setText(mList.get(position).getWorkTime());
        // An interest count of 12 gives "已有12人关注".
        holder.mNumber.setText("已有" + mList.get(position).getInterestCount() + "人关注");
        holder.mRatingBar.setRating(mList.get(position).getStar());
        // With no listener set, a recycled holder keeps any listeners that an earlier bind
        // installed.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it reflects the row's
                    // current layout position rather than the position it was bound at.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos, mList);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos, mList);
                    // Returning false leaves the long press unconsumed, so lifting the finger also
                    // delivers onItemClick.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mSimpleDraweeView;
        public TextView mName;
        public TextView mTitle;
        public TextView mTime;
        public TextView mNumber;
        public RatingBar mRatingBar;

        public ViewHolder(View view) {
            super(view);
            mSimpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.dietitian_sdv);
            mName = (TextView) view.findViewById(R.id.dietitian_name);
            mTitle = (TextView) view.findViewById(R.id.dietitian_title);
            mTime = (TextView) view.findViewById(R.id.dietitian_time);
            mNumber = (TextView) view.findViewById(R.id.dietitian_number);
            mRatingBar = (RatingBar) view.findViewById(R.id.dietitian_RB);

        }
    }
}
