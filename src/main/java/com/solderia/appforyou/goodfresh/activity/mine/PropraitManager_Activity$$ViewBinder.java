/*
 * Connects the activity's crop image view and its four buttons to their fields, and routes every
 * button's clicks to the activity's proClick, which switches on the clicked view's id.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

/**
 * Binds the five views by id; findRequiredView fails if the layout lacks any of them.
 */
public class PropraitManager_Activity$$ViewBinder<T extends PropraitManager_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.crop_ImageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.crop_ImageView, "field 'mImageView'");
    // The quoted text names the field and method in the error raised when the view is missing or
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.okBtn, "field 'mSave' and method 'proClick'");
    target.mSave = finder.castView(view, R.id.okBtn, "field 'mSave'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished dispatching, so a fast double tap runs proClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancelBtn, "field 'mCancel' and method 'proClick'");
    target.mCancel = finder.castView(view, R.id.cancelBtn, "field 'mCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rotateLeft, "field 'rotateLeft' and method 'proClick'");
    target.rotateLeft = finder.castView(view, R.id.rotateLeft, "field 'rotateLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rotateRight, "field 'rotateRight' and method 'proClick'");
    target.rotateRight = finder.castView(view, R.id.rotateRight, "field 'rotateRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proClick(p0);
      }
    });
  }

  /**
   * Clears the five view fields so the activity no longer holds the views; the click listeners set
   * in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mSave = null;
    target.mCancel = null;
    target.rotateLeft = null;
    target.rotateRight = null;
  }
}
