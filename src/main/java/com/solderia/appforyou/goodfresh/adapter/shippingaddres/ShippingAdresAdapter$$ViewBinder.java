/*
 * Fills ShippingAdresAdapter's four @Bind fields from a row view. For each id it finds the
 * required view in the source and casts it to the field's type, so a missing view makes bind fail.
 * unbind clears all four references.
 */
package com.solderia.appforyou.goodfresh.adapter.shippingaddres;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderia.appforyou.goodfresh.R;

public class ShippingAdresAdapter$$ViewBinder<T extends ShippingAdresAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field so that an error for a missing view identifies which binding
    // failed.
    view = finder.findRequiredView(source, R.id.reciever_text, "field 'recieverText'");
    target.recieverText = finder.castView(view, R.id.reciever_text, "field 'recieverText'");
    view = finder.findRequiredView(source, R.id.tell_text, "field 'tellText'");
    target.tellText = finder.castView(view, R.id.tell_text, "field 'tellText'");
    view = finder.findRequiredView(source, R.id.addres_text, "field 'addresText'");
    target.addresText = finder.castView(view, R.id.addres_text, "field 'addresText'");
    view = finder.findRequiredView(source, R.id.addres_checkbox, "field 'addresCheck'");
    target.addresCheck = finder.castView(view, R.id.addres_checkbox, "field 'addresCheck'");
  }

  /**
   * Nulling the fields drops the adapter's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.recieverText = null;
    target.tellText = null;
    target.addresText = null;
    target.addresCheck = null;
  }
}
