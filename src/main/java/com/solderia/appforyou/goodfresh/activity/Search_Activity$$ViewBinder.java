/*
 * Binds the search screen's views into fields of the target activity and sends clicks on the
 * search button, search box and back button to its one click handler. Each listener is
 * ButterKnife's debounced listener, so a quick second tap is dropped. bind looks up each required
 * view in source, casts it and stores it. unbind clears the three stored fields. bind must run
 * before the activity reads these fields.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Search_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.Search_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field for ButterKnife's error message, which is raised if the view
    // is missing from the layout or has the wrong type.
    view = finder.findRequiredView(source, R.id.search_rl, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.search_rl, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'hanppenOnclick'");
    target.searchTV = finder.castView(view, R.id.search_tv, "field 'searchTV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hanppenOnclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_edit, "field 'all_edit' and method 'hanppenOnclick'");
    target.all_edit = finder.castView(view, R.id.search_edit, "field 'all_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hanppenOnclick(p0);
      }
    });
    // The back button gets only a listener, not a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.search_back, "method 'hanppenOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hanppenOnclick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The listeners set in bind stay on the views.
    target.mRecyclerView = null;
    target.searchTV = null;
    target.all_edit = null;
  }
}
