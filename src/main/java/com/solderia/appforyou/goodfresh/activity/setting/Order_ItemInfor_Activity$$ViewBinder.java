/*
 * Connects Order_ItemInfor_Activity to its layout: bind fills the recyclerView and titleText
 * fields from their resource ids and sends debounced clicks on the back button to onClick. Each
 * lookup is required, so a missing id makes binding fail, and unbind nulls both fields.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Order_ItemInfor_Activity$$ViewBinder<T extends Order_ItemInfor_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.commenbar_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleText = null;
  }
}
