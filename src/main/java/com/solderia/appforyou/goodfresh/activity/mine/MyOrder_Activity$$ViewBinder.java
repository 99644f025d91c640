/*
 * Attaches the order-list screen's views to a MyOrder_Activity. bind looks up each required view
 * by id and casts it into its field: the title, the view pager, four tab labels and four tab
 * marker images. It routes back-button clicks to orderClick through a debouncing listener. unbind
 * nulls all ten fields. The tab labels get no listener here; MyOrder_Activity attaches its own in
 * tvChecked.
 */
package com.solderia.appforyou.goodfresh.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class MyOrder_Activity$$ViewBinder<T extends com.solderia.appforyou.goodfresh.activity.mine.MyOrder_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
    target.activTitle = finder.castView(view, R.id.commenbar_title, "field 'activTitle'");
    // The field is typed ViewPager, so the view at this id must be a ViewPager. A mismatch makes
    // bind fail with this description in the message.
    view = finder.findRequiredView(source, R.id.myorder_viewpager, "field 'orderViewPager'");
    target.orderViewPager = finder.castView(view, R.id.myorder_viewpager, "field 'orderViewPager'");
    view = finder.findRequiredView(source, R.id.myorder_topay, "field 'tv_ToPay'");
    target.tv_ToPay = finder.castView(view, R.id.myorder_topay, "field 'tv_ToPay'");
    view = finder.findRequiredView(source, R.id.myorder_torecieve, "field 'tv_ToRecieve'");
    target.tv_ToRecieve = finder.castView(view, R.id.myorder_torecieve, "field 'tv_ToRecieve'");
    view = finder.findRequiredView(source, R.id.myorder_toevaluate, "field 'tv_ToEvaluate'");
    target.tv_ToEvaluate = finder.castView(view, R.id.myorder_toevaluate, "field 'tv_ToEvaluate'");
    view = finder.findRequiredView(source, R.id.myorder_finish, "field 'tv_Finish'");
    target.tv_Finish = finder.castView(view, R.id.myorder_finish, "field 'tv_Finish'");
    // The marker images pair with the labels above in tab order: to pay, to receive, to evaluate,
    // finished. MyOrder_Activity builds its index-ordered lists in that same order.
    view = finder.findRequiredView(source, R.id.myorder_topay_image, "field 'img_ToPay'");
    target.img_ToPay = finder.castView(view, R.id.myorder_topay_image, "field 'img_ToPay'");
    view = finder.findRequiredView(source, R.id.myorder_torecieve_image, "field 'img_ToRecieve'");
    target.img_ToRecieve = finder.castView(view, R.id.myorder_torecieve_image, "field 'img_ToRecieve'");
    view = finder.findRequiredView(source, R.id.myorder_toevaluate_image, "field 'img_ToEveluate'");
    target.img_ToEveluate = finder.castView(view, R.id.myorder_toevaluate_image, "field 'img_ToEveluate'");
    view = finder.findRequiredView(source, R.id.myorder_finish_image, "field 'img_Finish'");
    target.img_Finish = finder.castView(view, R.id.myorder_finish_image, "field 'img_Finish'");
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'orderClick'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches orderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.orderClick(p0);
      }
    });
  }

  /**
   * Only the references are cleared; the back button keeps the listener set in bind.
   */
  @Override public void unbind(T target) {
    target.activTitle = null;
    target.orderViewPager = null;
    target.tv_ToPay = null;
    target.tv_ToRecieve = null;
    target.tv_ToEvaluate = null;
    target.tv_Finish = null;
    target.img_ToPay = null;
    target.img_ToRecieve = null;
    target.img_ToEveluate = null;
    target.img_Finish = null;
  }
}
