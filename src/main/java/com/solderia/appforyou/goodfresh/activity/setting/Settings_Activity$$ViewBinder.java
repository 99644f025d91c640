/*
 * Connects Settings_Activity to its layout: bind fills cacheText and activTitle from their ids,
 * then gives each of seven clickable ids its own debouncing listener that calls layoutClick with
 * the clicked view. layoutClick tells the seven apart by view id, which is why each listener
 * passes on the view it received. unbind nulls the two text fields.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Settings_Activity$$ViewBinder<T extends Settings_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cache_size, "field 'cacheText'");
    target.cacheText = finder.castView(view, R.id.cache_size, "field 'cacheText'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    // findRequiredView is used for these click targets too, so each of the seven ids must exist in
    // the layout, or binding fails before the later listeners are set.
    view = finder.findRequiredView(source, R.id.myset_update_pass, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myset_update_version, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clean_cache_r, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myset_about_app, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myset_shippingaddre, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myset_outlogin, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'layoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.layoutClick(p0);
      }
    });
  }

  /**
   * Click listeners stay attached after unbind; only the text view fields are cleared.
   */
  @Override public void unbind(T target) {
    target.cacheText = null;
    target.activTitle = null;
  }
}
