/*
 * Collects a new delivery address and submits it. initViewsAndEvents sets the title and creates
 * the presenter and the input-method manager that creatClick depends on. Tapping the area label
 * hides the keyboard and lets the presenter fill that label with the chosen district. Tapping save
 * validates the fields, builds a request map with the session token and hands it to the presenter.
 * The presenter's callback shows the server's message, sets result 202 and closes the screen.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import Presenter.imp.recieveaddress.CreatAddresPresenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.interutils.recieveaddress.CreatAdresInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *   新建收货地址
 */
public class CreatAddress_Activity extends BaseActivity {
    @Bind(R.id.commenbar_title)
    TextView creatTitle;
    @Bind(R.id.creatadres_area)
    TextView creatArea;
    @Bind(R.id.creatadres_reciever)
    EditText creatReciever;
    @Bind(R.id.creatadres_tell)
    EditText creatTell;
    @Bind(R.id.creatadres_adres)
    EditText creatAdres;
    @Bind(R.id.address_checkbox)
    CheckBox creatChecked;
    /**
     * Handles the area picker and the upload. It is created in initViewsAndEvents, so it is null
     * until that runs.
     */
    private CreatAddresPresenter presenter;
    /**
     *
     *  输入法管理
     *
     */

    private InputMethodManager mSoftManager;

    /**
     * The same map is reused on every save, and its six keys are overwritten each time.
     */
    private Map<String,String> map= new HashMap<>();

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_creataddress;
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
        creatTitle.setText("新建收货地址");
        presenter=new CreatAddresPresenter(this);

        /**
         * 输入法管理
         */
        mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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

    @OnClick({R.id.creatadres_area,R.id.commenbar_back,R.id.creatadres_save})
    public void creatClick(View view){
        switch (view.getId()){
            case R.id.creatadres_area:   //选择地区
                //有焦点时先隐藏输入法
                if (getCurrentFocus() != null) {
                    mSoftManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                // The presenter writes the selection into creatArea, and save later reads that
                // text back as the pro value.
                presenter.setArea(creatArea);
                break;
            case R.id.creatadres_save:
                // The checks stop at the first failure, each with its own string resource, in this
                // order: receiver, phone, area, then detail address.
                if(!TextUtils.isEmpty(creatReciever.getText().toString())){
                    if(!TextUtils.isEmpty(creatTell.getText().toString())){
                        // The area counts as unset only while the label reads exactly this
                        // literal, so any other text, including an empty label, passes this check.
                        if(!creatArea.getText().toString().equals("请选择城区")){
                            if(!TextUtils.isEmpty(creatAdres.getText().toString())){
                                //发送到服务器
                                map.put("receiver",creatReciever.getText().toString());//收货人
                                map.put("phone",creatTell.getText().toString());//手机
                                map.put("address",creatAdres.getText().toString());//详细地址
                                map.put("pro",creatArea.getText().toString());//所选城区
                                // Sent as the string "true" or "false" according to the checkbox.
                                map.put("isDef",creatChecked.isChecked()+"");//  是否设为默认地址
                                map.put("token", BaseApplication.user_Token);// 用户token
                                presenter.sendAdres(map, new CreatAdresInter() {
                                    @Override
                                    public void backResult(String result) {

                                        // Reads the message field from the response JSON and shows
                                        // it before returning result 202 to the caller.
                                        String message= JSONObject.parseObject(result).getString("message");
                                        ToastUtils.showShort(message);
                                        CreatAddress_Activity.this.setResult(202);
                                        CreatAddress_Activity.this.finish();

                                    }
                                });
                            }else {
                                ToastUtils.showShort(R.string.creat_addres);
                            }
                        }else {
                            ToastUtils.showShort(R.string.creat_area);
                        }
                    }else {
                        ToastUtils.showShort(R.string.creat_tell);
                    }
                }else {
                    ToastUtils.showShort(R.string.creat_reciever);
                }
                break;
            case R.id.commenbar_back:
                finish();
                break;
        }
    }
}
