/*
 * Adapts the user's followed entries to RecyclerView rows built from the same row layout as the
 * dietitian list. onCreateViewHolder inflates a row, and ViewHolder looks up its image, four text
 * views and rating bar once. onBindViewHolder copies logo, name, level, work time, follower count
 * and star rating from the entry at that position. An optional OnItemClickLitener receives clicks
 * and long clicks with the live position and the backing list.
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
import com.solderia.appforyou.goodfresh.bean.MyFollowBean;

import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.ViewHolder> {
    /**
     * Kept by reference; getItemCount treats a null list as empty, so no rows are bound.
     */
    private List<MyFollowBean.ResultEntity.ListEntity> mList;

    public MyFollowAdapter(List<MyFollowBean.ResultEntity.ListEntity> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acti_attention_listitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 1. 创建一个回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position, List<MyFollowBean.ResultEntity.ListEntity> mDatas);

        void onItemLongClick(View view, int position, List<MyFollowBean.ResultEntity.ListEntity> mDatas);
    }

    /**
     * Checked in onBindViewHolder, so set it before rows are bound for every row to respond.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 2. 提供set方法
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Logo text is parsed into a URI for the drawee view to load.
        holder.mSimpleDraweeView.setImageURI(Uri.parse(mList.get(position).getLogo()));
        holder.mName.setText(mList.get(position).getRealName());
        holder.mTitle.setText(mList.get(position).getLevelName());
        holder.mTime.setText(mList.get(position).getWorkTime());
        // A count of 3 renders as "已有3人关注".
        holder.mNumber.setText("已有" + mList.get(position).getInterestCount() + "人关注");
        holder.mRatingBar.setRating(mList.get(position).getStar());
        // When no listener is set, nothing is attached, and a recycled holder keeps whatever an
        // earlier bind attached.
        if(mOnItemClickLitener!=null){
            holder. itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is taken at click time, so the reported index matches
                    // where the row currently sits.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView,pos,mList);
                }
            });

            holder. itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView,pos,mList);
                    // false means the long press is not consumed, so onItemClick also fires when
                    // the finger lifts.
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
     * Holds the row's child views found once at creation, so each bind only sets values.
     */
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
