/*
 * Serves each view in the given list as one page. instantiateItem adds the view and returns the
 * view itself as the page key. That is why isViewFromObject can compare by identity and
 * destroyItem can remove the key directly.
 */
package com.solderia.appforyou.goodfresh.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 商品详情页ViewPager的Adapter：每一页就是传入的一个View（图文详情、评价列表）
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> mViews;

    public MyViewPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can belong to only one parent, so a page's view must have been removed by
        // destroyItem before it is added again.
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
