/*
 * Connects OrderToEveluate_Activity to its layout: bind looks up the title text, the toevaluate
 * refresh layout and its list by id, casts each into the matching target field, and forwards back
 * bar taps to target.onClick; unbind clears those three fields.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class OrderToEveluate_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.myorder.OrderToEveluate_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout, so
    // binding never leaves these fields null.
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.toevaluate_listlayout, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.toevaluate_listlayout, "field 'listLayout'");
    view = finder.findRequiredView(source, R.id.toevaluate_listview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.toevaluate_listview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    // Rapid repeated taps are filtered before onClick receives the tapped view.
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
    // The back button's listener is not removed here.
    target.activTitle = null;
    target.listLayout = null;
    target.recyclerView = null;
  }
}
