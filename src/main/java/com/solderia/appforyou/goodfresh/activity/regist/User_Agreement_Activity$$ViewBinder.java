/*
 * Wires User_Agreement_Activity to its layout. bind looks up the title and the web view by id,
 * casts them into the activity's fields, and sends clicks on the back control to agreeClick.
 * unbind clears the two fields again. Every lookup is required, so a layout that lacks one of
 * these ids fails at bind time, and the quoted text names the member in that error.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class User_Agreement_Activity$$ViewBinder<T extends User_Agreement_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.agreement_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.agreement_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'agreeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.agreeClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.activTitle = null;
    target.webView = null;
  }
}
