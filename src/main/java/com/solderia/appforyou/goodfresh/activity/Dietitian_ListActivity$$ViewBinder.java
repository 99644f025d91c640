/*
 * Binds the dietitian screen's views into the activity's fields and sends clicks from four of them
 * to its onCk method, then clears those fields on unbind. bind looks up each view by resource id
 * in source through the Finder, casts it to the field's type and stores it on target. The quoted
 * text names the field and method, and it is used in the error reported when a required view is
 * absent. unbind nulls the same nine fields so the activity stops holding its views.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;

public class Dietitian_ListActivity$$ViewBinder<T extends Dietitian_ListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these nine ids fails during bind rather
   * than leaving a field null. The single local view is reused for each lookup, so each listener
   * attaches to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dietitian_loing, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.dietitian_loing, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.all_image, "field 'toobar_btn' and method 'onCk'");
    target.toobar_btn = finder.castView(view, R.id.all_image, "field 'toobar_btn'");
    // The toolbar image, back arrow, follow button and chat button all call the same onCk, which
    // tells them apart by view id. The debouncing listener drops repeat taps that arrive in quick
    // succession, so a fast double tap leads to one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCk(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_back, "field 'toobar_back' and method 'onCk'");
    target.toobar_back = finder.castView(view, R.id.all_back, "field 'toobar_back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCk(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dietitian_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.dietitian_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'mTx'");
    target.mTx = finder.castView(view, R.id.textView, "field 'mTx'");
    view = finder.findRequiredView(source, R.id.follow_btn, "field 'fbtn' and method 'onCk'");
    target.fbtn = finder.castView(view, R.id.follow_btn, "field 'fbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCk(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button, "field 'Cbtn' and method 'onCk'");
    target.Cbtn = finder.castView(view, R.id.button, "field 'Cbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCk(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.good_icon, "field 'mSDV'");
    target.mSDV = finder.castView(view, R.id.good_icon, "field 'mSDV'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'dietianName'");
    target.dietianName = finder.castView(view, R.id.all_title, "field 'dietianName'");
  }

  /**
   * Nulls exactly the fields bind set. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout = null;
    target.toobar_btn = null;
    target.toobar_back = null;
    target.mRecyclerView = null;
    target.mTx = null;
    target.fbtn = null;
    target.Cbtn = null;
    target.mSDV = null;
    target.dietianName = null;
  }
}
