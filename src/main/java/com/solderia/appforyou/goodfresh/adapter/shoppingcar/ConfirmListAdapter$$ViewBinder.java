/*
 * Binds the four item views of a confirm-order row to a ConfirmListAdapter's fields by id, and
 * clears them again. bind looks up each view in source and casts it to the field's type. unbind
 * sets every field back to null.
 */
package com.solderia.appforyou.goodfresh.adapter.shoppingcar;

import android.view.View;

import butterknife.ButterKnife;

import com.solderia.appforyou.goodfresh.R;

public class ConfirmListAdapter$$ViewBinder<T extends com.solderia.appforyou.goodfresh.adapter.shoppingcar.ConfirmListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name as text, so a failed lookup or cast can name the field it
    // was for.
    view = finder.findRequiredView(source, R.id.goodsitem_image, "field 'itemImage'");
    target.itemImage = finder.castView(view, R.id.goodsitem_image, "field 'itemImage'");
    view = finder.findRequiredView(source, R.id.goodsitem_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.goodsitem_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.goodsitem_price, "field 'itemPrice'");
    target.itemPrice = finder.castView(view, R.id.goodsitem_price, "field 'itemPrice'");
    view = finder.findRequiredView(source, R.id.goodsitem_num, "field 'itemNum'");
    target.itemNum = finder.castView(view, R.id.goodsitem_num, "field 'itemNum'");
  }

  @Override public void unbind(T target) {
    target.itemImage = null;
    target.itemName = null;
    target.itemPrice = null;
    target.itemNum = null;
  }
}
