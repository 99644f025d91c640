/*
 * Narrows FatherAdapter so CreatView() never gets a null view: a row is inflated from
 * getItemResource() only when the ListView has no view to recycle, and otherwise the recycled one
 * is reused.
 */
package com.solderia.appforyou.goodfresh.baseutils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView 适配器基类：行布局由 getItemResource() 给出，CreatView 负责填充
 */
public abstract class Meadapter<T> extends FatherAdapter<T> {

    public Meadapter(List<T> list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(getItemResource(), parent, false);
        }
        return CreatView(position, convertView, parent);
    }

    public abstract int getItemResource();
}
