/*
 * Binds the two text views of a news row into a MyNewsListAdapter. bind looks up each id in the
 * source view, requiring that it exist, and casts it into the matching field. unbind clears both
 * fields. The quoted strings name the field in the error raised when a view is missing.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solderia.appforyou.goodfresh.R;

public class MyNewsListAdapter$$ViewBinder<T extends com.solderia.appforyou.goodfresh.adapter
        .mine.MyNewsListAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_item_time, "field 'newsTime'");
        target.newsTime = finder.castView(view, R.id.news_item_time, "field 'newsTime'");
        view = finder.findRequiredView(source, R.id.news_item_content, "field 'newsContent'");
        target.newsContent = finder.castView(view, R.id.news_item_content, "field 'newsContent'");
    }

    @Override
    public void unbind(T target) {
        target.newsTime = null;
        target.newsContent = null;
    }
}
