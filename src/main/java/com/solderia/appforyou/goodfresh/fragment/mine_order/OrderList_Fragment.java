/*
 * Base for the order-status tabs. onCreateView gets an adapter and then a presenter from the
 * subclass, passes the fragment's handler to both, and puts the adapter in a vertical RecyclerView
 * with dividers. Each reload hides the empty view, then asks the presenter to refresh and load
 * page 1. Reload runs on resume, and when the tab becomes visible while resumed. Handler messages
 * start a reload or show the empty view.
 */
package com.solderia.appforyou.goodfresh.fragment.mine_order;

import Presenter.imp.myorder.OrderListPresenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单中一种状态的列表，用与对应订单页面相同的 presenter 和 adapter
 */
abstract class OrderList_Fragment extends Fragment {
    /**
     * One list instance shared with the adapter and presenter the subclass builds; reassigning it
     * would leave them on different lists.
     */
    protected List<UserOrderBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    private View emptyView;
    private OrderListPresenter presenter;

    protected abstract RecyclerView.Adapter createAdapter(Handler handler);

    protected abstract OrderListPresenter createPresenter(RecyclerView.Adapter adapter, Handler handler);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.order_frag_recycler);
        emptyView = view.findViewById(R.id.order_frag_empty);
        RecyclerView.Adapter adapter = createAdapter(handler);
        // Must come after createAdapter, because the presenter is given that adapter.
        presenter = createPresenter(adapter, handler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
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
     * 在我的订单里切到本页时也重新加载（另一页的操作可能改变了本页的订单）
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, when presenter and emptyView are still null.
        // The isResumed check skips such calls, and onResume covers the first load.
        if (isVisibleToUser && isResumed()) {
            reload();
        }
    }

    private void reload() {
        emptyView.setVisibility(View.GONE);
        presenter.refreshList();
        presenter.getData(1);
    }

    /**
     * 0 刷新(确认收货后), 1 无数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    reload();
                    break;
                case 1:
                    emptyView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };
}
