/*
 * Order list fixed to the waitreceive status. The constructor takes the adapter before the list,
 * and getDataList simply forwards the page to getData.
 */
package Presenter.imp.myorder;

import android.content.Context;
import android.os.Handler;

import com.solderia.appforyou.goodfresh.adapter.mine.ToRecieveListAdapter;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;

import java.util.List;

/**
 * 待收货订单
 */
public class ToRecievePresenter extends OrderListPresenter {

    public ToRecievePresenter(Context context, ToRecieveListAdapter adapter, List<UserOrderBean.ResultEntity.ListEntity> list, Handler handler) {
        super(context, list, adapter, handler, "waitreceive");
    }

    public void getDataList(int page) {
        getData(page);
    }
}
