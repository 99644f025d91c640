package jp.wasabeef.recyclerview.adapters;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter (recyclerview-animators): hands
 * on to the served jp.wasabeef:recyclerview-animators:1.1.0, whose class sits in ...animators.adapters.
 * Only the constructor this app calls, and the wrapped adapter's notify calls passed on to the list, which
 * the served 1.1.0 leaves out.
 */
public class SlideInBottomAnimationAdapter
        extends jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter {

    private final RecyclerView.Adapter<?> adapter;

    public SlideInBottomAnimationAdapter(RecyclerView.Adapter<?> adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
