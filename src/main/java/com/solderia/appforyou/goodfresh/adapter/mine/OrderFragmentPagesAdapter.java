/*
 * Pages the order tabs: position n shows fragments.get(n), so tab order is the list order.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的订单ViewPager的Adapter：待付款、待收货、待评价、已完成四个Fragment
 */
public class OrderFragmentPagesAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public OrderFragmentPagesAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment yet for the
        // position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
