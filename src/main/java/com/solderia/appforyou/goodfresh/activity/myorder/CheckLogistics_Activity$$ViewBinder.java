/*
 * Binds the logistics screen's title, the two text lines, the empty-state view and the list to
 * their fields, and sends clicks on the back view to the activity's click method.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class CheckLogistics_Activity$$ViewBinder<T extends CheckLogistics_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    // The logist_company view is stored in the field orderNo, which the activity fills with the
    // order number.
    view = finder.findRequiredView(source, R.id.logist_company, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.logist_company, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.logist_num, "field 'logistNo'");
    target.logistNo = finder.castView(view, R.id.logist_num, "field 'logistNo'");
    view = finder.findRequiredView(source, R.id.logist_null, "field 'logistNull'");
    target.logistNull = finder.castView(view, R.id.logist_null, "field 'logistNull'");
    view = finder.findRequiredView(source, R.id.logist_list, "field 'logistListView'");
    target.logistListView = finder.castView(view, R.id.logist_list, "field 'logistListView'");
    // The back view has no field; only its click listener is kept, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls the five fields; the back view's listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.activTitle = null;
    target.orderNo = null;
    target.logistNo = null;
    target.logistNull = null;
    target.logistListView = null;
  }
}
