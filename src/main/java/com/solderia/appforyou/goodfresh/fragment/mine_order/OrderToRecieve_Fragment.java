/*
 * Fills the to-receive tab of the order list. Its base fragment gets a ToRecieveListAdapter and a
 * ToRecievePresenter that share the inherited dataList and the handler the base passes in.
 */
package com.solderia.appforyou.goodfresh.fragment.mine_order;

import Presenter.imp.myorder.OrderListPresenter;
import Presenter.imp.myorder.ToRecievePresenter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.solderia.appforyou.goodfresh.adapter.mine.ToRecieveListAdapter;

/**
 * 我的订单 - 待收货 (same presenter and adapter as OrderToRecieve_Activity)
 */
public class OrderToRecieve_Fragment extends OrderList_Fragment {

    @Override
    protected RecyclerView.Adapter createAdapter(Handler handler) {
        return new ToRecieveListAdapter(dataList, getActivity(), handler);
    }

    @Override
    protected OrderListPresenter createPresenter(RecyclerView.Adapter adapter, Handler handler) {
        // Unlike the to-evaluate presenter, this constructor takes the adapter before dataList.
        // The cast needs the adapter that createAdapter built.
        return new ToRecievePresenter(getActivity(), (ToRecieveListAdapter) adapter, dataList, handler);
    }
}
