/*
 * Binds the shopping cart screen's views to ShoppingCar_Activity fields and routes its clicks to
 * shoppingClick. bind looks up each required view in the source, casts it into the matching target
 * field, and gives the back button, the select-all checkbox and the settle button a debouncing
 * listener that forwards to shoppingClick. unbind nulls the eight view fields again. bind has to
 * run after the layout is inflated, because every lookup is required.
 */
package com.solderia.appforyou.goodfresh.activity.shoppingcar;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class ShoppingCar_Activity$$ViewBinder<T extends ShoppingCar_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted description if the id is not found in the
     * source, so one absent view stops the whole binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shopping_layout, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.shopping_layout, "field 'rootLayout'");
        view = finder.findRequiredView(source, R.id.commenbar_back, "field 'barBack' and method 'shoppingClick'");
        target.barBack = finder.castView(view, R.id.commenbar_back, "field 'barBack'");
        // The debouncing listener drops a second click that arrives before the main thread has
        // finished with the first, so a quick double tap calls shoppingClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.shoppingClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
        target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
        view = finder.findRequiredView(source, R.id.shopping_fr, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.shopping_fr, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.list_refreshLayout, "field 'refreshListLayout'");
        target.refreshListLayout = finder.castView(view, R.id.list_refreshLayout, "field 'refreshListLayout'");
        view = finder.findRequiredView(source, R.id.datalistView, "field 'dataListView'");
        target.dataListView = finder.castView(view, R.id.datalistView, "field 'dataListView'");
        view = finder.findRequiredView(source, R.id.shoppingcart_checkbox, "field 'checkBox' and method 'shoppingClick'");
        target.checkBox = finder.castView(view, R.id.shoppingcart_checkbox, "field 'checkBox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.shoppingClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.fragment_shopping_total_tv, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.fragment_shopping_total_tv, "field 'totalPrice'");
        // The settle button only gets a listener and no field holds it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.fragment_shopping_settle, "method 'shoppingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.shoppingClick(view);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views and still reference the
     * target.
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
