/*
 * Binds the shopping-cart fragment's views onto the target's fields and wires its click handling.
 * bind looks up each required id through the Finder, casts it to the field's type and stores it on
 * the target. The checkbox and the settle button both send clicks to the target's shoppingClick,
 * so that one method tells them apart by view id. unbind clears the same eight fields, so bind
 * must run before the fragment touches any of them.
 */
package UI;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class ShoppingPageFragment$$ViewBinder<T extends ShoppingPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shopping_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.shopping_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "field 'barBack'");
    target.barBack = finder.castView(view, R.id.commenbar_back, "field 'barBack'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.shopping_fr, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.shopping_fr, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.list_refreshLayout, "field 'refreshListLayout'");
    target.refreshListLayout = finder.castView(view, R.id.list_refreshLayout, "field 'refreshListLayout'");
    view = finder.findRequiredView(source, R.id.datalistView, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.datalistView, "field 'dataListView'");
    // The description names both the field and the method because this one view fills the checkBox
    // field and also takes a click listener; the text appears in the error if the id is absent
    // from the source.
    view = finder.findRequiredView(source, R.id.shoppingcart_checkbox, "field 'checkBox' and method 'shoppingClick'");
    target.checkBox = finder.castView(view, R.id.shoppingcart_checkbox, "field 'checkBox'");
    // The debouncing listener drops further clicks until the current click has been delivered, so
    // one rapid double tap does not toggle select-all twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shoppingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_shopping_total_tv, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.fragment_shopping_total_tv, "field 'totalPrice'");
    // The settle button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_shopping_settle, "method 'shoppingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.shoppingClick(p0);
      }
    });
  }

  /**
   * Every field set in bind is reset to null here, which drops the fragment's references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.barBack = null;
    target.activTitle = null;
    target.contentLayout = null;
    target.refreshListLayout = null;
    target.dataListView = null;
    target.checkBox = null;
    target.totalPrice = null;
  }
}
