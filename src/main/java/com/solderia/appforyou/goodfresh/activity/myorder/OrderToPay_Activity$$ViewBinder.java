/*
 * Connects OrderToPay_Activity to its layout: bind finds the topay refresh layout, its ListView
 * and the title text by id, casts each into the matching target field, and forwards back bar taps
 * to target.onClick; unbind nulls the three fields.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class OrderToPay_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.myorder.OrderToPay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a missing view is
    // reported at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.topay_listlayout, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.topay_listlayout, "field 'listLayout'");
    view = finder.findRequiredView(source, R.id.topay_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.topay_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    // The debouncing listener drops rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back button keeps its click listener after unbind.
    target.listLayout = null;
    target.listView = null;
    target.activTitle = null;
  }
}
