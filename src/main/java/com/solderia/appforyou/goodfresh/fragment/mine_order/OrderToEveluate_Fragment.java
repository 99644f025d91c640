/*
 * Fills the to-evaluate tab of the order list by giving its base fragment a ToEveluateAdapter and
 * a ToEveluatePresenter. Both work on the inherited dataList, so the rows the presenter loads are
 * the rows the adapter shows. A tap on a row's evaluate action opens Evalute_Activity for that
 * row's order.
 */
package com.solderia.appforyou.goodfresh.fragment.mine_order;

import Presenter.imp.myorder.OrderListPresenter;
import Presenter.imp.myorder.ToEveluatePresenter;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.solderia.appforyou.goodfresh.activity.myorder.Evalute_Activity;
import com.solderia.appforyou.goodfresh.adapter.mine.ToEveluateAdapter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;

import java.util.List;

/**
 * 我的订单 - 待评价 (same presenter and adapter as OrderToEveluate_Activity)
 */
public class OrderToEveluate_Fragment extends OrderList_Fragment {

    @Override
    protected RecyclerView.Adapter createAdapter(Handler handler) {
        ToEveluateAdapter adapter = new ToEveluateAdapter(getActivity(), dataList);
        adapter.setListener(new ToEveluateAdapter.EvaluateListener() {
            @Override
            public void setEvaluate(int position, List<UserOrderBean.ResultEntity.ListEntity> list) {
                // 评价完成后回到本页时 onResume 会重新加载
                Intent intent = new Intent(getActivity(), Evalute_Activity.class);
                // The id is read from the list the adapter hands back, at the tapped position, and
                // is sent under the extra key "ORDERID".
                intent.putExtra("ORDERID", list.get(position).getId());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected OrderListPresenter createPresenter(RecyclerView.Adapter adapter, Handler handler) {
        // The cast needs the adapter to be the one createAdapter built; any other adapter type
        // throws ClassCastException here.
        return new ToEveluatePresenter(getActivity(), dataList, (ToEveluateAdapter) adapter, handler);
    }
}
