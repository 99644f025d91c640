/*
 * Wires the payment screen's views into an Alipay_Activity. bind looks up each required view in
 * the source by resource id and casts it into the matching field. It also sends clicks on the back
 * button and the pay button to the activity's onClick through debouncing listeners. unbind clears
 * the four view fields.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Alipay_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.mine.Alipay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, if the id is not in the bound
    // layout, so every id used here must exist there.
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.pay_orderno, "field 'orderNu'");
    target.orderNu = finder.castView(view, R.id.pay_orderno, "field 'orderNu'");
    view = finder.findRequiredView(source, R.id.pay_orderfreight, "field 'orderFreight'");
    target.orderFreight = finder.castView(view, R.id.pay_orderfreight, "field 'orderFreight'");
    view = finder.findRequiredView(source, R.id.pay_orderprice, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.pay_orderprice, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_orderbtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.activTitle = null;
    target.orderNu = null;
    target.orderFreight = null;
    target.orderPrice = null;
  }
}
