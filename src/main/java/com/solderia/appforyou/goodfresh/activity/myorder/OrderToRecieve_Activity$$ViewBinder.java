/*
 * Connects the to-receive order screen to its layout. bind finds each required view by ID in
 * source, casts it into the matching field of the target, and routes clicks on the back button to
 * target.onClick; unbind clears those fields again.
 */
package com.solderia.appforyou.goodfresh.activity.myorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solderia.appforyou.goodfresh.R;

public class OrderToRecieve_Activity$$ViewBinder<T extends OrderToRecieve_Activity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commenbar_title, "field 'activTitle'");
        target.activTitle = finder.castView(view,R.id.commenbar_title,"field 'activTitle'");
        view = finder.findRequiredView(source,R.id.torecieve_listlayout,"field 'listLayout'");
        target.listLayout = finder.castView(view,R.id.torecieve_listlayout,"field 'listLayout'");
        view = finder.findRequiredView(source, R.id.torecieve_listview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view,R.id.torecieve_listview,"field 'recyclerView'");
        // The back button gets no field, only a listener. The DebouncingOnClickListener ignores
        // further clicks until it re-enables itself on the main thread, so a quick double tap
        // calls onClick once.
        view = finder.findRequiredView(source,R.id.commenbar_back,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three fields are cleared; the back button's listener stays on its view.
        target.activTitle = null;
        target.listLayout = null;
        target.recyclerView = null;
    }
}
