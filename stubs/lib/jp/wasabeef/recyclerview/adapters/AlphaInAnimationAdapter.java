package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter (recyclerview-animators): hands on to
 * the served jp.wasabeef:recyclerview-animators:1.1.0, whose class sits in ...animators.adapters.
 * Only the constructor this app calls.
 */
public class AlphaInAnimationAdapter extends jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter {

    public AlphaInAnimationAdapter(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
