/*
 * Connects the password-recovery layout to LostPass_Activity. bind finds six views by id and
 * stores them in the target's fields. Clicks on the send-code button, the finish button and the
 * back view all go to lostClick, which picks its action by view id. unbind nulls the six fields
 * but leaves the listeners attached.
 */
package com.solderia.appforyou.goodfresh.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.customview.TimeButton;

public class LostPass_Activity$$ViewBinder<T extends LostPass_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to be present in the source, so a layout without one of these
    // ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.lostpass_phone, "field 'phoneNum'");
    target.phoneNum = finder.<EditText>castView(view, R.id.lostpass_phone, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.lostpass_pass, "field 'userPass'");
    target.userPass = finder.<EditText>castView(view, R.id.lostpass_pass, "field 'userPass'");
    view = finder.findRequiredView(source, R.id.lostpass_code, "field 'phoneCode'");
    target.phoneCode = finder.<EditText>castView(view, R.id.lostpass_code, "field 'phoneCode'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'textTitle'");
    target.textTitle = finder.<TextView>castView(view, R.id.commenbar_title, "field 'textTitle'");
    // The send view is cast to TimeButton, so the layout must declare that view type at this id or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.lostpass_send, "field 'timeButton' and method 'lostClick'");
    target.timeButton = finder.<TimeButton>castView(view, R.id.lostpass_send, "field 'timeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lostClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lostpass_finish, "field 'finishBtn' and method 'lostClick'");
    target.finishBtn = finder.<Button>castView(view, R.id.lostpass_finish, "field 'finishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lostClick(p0);
      }
    });
    // The back view is wired only for its click; no field keeps it.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'lostClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lostClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.phoneNum = null;
    target.userPass = null;
    target.phoneCode = null;
    target.textTitle = null;
    target.timeButton = null;
    target.finishBtn = null;
  }
}
