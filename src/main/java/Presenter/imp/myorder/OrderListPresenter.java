/*
 * Loads pages of the user's orders for one status string and merges them into a list that the
 * caller owns and its adapter displays. getData reuses one parameter map, posts it to MY_ORDER and
 * parses UserOrderBean in the callback. Page 1 replaces the list and later pages append to it. An
 * empty page posts what=1 to the refresh handler, and a failed reply toasts the server message.
 * refreshList empties the list locally without making a request.
 */
package Presenter.imp.myorder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某一状态的订单列表（待收货、待评价、已完成）
 */
public class OrderListPresenter {
    private Context context;
    private BaseDataAply aply;
    private Map<String, String> dataMap = new HashMap<>();
    private List<UserOrderBean.ResultEntity.ListEntity> dataList;
    private RecyclerView.Adapter adapter;
    private Handler refreshHandler;
    private String status;

    /**
     * Package-private, so only classes in this package, such as the status subclasses, can
     * construct it.
     */
    OrderListPresenter(Context context, List<UserOrderBean.ResultEntity.ListEntity> list, RecyclerView.Adapter adapter, Handler handler, String status) {
        this.status = status;
        this.context = context;
        this.dataList = list;
        this.adapter = adapter;
        this.refreshHandler = handler;
        aply = BaseDataAply.getInstance();
    }

    /**
     * 获取数据
     * @param page
     */
    public void getData(final int page) {
        dataMap.put("status", status);
        dataMap.put("token", BaseApplication.user_Token);
        dataMap.put("pageIndex", page + "");
        // limit is always sent as "0"; only pageIndex changes between calls.
        dataMap.put("limit", "0");

        aply.setParams(dataMap, AppUrl.MY_ORDER, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean success = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");

                if (success) {
                    UserOrderBean bean = JSONObject.parseObject(result, UserOrderBean.class);
                    List<UserOrderBean.ResultEntity.ListEntity> timeList = bean.getResult().getList();

                    // An empty page leaves the list as it is, even when page is 1, so rows from an
                    // earlier load stay visible.
                    if (timeList.size() != 0) {
                        //第一页替换列表，交叉的两次刷新只留一份
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(timeList);
                        adapter.notifyDataSetChanged();
                    } else {
                        //无数据
                        Message msg = refreshHandler.obtainMessage();
                        msg.what = 1;
                        refreshHandler.sendMessage(msg);
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refreshList() {
        // Clears the shared list and redraws without fetching anything; a later getData call
        // refills it.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }
}
