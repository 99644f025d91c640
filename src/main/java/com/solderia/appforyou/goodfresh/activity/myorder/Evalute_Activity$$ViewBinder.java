/*
 * Binds the review screen's title, rating bar and comment box to their fields, and sends clicks on
 * the back view and the submit view to the activity's shared onClick.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Evalute_Activity$$ViewBinder<T extends Evalute_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.evaluate_rating, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.evaluate_rating, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.evaluate_edit, "field 'commentsEdit'");
    target.commentsEdit = finder.castView(view, R.id.evaluate_edit, "field 'commentsEdit'");
    // Both click targets get a listener but no field, which is why unbind clears only three
    // fields.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_handup, "method 'onClick'");
    // Debouncing drops a repeat tap that arrives while the previous click is still being handled,
    // limiting duplicate submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.activTitle = null;
    target.ratingBar = null;
    target.commentsEdit = null;
  }
}
