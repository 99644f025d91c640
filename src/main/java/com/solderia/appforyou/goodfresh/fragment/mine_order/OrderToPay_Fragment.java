/*
 * Shows the to-pay orders in a plain ListView with an empty-state view, rather than extending the
 * RecyclerView-based base list fragment that the other order tabs use. ToPayPresenter_Order gets
 * the list, the fragment's handler and the hosting activity as a BaseView. Each resume makes the
 * list visible again and asks the presenter for page 1. Messages on the handler then either reload
 * the same way (0) or swap the list for the empty view (1).
 */
package com.solderia.appforyou.goodfresh.fragment.mine_order;

import BaseView.BaseView;

import Presenter.imp.mine.ToPayPresenter_Order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solderia.appforyou.goodfresh.R;

/**
 * 我的订单 - 待付款 (same presenter and adapter as OrderToPay_Activity)
 */
public class OrderToPay_Fragment extends Fragment {
    private ListView listView;
    private View emptyView;
    private ToPayPresenter_Order presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_topay, container, false);
        listView = (ListView) view.findViewById(R.id.order_frag_listview);
        emptyView = view.findViewById(R.id.order_frag_empty);
        // The handler is a field initializer, so it already exists when it is passed here. The
        // cast requires the hosting activity to implement BaseView, or view creation fails with
        // ClassCastException.
        presenter = new ToPayPresenter_Order(getActivity(), listView, handler, (BaseView) getActivity());
        presenter.setListener();
        return view;
    }

    /**
     * 每次回到页面都从第一页重新加载
     */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    /**
     * The visibility is reset first, so a tab that showed the empty view last time shows its list
     * again before the new page arrives.
     */
    private void reload() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // refreshList is called before the page-1 request, and paging starts at 1, not 0.
        presenter.refreshList();
        presenter.getListData(1);
    }

    /**
     * 0 刷新(撤销订单后), 1 无数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 takes the same path as onResume. Any what other than 0 or 1 is
                // ignored.
                case 0:
                    reload();
                    break;
                case 1:
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
