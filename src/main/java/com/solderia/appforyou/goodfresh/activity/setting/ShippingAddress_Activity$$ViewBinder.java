/*
 * Connects ShippingAddress_Activity to its layout. bind looks up the address list and title views
 * by id and stores them in the activity's fields, then routes clicks on the back and add-address
 * views to addresClick. unbind clears the two fields again.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solderia.appforyou.goodfresh.R;

public class ShippingAddress_Activity$$ViewBinder<T extends ShippingAddress_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_listview, "field 'addresListView'");
    target.addresListView = finder.castView(view, R.id.address_listview, "field 'addresListView'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'addressTitle'");
    target.addressTitle = finder.castView(view, R.id.commenbar_title, "field 'addressTitle'");
    // Both clickable views share one handler, addresClick, which tells them apart by view id; the
    // debouncing listener drops quick repeat taps.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'addresClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addresClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_address, "method 'addresClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addresClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.addresListView = null;
    target.addressTitle = null;
  }
}
