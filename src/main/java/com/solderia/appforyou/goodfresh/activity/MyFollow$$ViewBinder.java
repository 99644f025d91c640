/*
 * Attaches the followed-dietitians screen's five views to MyFollow's fields by resource id and
 * sends back-arrow clicks to its setOnClick method. unbind nulls the same fields. Each lookup is
 * required, so a layout missing any of these ids fails during bind instead of leaving a field
 * null.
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

public class MyFollow$$ViewBinder<T extends MyFollow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.follow_rlv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.follow_rlv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshlayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.all_image, "field 'mImButton'");
    target.mImButton = finder.castView(view, R.id.all_image, "field 'mImButton'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.all_title, "field 'mTitle'");
    // Only the back arrow gets a listener. The debouncing listener drops rapid repeat taps before
    // they reach setOnClick.
    view = finder.findRequiredView(source, R.id.all_back, "field 'backArrow' and method 'setOnClick'");
    target.backArrow = finder.castView(view, R.id.all_back, "field 'backArrow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setOnClick(p0);
        }
      });
  }

  /**
   * Clears exactly the five fields bind set, so the activity no longer holds references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mImButton = null;
    target.mTitle = null;
    target.backArrow = null;
  }
}
