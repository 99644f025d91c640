/*
 * Connects OrderAddress_Activity to its layout. bind stores the title and address list views found
 * by id into the activity's fields and routes clicks on the back and add-address views to
 * addresClick; unbind nulls only the two fields.
 */
package com.solderia.appforyou.goodfresh.activity.shoppingcar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solderia.appforyou.goodfresh.R;

public class OrderAddress_Activity$$ViewBinder<T extends OrderAddress_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name.
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.choose_listview, "field 'addresListView'");
    target.addresListView = finder.castView(view, R.id.choose_listview, "field 'addresListView'");
    // Both views go to the same addresClick method, which switches on the view id; the debouncing
    // listener filters rapid repeat taps.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'addresClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addresClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_add_address, "method 'addresClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addresClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.activTitle = null;
    target.addresListView = null;
  }
}
