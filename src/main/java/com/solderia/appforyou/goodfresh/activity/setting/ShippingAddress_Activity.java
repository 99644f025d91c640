/*
 * Shows the user's shipping addresses in a swipe-menu list and keeps it in step with
 * ShippingAddressPresenter. initViewsAndEvents builds the adapter over listEntities, hands the
 * list view and refreshHandler to the presenter, and loads the addresses through a callback that
 * appends them and notifies the adapter. The same clear-then-reload sequence runs when
 * CreatAddress_Activity answers request 201 with result 202 and when refreshHandler receives
 * message 0, so every refresh replaces the list rather than adding to it. Ticking an address's
 * check in the adapter asks the presenter to make that position the default.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import Presenter.imp.recieveaddress.ShippingAddressPresenter;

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
import com.solderia.appforyou.goodfresh.adapter.shippingaddres.ShippingAdresAdapter;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.ShippingAddresBean;
import com.solderia.appforyou.goodfresh.interutils.settings.ShippingAdresDataInter;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddress_Activity extends BaseActivity {

    @Bind(R.id.commenbar_title)
    TextView addressTitle;
    @Bind(R.id.address_listview)
    SwipeMenuListView addresListView;

    private ShippingAdresAdapter adapter;
    private ShippingAddressPresenter presenter ;
    /**
     * Backing list shared by the adapter and every load callback; it is only filled through
     * getData callbacks, and each reload clears it first.
     */
    private List<ShippingAddresBean.ResultEntity.ListEntity> listEntities = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activ_manage_adres;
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
        addressTitle.setText("我的收货地址");
        presenter = new ShippingAddressPresenter(this, refreshHandler);
        adapter = new ShippingAdresAdapter(listEntities, this);
        addresListView.setAdapter(adapter);
        presenter.setShippingadapter(addresListView);
        // No clear is needed here because listEntities starts empty; later reloads clear it before
        // fetching.
        presenter.getDataResult(new ShippingAdresDataInter() {
            @Override
            public void getData(List<ShippingAddresBean.ResultEntity.ListEntity> timeList) {
                listEntities.addAll(timeList);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setListener(new ShippingAdresAdapter.CheckListener() {
            @Override
            public void setCheck(int position, List<ShippingAddresBean.ResultEntity.ListEntity> list) {
                // Only the position is passed on; the list argument from the adapter is ignored.
                presenter.setDefault(position);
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


    @OnClick({R.id.add_address,R.id.commenbar_back})
    public void addresClick(View view){
        switch (view.getId()){
            case R.id.commenbar_back:
                this.finish();
                break;
            case R.id.add_address:
                Intent intent = new Intent(ShippingAddress_Activity.this, CreatAddress_Activity.class);
                // Request code 201 is matched in onActivityResult, which reloads only when the add
                // screen answers with 202.
                startActivityForResult(intent,201);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancelled add, leaves the list as it is.
        if(requestCode==201&&resultCode==202){
            listEntities.clear();
            presenter.getDataResult(new ShippingAdresDataInter() {
                @Override
                public void getData(List<ShippingAddresBean.ResultEntity.ListEntity> timeList) {
                    listEntities.addAll(timeList);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Given to the presenter in initViewsAndEvents; a message with what 0 clears listEntities and
     * reloads it, and any other what value does nothing.
     */
    Handler refreshHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    listEntities.clear();
                    presenter.getDataResult(new ShippingAdresDataInter() {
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
