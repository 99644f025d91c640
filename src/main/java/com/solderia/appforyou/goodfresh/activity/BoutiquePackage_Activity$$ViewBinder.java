/*
 * Binds the activity's view fields and click handling from its layout. bind looks up each required
 * id in source, casts the view to the field's type and stores it on target, and unbind clears the
 * same thirteen fields. Five ids get a click listener, and every one of them forwards to
 * target.setBackClick, which then switches on the clicked view's id. Two of those five, the sort
 * and age header layouts, are wired for clicks only and get no field.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.solderia.appforyou.goodfresh.R;

public class BoutiquePackage_Activity$$ViewBinder<T extends BoutiquePackage_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.bp_BGArl, "field 'mBGARefreshLayout'");
    target.mBGARefreshLayout = finder.castView(view, R.id.bp_BGArl, "field 'mBGARefreshLayout'");
    view = finder.findRequiredView(source, R.id.bp_rv, "field 'mRV'");
    target.mRV = finder.castView(view, R.id.bp_rv, "field 'mRV'");
    view = finder.findRequiredView(source, R.id.all_title, "field 'textView'");
    target.textView = finder.castView(view, R.id.all_title, "field 'textView'");
    view = finder.findRequiredView(source, R.id.all_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.all_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.all_back, "field 'all_back' and method 'setBackClick'");
    target.all_back = finder.castView(view, R.id.all_back, "field 'all_back'");
    // The debouncing listener ignores further clicks until a re-enable task it posts to the main
    // thread has run, so a quick double tap on back reaches setBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catering_sort_tv, "field 'sort_Tv'");
    target.sort_Tv = finder.castView(view, R.id.catering_sort_tv, "field 'sort_Tv'");
    view = finder.findRequiredView(source, R.id.catering_sort_image, "field 'sort_Image'");
    target.sort_Image = finder.castView(view, R.id.catering_sort_image, "field 'sort_Image'");
    view = finder.findRequiredView(source, R.id.catering_age_tv, "field 'age_Tv'");
    target.age_Tv = finder.castView(view, R.id.catering_age_tv, "field 'age_Tv'");
    view = finder.findRequiredView(source, R.id.catering_age_image, "field 'age_Image'");
    target.age_Image = finder.castView(view, R.id.catering_age_image, "field 'age_Image'");
    // The choice layouts pass their own ids to setBackClick, which has no case for them, so a tap
    // there only reaches its default branch.
    view = finder.findRequiredView(source, R.id.catering_sort_choicelayout, "field 'sort_ChoiceLayout' and method 'setBackClick'");
    target.sort_ChoiceLayout = finder.castView(view, R.id.catering_sort_choicelayout, "field 'sort_ChoiceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catering_sort_list, "field 'sort_listView'");
    target.sort_listView = finder.castView(view, R.id.catering_sort_list, "field 'sort_listView'");
    view = finder.findRequiredView(source, R.id.catering_age_choicelayout, "field 'age_ChoiceLayout' and method 'setBackClick'");
    target.age_ChoiceLayout = finder.castView(view, R.id.catering_age_choicelayout, "field 'age_ChoiceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catering_age_list, "field 'age_listView'");
    target.age_listView = finder.castView(view, R.id.catering_age_list, "field 'age_listView'");
    // The header layouts are bound for the click alone, and setBackClick uses their ids to open or
    // close the matching choice panel.
    view = finder.findRequiredView(source, R.id.catering_sortlayout, "method 'setBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.catering_agelayout, "method 'setBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBackClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity no longer holds these views after unbinding;
   * the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBGARefreshLayout = null;
    target.mRV = null;
    target.textView = null;
    target.imageView = null;
    target.all_back = null;
    target.sort_Tv = null;
    target.sort_Image = null;
    target.age_Tv = null;
    target.age_Image = null;
    target.sort_ChoiceLayout = null;
    target.sort_listView = null;
    target.age_ChoiceLayout = null;
    target.age_listView = null;
  }
}
