/*
 * Generated ButterKnife binder for AboutApp_Activity. It looks up the title and version views by
 * id, casts them into the target's fields, and routes the back button to target.onClick. unbind
 * clears only the two fields; the click listener stays on the view.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class AboutApp_Activity$$ViewBinder<T extends AboutApp_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.<TextView>castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.about_version, "field 'versionText'");
    target.versionText = finder.<TextView>castView(view, R.id.about_version, "field 'versionText'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps that arrive before the current one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.activTitle = null;
    target.versionText = null;
  }
}
