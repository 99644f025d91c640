/*
 * Connects the SMS code screen to its layout. bind finds each required view by ID and casts it
 * into the target's field. The resend button, the next button and the back button each get a
 * debouncing listener that calls target.certifiClick, which tells them apart by view ID. unbind
 * clears the four fields.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class Regist_Certificate_Activity$$ViewBinder<T extends Regist_Certificate_Activity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.commenbar_title, "field 'certifiTitle'");
        target.certifiTitle = finder.castView(view,R.id.commenbar_title,"field 'certifiTitle'");
        // This view is both a field and a click source, so the listener is set on the same view
        // object that was just cast into timeButton.
        view = finder.findRequiredView(source,R.id.certificode_pardon,"field 'timeButton' and method 'certifiClick'");
        target.timeButton = finder.castView(view,R.id.certificode_pardon,"field 'timeButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.certifiClick(view);
            }
        });
        view = finder.findRequiredView(source,R.id.certificate_next,"field 'nextBtn' and method 'certifiClick'");
        target.nextBtn = finder.castView(view,R.id.certificate_next,"field 'nextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.certifiClick(view);
            }
        });
        view = finder.findRequiredView(source,R.id.certificode_edit,"field 'certifiCode'");
        target.certifiCode = finder.castView(view,R.id.certificode_edit,"field 'certifiCode'");
        // The back button only gets a listener and no field, so unbind leaves it untouched.
        view = finder.findRequiredView(source,R.id.commenbar_back,"method 'certifiClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.certifiClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.certifiTitle = null;
        target.timeButton = null;
        target.nextBtn = null;
        target.certifiCode = null;
    }
}
