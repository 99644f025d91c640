/*
 * Loads the user's orders with status "waitpay" page by page into a ListView, and lets a row
 * button send an undo request for that order. The constructor binds the adapter to dataList. After
 * that, getListData appends pages to the list and refreshList empties it. Results the screen must
 * act on go through the supplied Handler: what 1 when a page comes back empty, what 0 after a
 * successful undo. dataMap is shared by the list request and the undo click.
 */
package Presenter.imp.mine;

import BaseView.BaseView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.adapter.mine.ToPayListAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.bean.UserOrderBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToPayPresenter_Order {
    private Context context;
    private BaseDataAply aply;
    private BaseView baseView;
    /**
     * Shared by both requests: the click clears it first, while getListData only writes its own
     * four keys.
     */
    private Map<String, String> dataMap = new HashMap<>();
    /**
     * The adapter holds this same list object, so changes appear once notifyDataSetChanged is
     * called.
     */
    private List<UserOrderBean.ResultEntity.ListEntity> dataList = new ArrayList<>();
    private ToPayListAdapter adapter;
    private Handler refreshHandler;

    public ToPayPresenter_Order(Context context, ListView order_listview, Handler handler, BaseView baseView) {
        this.context = context;
        this.refreshHandler = handler;
        this.baseView = baseView;
        aply = BaseDataAply.getInstance();

        adapter = new ToPayListAdapter(dataList,context);
        order_listview.setAdapter(adapter);
    }

    /**
     * 获取数据
     * @param page
     */
    public void getListData(int page) {
        dataMap.put("status", "waitpay");
        dataMap.put("token", BaseApplication.user_Token);
        // The page number is sent as a string, such as "3" for page 3.
        dataMap.put("pageIndex", page + "");
        dataMap.put("limit", "0");

        aply.setParams(dataMap,AppUrl.MY_ORDER,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // A null or empty reply is dropped with no toast and no handler message.
                if(result == null || result.equals("")) return;
                boolean success = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");

                if(success) {
                    UserOrderBean bean = JSONObject.parseObject(result, UserOrderBean.class);
                    List<UserOrderBean.ResultEntity.ListEntity> timeList = bean.getResult().getList();

                    // A non-empty page is appended to the rows already loaded, so pages 1 and 2 of
                    // ten rows each give twenty rows. An empty page sends what 1 instead, so the
                    // handler's owner can tell the list has ended.
                    if(timeList.size() != 0) {
                        dataList.addAll(timeList);
                        adapter.notifyDataSetChanged();
                    }else {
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
     * 设置监听
     */
    public void setListener() {
        adapter.setBtnListener(new ToPayListAdapter.BtnOnclickListener() {
            @Override
            public void click(int position, View convertview) {
                dataMap.clear();
                dataMap.put("token", BaseApplication.user_Token);
                // position indexes dataList directly; this works because the adapter's rows are
                // this same list.
                dataMap.put("id", dataList.get(position).getId() + "");


                aply.setParams(dataMap,AppUrl.UNDO_ORDER,context);
                aply.setResult_Post(new BaseLoadInter() {
                    @Override
                    public void dataResult(String result) {
                        if(result != null && !result.equals("")) {
                            boolean success = JSONObject.parseObject(result).getBoolean("success");
                            String message = JSONObject.parseObject(result).getString("message");

                            if(success) {
                                ToastUtils.showShort(message);

                                Message msg = refreshHandler.obtainMessage();
                                // The list is not changed here; after what 0, reloading is left to
                                // whoever receives the message.
                                msg.what = 0;
                                refreshHandler.sendMessage(msg);
                            } else {
                                ToastUtils.showShort(message);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 刷新
     */
    public void refreshList() {
        // Pages fetched after this are appended to an empty list, so clearing before asking for
        // page 1 again avoids duplicate rows.
        dataList.clear();
        adapter.notifyDataSetChanged();
    }
}
