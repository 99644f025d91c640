/*
 * Connects Regist_Pass_Activity to its layout. The title text, password field and finish button
 * are stored in the activity's fields. Both the finish button and the common bar's back view call
 * passClick with the clicked view through a debouncing listener.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Regist_Pass_Activity$$ViewBinder<T extends Regist_Pass_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'passTitle'");
    target.passTitle = finder.<TextView>castView(view, R.id.commenbar_title, "field 'passTitle'");
    view = finder.findRequiredView(source, R.id.registpass_pass, "field 'passEdit'");
    target.passEdit = finder.<EditText>castView(view, R.id.registpass_pass, "field 'passEdit'");
    view = finder.findRequiredView(source, R.id.registpass_finish, "field 'finishBtn' and method 'passClick'");
    target.finishBtn = finder.<Button>castView(view, R.id.registpass_finish, "field 'finishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.passClick(p0);
      }
    });
    // The back view gets only a listener, so passClick must tell it apart from finishBtn by id.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'passClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.passClick(p0);
      }
    });
  }

  /**
   * Clears the three stored views; the click listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.passTitle = null;
    target.passEdit = null;
    target.finishBtn = null;
  }
}
