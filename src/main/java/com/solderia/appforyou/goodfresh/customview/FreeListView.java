package com.solderia.appforyou.goodfresh.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在ScrollView里的ListView：按全部条目的高度测量，不再自己滚动（确认订单的商品列表）
 */
public class FreeListView extends ListView {

    public FreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures with an AT_MOST height so large that every row fits, so the list is as tall as
     * all its rows and the enclosing page does the scrolling.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
