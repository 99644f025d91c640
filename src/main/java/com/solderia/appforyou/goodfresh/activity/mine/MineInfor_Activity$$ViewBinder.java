/*
 * Connects the profile-editing screen's views to a MineInfor_Activity. bind finds each required
 * view by id and casts it into its field. It sends clicks on the birthday button, the back button
 * and the save button to inforClick, each through a debouncing listener. unbind nulls the five
 * view fields and leaves the listeners on the views.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class MineInfor_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.mine.MineInfor_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'inforTitle'");
    target.inforTitle = finder.castView(view, R.id.commenbar_title, "field 'inforTitle'");
    view = finder.findRequiredView(source, R.id.infor_name, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.infor_name, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.infor_nickname, "field 'nickEdit'");
    target.nickEdit = finder.castView(view, R.id.infor_nickname, "field 'nickEdit'");
    // The birthday view is both a bound field and a click source, so one lookup feeds both the
    // cast and the listener. Its description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.infor_birth, "field 'birthBtn' and method 'inforClick'");
    target.birthBtn = finder.castView(view, R.id.infor_birth, "field 'birthBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.inforClick(p0);
      }
    });
    // castView casts to the field's declared type, so the layout's view for this id must be a
    // Spinner. Otherwise bind fails with this description in the message.
    view = finder.findRequiredView(source, R.id.infor_sex, "field 'sexSpinner'");
    target.sexSpinner = finder.castView(view, R.id.infor_sex, "field 'sexSpinner'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'inforClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.inforClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.infor_save, "method 'inforClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.inforClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.inforTitle = null;
    target.nameEdit = null;
    target.nickEdit = null;
    target.birthBtn = null;
    target.sexSpinner = null;
  }
}
