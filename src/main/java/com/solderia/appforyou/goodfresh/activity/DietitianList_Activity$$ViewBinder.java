/*
 * Connects DietitianList_Activity's view fields and its initClick handler to the views of an
 * inflated layout. bind looks each id up in source through the Finder and casts it into the
 * matching field. It also puts a DebouncingOnClickListener on five clickable views, and each one
 * forwards to target.initClick. unbind clears the eleven view fields so the activity stops holding
 * the views, but it leaves the listeners on the views.
 */
package com.solderia.appforyou.goodfresh.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class DietitianList_Activity$$ViewBinder<T extends DietitianList_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * or method when the id is missing from source. The order of lookups does not matter to the
   * result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.acti_dt_rv, "field 'mRelv'");
    target.mRelv = finder.castView(view, R.id.acti_dt_rv, "field 'mRelv'");
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.commenbar_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.acti_dt_BGAR_fl, "field 'mFreshLayout'");
    target.mFreshLayout = finder.castView(view, R.id.acti_dt_BGAR_fl, "field 'mFreshLayout'");
    view = finder.findRequiredView(source, R.id.dietitian_title_tv, "field 'title_Tv'");
    target.title_Tv = finder.castView(view, R.id.dietitian_title_tv, "field 'title_Tv'");
    view = finder.findRequiredView(source, R.id.dietitian_title_image, "field 'title_Image'");
    target.title_Image = finder.castView(view, R.id.dietitian_title_image, "field 'title_Image'");
    view = finder.findRequiredView(source, R.id.dietitian_professional_tv, "field 'professional_Tv'");
    target.professional_Tv = finder.castView(view, R.id.dietitian_professional_tv, "field 'professional_Tv'");
    view = finder.findRequiredView(source, R.id.dietitian_professional_image, "field 'professional_Image'");
    target.professional_Image = finder.castView(view, R.id.dietitian_professional_image, "field 'professional_Image'");
    // This view both fills a field and takes a click listener. castView returns the typed view for
    // the field, while the listener is set on the plain View that was found.
    view = finder.findRequiredView(source, R.id.dietitian_title_choicelayout, "field 'title_ChoiceLayout' and method 'initClick'");
    target.title_ChoiceLayout = finder.castView(view, R.id.dietitian_title_choicelayout, "field 'title_ChoiceLayout'");
    // The debouncing listener ignores further clicks until its reset has run on the main thread. A
    // fast double tap therefore reaches initClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.initClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dietitian_title_list, "field 'title_List'");
    target.title_List = finder.castView(view, R.id.dietitian_title_list, "field 'title_List'");
    view = finder.findRequiredView(source, R.id.dietitian_professional_choicelayout, "field 'professional_ChoiceLayout' and method 'initClick'");
    target.professional_ChoiceLayout = finder.castView(view, R.id.dietitian_professional_choicelayout, "field 'professional_ChoiceLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.initClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dietitian_professional_list, "field 'professional_List'");
    target.professional_List = finder.castView(view, R.id.dietitian_professional_list, "field 'professional_List'");
    // The back button and the two header layouts get only a click listener and no field, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'initClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.initClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dietitian_titlelayout, "method 'initClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.initClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dietitian_professionallayout, "method 'initClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.initClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that bind assigned; the listener-only views have no field to null.
   */
  @Override public void unbind(T target) {
    target.mRelv = null;
    target.mTitle = null;
    target.mFreshLayout = null;
    target.title_Tv = null;
    target.title_Image = null;
    target.professional_Tv = null;
    target.professional_Image = null;
    target.title_ChoiceLayout = null;
    target.title_List = null;
    target.professional_ChoiceLayout = null;
    target.professional_List = null;
  }
}
