/*
 * Connects OrderFinish_Activity to its layout: bind looks up the title text, the refresh layout
 * and the list by id, casts each into the matching target field, and routes taps on the back bar
 * button to target.onClick, while unbind clears the three fields again.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class OrderFinish_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.myorder.OrderFinish_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking one of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.finish_listlayout, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.finish_listlayout, "field 'listLayout'");
    view = finder.findRequiredView(source, R.id.finish_listview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.finish_listview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the tapped view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the back button keeps its listener.
    target.activTitle = null;
    target.listLayout = null;
    target.recyclerView = null;
  }
}
