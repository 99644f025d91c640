/*
 * Plugs the completed-order adapter and presenter into the shared order-list fragment. Both are
 * built on the parent's dataList, so they share one list.
 */
package com.solderia.appforyou.goodfresh.fragment.mine_order;

import Presenter.imp.myorder.FinishPresenter;
import Presenter.imp.myorder.OrderListPresenter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.solderia.appforyou.goodfresh.adapter.mine.FinishListAdapter;

/**
 * 我的订单 - 已完成 (same presenter and adapter as OrderFinish_Activity)
 */
public class OrderFinish_Fragment extends OrderList_Fragment {

    @Override
    protected RecyclerView.Adapter createAdapter(Handler handler) {
        return new FinishListAdapter(getActivity(), dataList);
    }

    @Override
    protected OrderListPresenter createPresenter(RecyclerView.Adapter adapter, Handler handler) {
        // The cast holds because the base passes in the adapter that createAdapter returned.
        return new FinishPresenter(getActivity(), dataList, (FinishListAdapter) adapter, handler);
    }
}
