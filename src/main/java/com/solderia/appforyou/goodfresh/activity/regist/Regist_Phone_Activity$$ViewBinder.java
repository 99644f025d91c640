/*
 * Connects the phone-number sign-up screen to its layout. bind looks up each required view by ID
 * and casts the number field, next button and title into the target's fields. It wires the next
 * button, the back button and the agreement tip to target.phoneClick through debouncing listeners.
 * unbind clears the three fields.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Regist_Phone_Activity$$ViewBinder<T extends Regist_Phone_Activity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view ;
        view = finder.findRequiredView(source, R.id.phone_num, "field 'numEdit'");
        target.numEdit = finder.castView(view,R.id.phone_num,"field 'numEdit'");
        // The next button is both a field and a click source, so its listener is set on the same
        // view that was just cast.
        view = finder.findRequiredView(source,R.id.phone_next,"field 'nextBtn' and method 'phoneClick'");
        target.nextBtn = finder.castView(view,R.id.phone_next,"field 'nextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.phoneClick(view);
            }
        });
        view = finder.findRequiredView(source,R.id.commenbar_title,"field 'activTitle'");
        target.activTitle = finder.castView(view,R.id.commenbar_title,"field 'activTitle'");
        view = finder.findRequiredView(source,R.id.commenbar_back,"method 'phoneClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.phoneClick(view);
            }
        });
        // The tip view is only made clickable and is never stored, so unbind does not touch it.
        view = finder.findRequiredView(source,R.id.phone_tips,"method 'phoneClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.phoneClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.numEdit = null;
        target.nextBtn = null;
        target.activTitle = null;
    }
}
