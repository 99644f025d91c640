/*
 * Reads the theme's list divider drawable once, then works in two RecyclerView passes.
 * getItemOffsets reserves the drawable's intrinsic height below every item, and onDraw paints the
 * drawable into that gap for each attached child across the padded width.
 */
package com.solderia.appforyou.goodfresh.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分割线：在竖直列表的每一项下面画一条主题的 android:listDivider
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds one attribute only, so it is read at index 0 below.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    /**
     * Every list that uses this is vertical: callers pass LinearLayoutManager.VERTICAL (1), and
     * the divider is always drawn as a horizontal line under each row.
     */
    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // TypedArray objects are shared and must be recycled once read.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width minus its left and right padding, so it lines up with
        // padded content.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin, in the gap getItemOffsets adds. mDivider
            // must be non-null here, so the theme has to define listDivider.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    //每一项下方留出分割线的高度
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
