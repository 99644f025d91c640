/*
 * Connects the login screen's layout to its activity. bind looks up six views by id in the given
 * source and stores them in the target's fields. It also attaches a listener to four views that
 * forwards every click to the target's loginClick, so that one method tells the register, login,
 * back and lost-password taps apart by view id. The last string of each lookup names the field or
 * method the view serves and labels the error the finder raises when the id is absent or of the
 * wrong type. unbind clears only the stored fields and leaves the listeners on the views.
 */
package com.solderia.appforyou.goodfresh.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_btn, "field 'registBtn' and method 'loginClick'");
    target.registBtn = finder.<Button>castView(view, R.id.commenbar_btn, "field 'registBtn'");
    // DebouncingOnClickListener suppresses clicks that arrive in a quick burst after the first, so
    // a double tap reaches loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'loginTitle'");
    target.loginTitle = finder.<TextView>castView(view, R.id.commenbar_title, "field 'loginTitle'");
    view = finder.findRequiredView(source, R.id.login_num, "field 'loginNum'");
    target.loginNum = finder.<EditText>castView(view, R.id.login_num, "field 'loginNum'");
    view = finder.findRequiredView(source, R.id.login_pass, "field 'loginPass'");
    target.loginPass = finder.<EditText>castView(view, R.id.login_pass, "field 'loginPass'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginClick'");
    target.loginBtn = finder.<Button>castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_loading, "field 'loadingLayout'");
    target.loadingLayout = finder.<RelativeLayout>castView(view, R.id.login_loading, "field 'loadingLayout'");
    // The back and lost-password views get a listener but no field, since the activity only reacts
    // to their clicks.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loss_pass, "method 'loginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.registBtn = null;
    target.loginTitle = null;
    target.loginNum = null;
    target.loginPass = null;
    target.loginBtn = null;
    target.loadingLayout = null;
  }
}
