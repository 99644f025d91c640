/*
 * Binds the product detail screen's views into ten fields of the target activity. Four views get
 * debounced listeners that forward to its onClick: the back icon, the add-to-cart icon and the
 * details and evaluation tab layouts. bind looks up each required view in source, casts it and
 * stores it. unbind nulls the ten fields. The activity reads these fields from its setup code
 * onward, so bind must run first.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class ToadyGoodFood_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.ToadyGoodFood_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks the id. castView fails
    // the same way if the view's type doesn't match the field.
    view = finder.findRequiredView(source, R.id.goods_in_image, "field 'mCB'");
    target.mCB = finder.castView(view, R.id.goods_in_image, "field 'mCB'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "field 'back_im' and method 'onClick'");
    target.back_im = finder.castView(view, R.id.commenbar_back, "field 'back_im'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'title_tx'");
    target.title_tx = finder.castView(view, R.id.commenbar_title, "field 'title_tx'");
    view = finder.findRequiredView(source, R.id.goods_in_name, "field 'Toady_title'");
    target.Toady_title = finder.castView(view, R.id.goods_in_name, "field 'Toady_title'");
    view = finder.findRequiredView(source, R.id.good_in_butpric, "field 'Toady_picer'");
    target.Toady_picer = finder.castView(view, R.id.good_in_butpric, "field 'Toady_picer'");
    view = finder.findRequiredView(source, R.id.cart_anim_icon_in, "field 'mAnimImageView'");
    target.mAnimImageView = finder.castView(view, R.id.cart_anim_icon_in, "field 'mAnimImageView'");
    view = finder.findRequiredView(source, R.id.toady_in_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.toady_in_pager, "field 'mViewPager'");
    // This view is both stored and clicked. After a successful add, the activity's cart animation
    // replaces this listener, so later taps no longer reach onClick.
    view = finder.findRequiredView(source, R.id.good_in_add, "field 'mCart_Add' and method 'onClick'");
    target.mCart_Add = finder.castView(view, R.id.good_in_add, "field 'mCart_Add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.good_lin1, "field 'good_lin1'");
    target.good_lin1 = finder.castView(view, R.id.good_lin1, "field 'good_lin1'");
    view = finder.findRequiredView(source, R.id.good_lin2, "field 'good_lin2'");
    target.good_lin2 = finder.castView(view, R.id.good_lin2, "field 'good_lin2'");
    // The two tab layouts are looked up only to attach listeners. They have no fields, so unbind
    // skips them.
    view = finder.findRequiredView(source, R.id.goods_detailslayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_evaluationlayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled. Listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.mCB = null;
    target.back_im = null;
    target.title_tx = null;
    target.Toady_title = null;
    target.Toady_picer = null;
    target.mAnimImageView = null;
    target.mViewPager = null;
    target.mCart_Add = null;
    target.good_lin1 = null;
    target.good_lin2 = null;
  }
}
