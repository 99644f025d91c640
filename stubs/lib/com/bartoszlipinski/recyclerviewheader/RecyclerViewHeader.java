package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the RecyclerViewHeader library (com.bartoszlipinski.recyclerviewheader 1.x): only the members
 * this app calls. A header laid over the top of a vertical RecyclerView: attachTo puts the RecyclerView and
 * the header into one FrameLayout, keeps the first item below the header and moves the header up as the
 * list scrolls.
 */
public class RecyclerViewHeader extends RelativeLayout {

    private RecyclerView recycler;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static RecyclerViewHeader fromXml(Context context, int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context, null);
        View.inflate(context, layoutRes, header);
        return header;
    }

    public void attachTo(RecyclerView recyclerView) {
        recycler = recyclerView;
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        int index = parent.indexOfChild(recyclerView);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frame = new FrameLayout(recyclerView.getContext());
        frame.addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frame.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        parent.addView(frame, index, params);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = getHeight();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View first = recyclerView.getChildAt(0);
                if (first == null) {
                    setTranslationY(0);
                } else if (recyclerView.getChildAdapterPosition(first) == 0) {
                    setTranslationY(recyclerView.getLayoutManager().getDecoratedTop(first));
                } else {
                    setTranslationY(-getHeight());
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && recycler != null) {
            // the first item's offset is the header's height
            recycler.invalidateItemDecorations();
        }
    }
}
