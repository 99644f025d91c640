/*
 * Lists product reviews. Each row binds one list entry: portrait, user name, time, star rating and
 * text. The list is shared with the presenter, which adds to it and notifies the adapter, so rows
 * always reflect its current contents.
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
import com.solderia.appforyou.goodfresh.bean.SunSingleBean;

import java.util.List;

/**
 * 商品评价（晒单）列表的Adapter：头像、用户名、时间、星级和评价内容。Rows have no click action.
 */
public class SunSingleAdapter extends RecyclerView.Adapter<SunSingleAdapter.ViewHolder> {
    private List<SunSingleBean.ResultEntity.ListEntity> mList;

    /**
     * The given list is kept by reference: the presenter adds the comments and notifies.
     */
    public SunSingleAdapter(List<SunSingleBean.ResultEntity.ListEntity> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the row the RecyclerView's
        // layout params while leaving it to the RecyclerView to attach.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sunsingle, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String logo = mList.get(position).getLogo();
        // A user without a portrait has no logo; the picture is then cleared, so a reused row
        // does not show the previous user's portrait.
        holder.mSimpleDraweeView.setImageURI(logo == null || logo.equals("") ? null : Uri.parse(logo));
        holder.mName.setText(mList.get(position).getScreenname());
        holder.mTime.setText(mList.get(position).getCreateTime());
        // The star value goes straight to the rating bar; the bar's own maximum and step decide
        // how it is drawn.
        holder.mRatingBar.setRating(mList.get(position).getStar());
        holder.mContent.setText(mList.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be set before any reviews arrive.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The five findViewById lookups run once per inflated row, and each later bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView mSimpleDraweeView;
        public TextView mName;
        public TextView mTime;
        public RatingBar mRatingBar;
        public TextView mContent;

        public ViewHolder(View view) {
            super(view);
            mSimpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.sun_item_sdv);
            mName = (TextView) view.findViewById(R.id.sun_item_name);
            mTime = (TextView) view.findViewById(R.id.sun_item_time);
            mRatingBar = (RatingBar) view.findViewById(R.id.sun_item_star);
            mContent = (TextView) view.findViewById(R.id.sun_item_content);
        }
    }
}
