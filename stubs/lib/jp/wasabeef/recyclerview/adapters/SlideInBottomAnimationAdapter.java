package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter (recyclerview-animators): hands
 * on to the served jp.wasabeef:recyclerview-animators:1.1.0, whose class sits in ...animators.adapters.
 * Only the constructor this app calls.
 */
public class SlideInBottomAnimationAdapter
        extends jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter {

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
