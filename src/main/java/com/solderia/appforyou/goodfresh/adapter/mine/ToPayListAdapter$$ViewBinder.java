/*
 * Binds the eight views of a pending-payment order row into a ToPayListAdapter. bind finds each id
 * in the source view, failing with the quoted field name if one is missing, and casts the view to
 * the field's type. unbind sets every field back to null. The left button id fills order_Pay and
 * the right one fills order_Cancle; the other order adapters give these ids other roles.
 */
package com.solderia.appforyou.goodfresh.adapter.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solderia.appforyou.goodfresh.R;

public class ToPayListAdapter$$ViewBinder<T extends com.solderia.appforyou.goodfresh.adapter
        .mine.ToPayListAdapter>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair does two steps: findRequiredView rejects a missing id, then castView converts
        // the view to the declared field type. A view of the wrong kind under an id therefore
        // fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.topay_inforimage, "field 'orderImage'");
        target.orderImage = finder.castView(view, R.id.topay_inforimage, "field 'orderImage'");
        view = finder.findRequiredView(source, R.id.topay_infortime, "field 'orderTime'");
        target.orderTime = finder.castView(view, R.id.topay_infortime, "field 'orderTime'");
        view = finder.findRequiredView(source, R.id.topay_inforprice, "field 'orderPrice'");
        target.orderPrice = finder.castView(view, R.id.topay_inforprice, "field 'orderPrice'");
        view = finder.findRequiredView(source, R.id.topay_freight, "field 'order_Freight'");
        target.order_Freight = finder.castView(view, R.id.topay_freight, "field 'order_Freight'");
        view = finder.findRequiredView(source, R.id.topay_orderno, "field 'order_No'");
        target.order_No = finder.castView(view, R.id.topay_orderno, "field 'order_No'");
        view = finder.findRequiredView(source, R.id.topay_inforlayout, "field 'order_Layout'");
        target.order_Layout = finder.castView(view, R.id.topay_inforlayout, "field 'order_Layout'");
        view = finder.findRequiredView(source, R.id.order_btnleft, "field 'order_Pay'");
        target.order_Pay = finder.castView(view, R.id.order_btnleft, "field 'order_Pay'");
        view = finder.findRequiredView(source, R.id.order_btnright, "field 'order_Cancle'");
        target.order_Cancle = finder.castView(view, R.id.order_btnright, "field 'order_Cancle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the adapter's references to the last bound row's views.
        target.orderImage = null;
        target.orderTime = null;
        target.orderPrice = null;
        target.order_Freight = null;
        target.order_No = null;
        target.order_Layout = null;
        target.order_Pay = null;
        target.order_Cancle = null;
    }
}
