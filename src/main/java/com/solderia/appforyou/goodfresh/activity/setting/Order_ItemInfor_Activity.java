/*
 * Shows the entries of one order in a vertical RecyclerView. initViewsAndEvents reads itemId from
 * the launching intent, attaches an OrderItemInforAdapter over dataList and calls getData. getData
 * posts the user token and the id to AppUrl.GET_ORDERITEM through the shared BaseDataAply
 * instance. On a successful response, the list from the parsed OrderItemBean is appended to
 * dataList and the adapter is notified.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.adapter.setting.OrderItemInforAdapter;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.OrderItemBean;
import com.solderia.appforyou.goodfresh.customview.DividerItemDecoration;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Order_ItemInfor_Activity  extends BaseActivity {
    private  int  itemId;
    private   OrderItemInforAdapter  adapter;
    /**
     * List given to the adapter at creation; getData appends to it and then calls
     * notifyDataSetChanged so the screen picks up the change.
     */
    private   List<OrderItemBean.ResultEntity.ListEntity> dataList=new ArrayList<>();
    @Bind(R.id.commenbar_title)
    TextView titleText;
    @Bind(R.id.order_recycleview)
    RecyclerView  recyclerView;
    private BaseDataAply aply;
    /**
     * Request parameters reused by every getData call; they are cleared first so that keys from an
     * earlier call do not linger.
     */
    private   Map<String,String>  map=new HashMap<>();
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_iteminfor;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleText.setText("");
        // A missing extra yields 0, which is then sent as the id "0".
        itemId=getIntent().getIntExtra("itemId",0);
        adapter=new OrderItemInforAdapter(dataList);
        aply = BaseDataAply.getInstance();
        // A fixed size lets RecyclerView skip resizing itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        getData();

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @OnClick(R.id.commenbar_back)
    public  void  onClick(View view){
        finish();
    }
    public  void  getData(){
        map.clear();
        map.put("token", BaseApplication.user_Token);
        // The id is sent as a decimal string, so itemId 42 becomes "42".
        map.put("id",""+itemId);
        aply.setParams(map,AppUrl.GET_ORDERITEM,this);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // Null or empty responses are ignored, and nothing is shown to the user.
                if(result!=null&&!result.equals("")){
                    // The success flag decides whether the body is mapped onto OrderItemBean; when
                    // it is false, the list stays as it was.
                    boolean success=  JSONObject.parseObject(result).getBoolean("success");
                    JSONObject.parseObject(result).getString("message");
                    if(success){
                        OrderItemBean bean= JSONObject.parseObject(result, OrderItemBean.class);
                        List<OrderItemBean.ResultEntity.ListEntity> timeList=bean.getResult().getList();
                        // Items are appended to whatever dataList already holds; nothing in this
                        // class ever clears dataList.
                        dataList.addAll(timeList);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }
}
