/*
 * Order list fixed to the waitevaluate status; it only forwards its context, list, adapter and
 * handler to the shared order-list loader.
 */
package Presenter.imp.myorder;

import android.content.Context;
import android.os.Handler;

import com.solderia.appforyou.goodfresh.adapter.mine.ToEveluateAdapter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;

import java.util.List;

/**
 * 待评价订单
 */
public class ToEveluatePresenter extends OrderListPresenter {

    public ToEveluatePresenter(Context context, List<UserOrderBean.ResultEntity.ListEntity> list, ToEveluateAdapter adapter, Handler handler) {
        super(context, list, adapter, handler, "waitevaluate");
    }
}
