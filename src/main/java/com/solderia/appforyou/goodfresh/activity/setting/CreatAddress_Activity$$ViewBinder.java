/*
 * Connects CreatAddress_Activity to its layout. bind fills six fields from required views: the
 * title, the area label, the receiver, phone and detail-address inputs, and the default-address
 * checkbox. It attaches debouncing listeners that forward to creatClick from the area label, the
 * back control and the save button. unbind nulls the six fields, and the listeners stay on the
 * views.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class CreatAddress_Activity$$ViewBinder<T extends CreatAddress_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commenbar_title, "field 'creatTitle'");
    target.creatTitle = finder.castView(view, R.id.commenbar_title, "field 'creatTitle'");
    // The area label is both a field and a click target, so one lookup serves both. Its
    // description names both members for the missing-view error.
    view = finder.findRequiredView(source, R.id.creatadres_area, "field 'creatArea' and method 'creatClick'");
    target.creatArea = finder.castView(view, R.id.creatadres_area, "field 'creatArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creatClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creatadres_reciever, "field 'creatReciever'");
    target.creatReciever = finder.castView(view, R.id.creatadres_reciever, "field 'creatReciever'");
    view = finder.findRequiredView(source, R.id.creatadres_tell, "field 'creatTell'");
    target.creatTell = finder.castView(view, R.id.creatadres_tell, "field 'creatTell'");
    view = finder.findRequiredView(source, R.id.creatadres_adres, "field 'creatAdres'");
    target.creatAdres = finder.castView(view, R.id.creatadres_adres, "field 'creatAdres'");
    view = finder.findRequiredView(source, R.id.address_checkbox, "field 'creatChecked'");
    target.creatChecked = finder.castView(view, R.id.address_checkbox, "field 'creatChecked'");
    // Three views share creatClick, which tells them apart by id. The debouncing listener damps
    // rapid repeat taps before they reach it.
    view = finder.findRequiredView(source, R.id.commenbar_back, "method 'creatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creatClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creatadres_save, "method 'creatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creatClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.creatTitle = null;
    target.creatArea = null;
    target.creatReciever = null;
    target.creatTell = null;
    target.creatAdres = null;
    target.creatChecked = null;
  }
}
