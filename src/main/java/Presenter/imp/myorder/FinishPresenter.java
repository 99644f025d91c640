package Presenter.imp.myorder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.adapter.mine.FinishListAdapter;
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
 * 已完成订单
 */
public class FinishPresenter {
    private Context context;
    private BaseDataAply aply;
    private Map<String, String> dataMap = new HashMap<>();
    private List<UserOrderBean.ResultEntity.ListEntity> dataList;
    private FinishListAdapter adapter;
    private Handler refreshHandler;

    public FinishPresenter(Context context, List<UserOrderBean.ResultEntity.ListEntity> list, FinishListAdapter adapter, Handler handler) {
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
    public void getData(int page) {
        dataMap.put("status", "finish");
        dataMap.put("token", BaseApplication.user_Token);
        dataMap.put("pageIndex", page + "");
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

                    if (timeList.size() != 0) {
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
        dataList.clear();
        adapter.notifyDataSetChanged();
    }
}
