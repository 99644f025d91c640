/*
 * Settings screen whose actions all go through layoutClick, which switches on the clicked view's
 * id. On start, it sets the title, creates a SettingsPresenter and shows the total cache size from
 * DataCleanManager. The version check and logout are passed to the presenter with callbacks that
 * close the loading view or end the activity, while clearing the cache and opening the other
 * screens are done here. The password screen is started for a result, and onActivityResult
 * finishes this screen when that screen returns result code 202 for request 201.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import Presenter.imp.settings.SettingsPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.interutils.settings.SettingsInter;
import com.solderia.appforyou.goodfresh.interutils.settings.SettingsOutloginInter;
import com.solderia.appforyou.goodfresh.utils.DataCleanManager;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

//app 的一些设置
public class Settings_Activity extends BaseActivity{
    @Bind(R.id.cache_size)
    TextView cacheText;
    @Bind(R.id.commenbar_title)
    TextView activTitle;
        private  SettingsPresenter  presenter;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @Override
    protected View getLoadingTargetView() {
        // The view with id tips_layout is looked up each time the base class asks for its loading
        // target.
        return   ButterKnife.findById(this, R.id.tips_layout);
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        activTitle.setText("我的设置");
        presenter=new SettingsPresenter(this);
        // Computing the cache size may throw; on failure the stack trace is printed and cacheText
        // keeps its layout text.
        try {
           cacheText.setText( DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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
    @OnClick({R.id.commenbar_back,R.id.myset_update_version,R.id.clean_cache_r,R.id.myset_about_app,R.id.myset_shippingaddre,
            R.id.myset_outlogin,R.id.myset_update_pass})
    public  void  layoutClick(View view){
        switch (view.getId()){
            case  R.id.commenbar_back:
                finish();
                break;
            case  R.id.myset_update_version:
              // The loading view stays until updateResult runs; both branches hide it, and only a
              // response other than "false" also shows the no-upgrade toast.
              showLoading("正在检测中");
                presenter.upDateApp(new SettingsInter() {
                    @Override
                    public void updateResult(String responce) {
                        if(responce.equals("false")){
                            hideLoading();
                        }else{
                            ToastUtils.showShort("暂不用升级");
                            hideLoading();
                        }
                    }
                });
                break;
            case  R.id.clean_cache_r:
               DataCleanManager.clearAllCache(this);
                // The label is set to the fixed text "0.0K" instead of being computed again after
                // clearing.
                cacheText.setText("0.0K");
                break;
            case  R.id.myset_about_app:
                Intent  toIntent=new Intent(this,AboutApp_Activity.class);
                startActivity(toIntent);
                break;
            case  R.id.myset_shippingaddre:
                Intent  shipIntent=new Intent(this,ShippingAddress_Activity.class);
                startActivity(shipIntent);
                break;
            case  R.id.myset_outlogin:
                // The activity finishes either way; only a response other than "finish" also
                // resets the static login fields on BaseApplication, setting both tokens to null,
                // user_Phone and MEM to empty and user_ID to 0.
                presenter.outLogin(new SettingsOutloginInter() {
                    @Override
                    public void outLogin(String responce) {
                        if(responce.equals("finish")){
                            finish();
                        }else {
                            BaseApplication.user_Token=null;
                            BaseApplication.Ry_Token=null;
                            BaseApplication.user_Phone="";
                            BaseApplication.user_ID=0;
                            BaseApplication.MEM="";
                            finish();
                        }

                    }
                });
                break;

            case  R.id.myset_update_pass:
                Intent  toPass=new Intent(this,ChangePass_Activity.class);
                // Request code 201 is the one that onActivityResult checks for.
                startActivityForResult(toPass,201);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a plain back press on the password screen, leaves this screen
        // open.
        if(requestCode==201&&resultCode==202){
            finish();
        }
    }
}
