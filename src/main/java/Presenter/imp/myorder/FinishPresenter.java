/*
 * Order list fixed to the finish status, so every request made through the inherited getData sends
 * status=finish with the caller's list, adapter and handler.
 */
package Presenter.imp.myorder;

import android.content.Context;
import android.os.Handler;

import com.solderia.appforyou.goodfresh.adapter.mine.FinishListAdapter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;

import java.util.List;

/**
 * 已完成订单
 */
public class FinishPresenter extends OrderListPresenter {

    public FinishPresenter(Context context, List<UserOrderBean.ResultEntity.ListEntity> list, FinishListAdapter adapter, Handler handler) {
        super(context, list, adapter, handler, "finish");
    }
}
