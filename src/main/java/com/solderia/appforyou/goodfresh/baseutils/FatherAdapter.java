/*
 * Base ListView adapter over a caller-supplied List. Count and item come straight from the list,
 * the position serves as the id, and getView() hands the possibly null convertView unchanged to
 * the subclass's CreatView().
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：子类在 CreatView 里自己处理 convertView
 */
public abstract class FatherAdapter<T> extends BaseAdapter {
    /**
     * Public and not copied, so changes to it appear after notifyDataSetChanged(). It must not be
     * null, since getCount() reads its size.
     */
    public List<T> list;
    protected Context context;
    protected LayoutInflater inflater;

    public FatherAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return CreatView(position, convertView, parent);
    }

    public abstract View CreatView(int position, View convertView, ViewGroup parent);
}
