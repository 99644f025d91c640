/*
 * Connects ChangePass_Activity to its layout. bind fills the three password inputs and the title
 * from required views. It gives both the back control and the confirm button a debouncing listener
 * that forwards to passOnclick, which tells the two apart by view id. unbind nulls the four fields
 * but leaves the listeners on the views.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class ChangePass_Activity$$ViewBinder<T extends ChangePass_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pass_old, "field 'oldEdit'");
    target.oldEdit = finder.castView(view, R.id.pass_old, "field 'oldEdit'");
    view = finder.findRequiredView(source, R.id.pass_new, "field 'newEdit'");
    target.newEdit = finder.castView(view, R.id.pass_new, "field 'newEdit'");
    view = finder.findRequiredView(source, R.id.pass_confirm, "field 'confirmEdit'");
    target.confirmEdit = finder.castView(view, R.id.pass_confirm, "field 'confirmEdit'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'passOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.passOnclick(p0);
      }
    });
    // The same local variable is reused here. The confirm button shares its handler with the back
    // control, so passOnclick has to handle both ids.
    view = finder.findRequiredView(source, R.id.changepass_sure, "method 'passOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.passOnclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.oldEdit = null;
    target.newEdit = null;
    target.confirmEdit = null;
    target.activTitle = null;
  }
}
