/*
 * Binds ClassFragment_SubClass's five annotated view fields to views found by id in the given
 * source, and clears them again. bind looks up each required view, casts it to the field's type
 * and stores it. The back view also gets a debounced click listener that forwards to passOnclick.
 * unbind nulls the same five fields, so the target must not use them after unbind until bind runs
 * again.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solderia.appforyou.goodfresh.R;

public class ClassFragment_SubClass$$ViewBinder<T extends ClassFragment_SubClass> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // source, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.ac_food_BGARfl, "field 'mBGARegreshLayout'");
    target.mBGARegreshLayout = finder.castView(view, R.id.ac_food_BGARfl, "field 'mBGARegreshLayout'");
    view = finder.findRequiredView(source, R.id.ac_food_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.ac_food_rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'mToolbar_title'");
    target.mToolbar_title = finder.castView(view, R.id.all_title, "field 'mToolbar_title'");
    view = finder.findRequiredView(source, R.id.all_image, "field 'mToobar_ImageView'");
    target.mToobar_ImageView = finder.castView(view, R.id.all_image, "field 'mToobar_ImageView'");
    view = finder.findRequiredView(source, R.id.all_back, "field 'all_back' and method 'passOnclick'");
    target.all_back = finder.castView(view, R.id.all_back, "field 'all_back'");
    // The debounced listener drops a tap that arrives before the previous click has been handled,
    // so a fast double tap on back calls passOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.passOnclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBGARegreshLayout = null;
    target.mRecyclerView = null;
    target.mToolbar_title = null;
    target.mToobar_ImageView = null;
    target.all_back = null;
  }
}
