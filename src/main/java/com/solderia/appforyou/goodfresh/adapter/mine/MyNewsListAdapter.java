/*
 * Shows the user's news messages in a list built on Meadapter. getItemResource names the row
 * layout. The list and context come from the base class through the constructor. CreatView binds
 * the row's two text views into this adapter's fields through ButterKnife, then fills them with
 * the content and time of the item at that position.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.Meadapter;
import com.solderia.appforyou.goodfresh.bean.MyNewsBean;

import java.util.List;

public class MyNewsListAdapter extends Meadapter<MyNewsBean.ResultEntity.ListEntity> {
    @Bind(R.id.news_item_time)
    TextView newsTime;
    @Bind(R.id.news_item_content)
    TextView newsContent;

    public MyNewsListAdapter(List<MyNewsBean.ResultEntity.ListEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public View CreatView(int position, View convertView, ViewGroup parent) {
        // The views are bound into adapter fields, not a per-row holder, so they point at the row
        // most recently passed in and must be rebound before each use, as here.
        ButterKnife.bind(this, convertView);
        MyNewsBean.ResultEntity.ListEntity bean = list.get(position);
        newsContent.setText(bean.getContent());
        newsTime.setText(bean.getWordTime());
        return convertView;
    }

    @Override
    public int getItemResource() {
        return R.layout.acti_mynews_item;
    }
}
