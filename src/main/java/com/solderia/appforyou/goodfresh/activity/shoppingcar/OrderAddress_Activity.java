/*
 * Lets the user pick a delivery address while confirming an order. It lists addresses from
 * OrderAddressPresenter in a swipe-menu list through the shared ShippingAdresAdapter. The list
 * reloads after CreatAddress_Activity returns 202 for request 201, or when refreshHandler gets
 * message 0. Checking an address asks the presenter to make it the default, then returns
 * ConfirmOrder_Activity.RESULTCODE and closes. When ConfirmOrder_Activity started this screen with
 * request 201, that result makes it fetch the address again.
 */
package com.solderia.appforyou.goodfresh.activity.shoppingcar;

import Presenter.imp.shoppingcar.OrderAddressPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.setting.CreatAddress_Activity;
import com.solderia.appforyou.goodfresh.adapter.shippingaddres.ShippingAdresAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.ShippingAddresBean;
import com.solderia.appforyou.goodfresh.interutils.settings.ShippingAdresDataInter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择地址列表
 */
public class OrderAddress_Activity extends BaseActivity {

    @Bind(R.id.commenbar_title)
    TextView activTitle;
    @Bind(R.id.choose_listview)
    SwipeMenuListView addresListView;

    private ShippingAdresAdapter adapter;
    private OrderAddressPresenter presenter ;
    /**
     * Shared by the adapter and the load callbacks; each reload clears it first so entries are not
     * duplicated.
     */
    private List<ShippingAddresBean.ResultEntity.ListEntity> listEntities = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_orderaddress;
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
        activTitle.setText("收货地址");
        // refreshHandler is passed in here, so the presenter can trigger the message 0 reload.
        presenter = new OrderAddressPresenter(this,refreshHandler);
        adapter = new ShippingAdresAdapter(listEntities, this);
        addresListView.setAdapter(adapter);
        presenter.setShippingadapter(addresListView);
        // The initial load appends to the empty list, and the callback notifies the adapter so
        // rows appear once data arrives.
        presenter.getData(new ShippingAdresDataInter() {
            @Override
            public void getData(List<ShippingAddresBean.ResultEntity.ListEntity> timeList) {
                listEntities.addAll(timeList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setListener(new ShippingAdresAdapter.CheckListener() {
            @Override
            public void setCheck(int position, List<ShippingAddresBean.ResultEntity.ListEntity> list) {
                //何时设置默认地址？现在就调用
                presenter.setDefault(position);//不定义变量，直接在方法里调用
                // Returns the intent that launched this screen as result data;
                // ConfirmOrder_Activity reads only the request and result codes, not any extras.
                OrderAddress_Activity.this.setResult(ConfirmOrder_Activity.RESULTCODE,getIntent());
                // The screen closes straight after the setDefault call returns;
                // ConfirmOrder_Activity then reloads its address 1500 ms after getting the result.
                OrderAddress_Activity.this.finish();
            }
        });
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


    @OnClick({R.id.commenbar_back,R.id.choose_add_address})
    public void addresClick(View view){
        switch (view.getId()){
            case R.id.commenbar_back:
                this.finish();
                break;
            case R.id.choose_add_address://添加地址
                Intent intent = new Intent(OrderAddress_Activity.this, CreatAddress_Activity.class);
                // 201 matches the request code checked in onActivityResult; it equals
                // ConfirmOrder_Activity.REQUESTCODE but is written as a literal.
                startActivityForResult(intent,201);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 202 result from the add screen reloads the list; a cancelled add leaves it
        // untouched.
        if(requestCode==201&&resultCode==202){
            listEntities.clear();
            presenter.getData(new ShippingAdresDataInter() {
                @Override
                public void getData(List<ShippingAddresBean.ResultEntity.ListEntity> timeList) {
                    listEntities.addAll(timeList);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Message 0 clears listEntities and fetches the addresses again; any other what value is
     * ignored.
     */
    Handler refreshHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    listEntities.clear();
                    presenter.getData(new ShippingAdresDataInter() {
                        @Override
                        public void getData(List<ShippingAddresBean.ResultEntity.ListEntity> timeList) {
                            listEntities.addAll(timeList);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    };

}
