/*
 * Connects MyNews_Activity to its layout: bind looks up the title text, the refresh layout and the
 * list view by resource id and casts each into the matching field. It also sends clicks on the
 * back button to newsOnclick through a debouncing listener, and unbind clears the three view
 * fields again.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solderia.appforyou.goodfresh.R;

public class MyNews_Activity$$ViewBinder<T extends MyNews_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so each of these ids must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'newsTitle'");
    target.newsTitle = finder.castView(view, R.id.commenbar_title, "field 'newsTitle'");
    view = finder.findRequiredView(source, R.id.news_listlayout, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.news_listlayout, "field 'listLayout'");
    view = finder.findRequiredView(source, R.id.news_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.news_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'newsOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.newsOnclick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listener set in bind stays on the back
   * button.
   */
  @Override public void unbind(T target) {
    target.newsTitle = null;
    target.listLayout = null;
    target.listView = null;
  }
}
