package com.solderia.appforyou.goodfresh.fragment.mine_order;

import Presenter.imp.myorder.ToEveluatePresenter;

import android.content.Intent;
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
import com.solderia.appforyou.goodfresh.activity.myorder.Evalute_Activity;
import com.solderia.appforyou.goodfresh.adapter.mine.ToEveluateAdapter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 - 待评价 (same presenter and adapter as OrderToEveluate_Activity)
 */
public class OrderToEveluate_Fragment extends Fragment {
    private RecyclerView recyclerView;
    private View emptyView;
    private List<UserOrderBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    private ToEveluatePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.order_frag_recycler);
        emptyView = view.findViewById(R.id.order_frag_empty);
        ToEveluateAdapter adapter = new ToEveluateAdapter(getActivity(), dataList);
        presenter = new ToEveluatePresenter(getActivity(), dataList, adapter, handler);
        adapter.setListener(new ToEveluateAdapter.EvaluateListener() {
            @Override
            public void setEvaluate(int position, List<UserOrderBean.ResultEntity.ListEntity> list) {
                // 评价完成后回到本页时 onResume 会重新加载
                Intent intent = new Intent(getActivity(), Evalute_Activity.class);
                intent.putExtra("ORDERID", list.get(position).getId());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        emptyView.setVisibility(View.GONE);
        presenter.refreshList();
        presenter.getData(1);
    }

    /**
     * 1 无数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    };
}
