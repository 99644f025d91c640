/*
 * Wires ConfirmOrder_Activity to its layout. bind looks up the title, address block, total price,
 * freight, goods list and buyer message views by id and casts each into the matching activity
 * field, then routes the back button and the confirm button to orderClick. unbind nulls the six
 * fields but leaves the click listeners on the views.
 */
package com.solderia.appforyou.goodfresh.activity.shoppingcar;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.customview.FreeListView;

public class ConfirmOrder_Activity$$ViewBinder<T extends ConfirmOrder_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field or method name if the layout lacks the id, so
    // every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.order_adres_layout, "field 'adresLayout'");
    target.adresLayout = finder.castView(view, R.id.order_adres_layout, "field 'adresLayout'");
    view = finder.findRequiredView(source, R.id.order_confirm_price, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.order_confirm_price, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.order_confirmfreight, "field 'freightText'");
    target.freightText = finder.castView(view, R.id.order_confirmfreight, "field 'freightText'");
    view = finder.findRequiredView(source, R.id.order_goodslist, "field 'goodsListView'");
    target.goodsListView = finder.castView(view, R.id.order_goodslist, "field 'goodsListView'");
    view = finder.findRequiredView(source, R.id.buyer_words, "field 'buyersEdit'");
    target.buyersEdit = finder.castView(view, R.id.buyer_words, "field 'buyersEdit'");
    // Both buttons share orderClick, which branches on view id; the debouncing listener ignores
    // taps that arrive in quick succession.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'orderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_confirmbtn, "method 'orderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.activTitle = null;
    target.adresLayout = null;
    target.priceText = null;
    target.freightText = null;
    target.goodsListView = null;
    target.buyersEdit = null;
  }
}
