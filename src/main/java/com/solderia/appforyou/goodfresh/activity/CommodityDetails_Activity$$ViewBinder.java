/*
 * Binds CommodityDetails_Activity's twelve annotated view fields to views found by id, and wires
 * click handling for four views. bind looks up each required view and casts it to its field type.
 * good_add, commenbar_back, detail_layout and evaluation_layout each get a debounced listener that
 * passes the view to click, which switches on the id. The last three are looked up only for their
 * listeners and are not stored. unbind nulls the twelve fields and leaves the listeners attached.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.solderia.appforyou.goodfresh.R;

public class CommodityDetails_Activity$$ViewBinder<T extends CommodityDetails_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field or method if the id is missing, so
    // the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.goods_detail_image, "field 'mCCB'");
    target.mCCB = finder.castView(view, R.id.goods_detail_image, "field 'mCCB'");
    view = finder.findRequiredView(source, R.id.cart_anim_icon, "field 'mAnimImageView'");
    target.mAnimImageView = finder.castView(view, R.id.cart_anim_icon, "field 'mAnimImageView'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'mtitle'");
    target.mtitle = finder.castView(view, R.id.commenbar_title, "field 'mtitle'");
    view = finder.findRequiredView(source, R.id.goods_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.goods_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.good_lins1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.good_lins1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.good_lins2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.good_lins2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.good_data_but1, "field 'mButton1'");
    target.mButton1 = finder.castView(view, R.id.good_data_but1, "field 'mButton1'");
    view = finder.findRequiredView(source, R.id.good_data_but2, "field 'mButton2'");
    target.mButton2 = finder.castView(view, R.id.good_data_but2, "field 'mButton2'");
    view = finder.findRequiredView(source, R.id.good_data_but3, "field 'mButton3'");
    target.mButton3 = finder.castView(view, R.id.good_data_but3, "field 'mButton3'");
    view = finder.findRequiredView(source, R.id.good_data_but4, "field 'mButton4'");
    target.mButton4 = finder.castView(view, R.id.good_data_but4, "field 'mButton4'");
    view = finder.findRequiredView(source, R.id.good_data_butpric, "field 'mPriceButton'");
    target.mPriceButton = finder.castView(view, R.id.good_data_butpric, "field 'mPriceButton'");
    view = finder.findRequiredView(source, R.id.good_add, "field 'mAdd' and method 'click'");
    target.mAdd = finder.castView(view, R.id.good_add, "field 'mAdd'");
    // The activity later replaces this listener on mAdd when its add-to-cart animation ends, and
    // from then on taps on mAdd no longer reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // commenbar_back has no field; the view is looked up only so the listener can be attached.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    // The two tab layouts share the same click method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.detail_layout, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluation_layout, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCCB = null;
    target.mAnimImageView = null;
    target.mtitle = null;
    target.mViewPager = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.mButton1 = null;
    target.mButton2 = null;
    target.mButton3 = null;
    target.mButton4 = null;
    target.mPriceButton = null;
    target.mAdd = null;
  }
}
