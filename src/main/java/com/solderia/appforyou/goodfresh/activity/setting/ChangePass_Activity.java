/*
 * Lets a signed-in user change their password. initViewsAndEvents creates the presenter and a
 * shared-preferences editor, and passOnclick relies on both, so it has to run before any click. On
 * confirm, passOnclick validates the three inputs, fills the request map with the session token
 * and the Md5Utils-encoded new and old passwords, and hands the map to the presenter. The callback
 * saves the encoded new password locally, returns result 202 to the caller and closes the screen.
 */
package com.solderia.appforyou.goodfresh.activity.setting;

import Presenter.imp.settings.ChangePassPresenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.interutils.settings.ChangePassInter;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import common.Constants;

/**
 *   修改密码
 */
public class ChangePass_Activity extends BaseActivity {
    @Bind(R.id.pass_old)
    EditText oldEdit;
    @Bind(R.id.pass_new)
    EditText newEdit;
    @Bind(R.id.pass_confirm)
    EditText confirmEdit;
    @Bind(R.id.commenbar_title)
    TextView activTitle;

    private ChangePassPresenter presenter;
    /**
     * The map is kept across clicks, and each submission overwrites the same three keys, so no
     * stale entries build up.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * Opened once per screen and written only in the success callback.
     */
    SharedPreferences.Editor editor;
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_changepass;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        presenter=new ChangePassPresenter(this);
        activTitle.setText("修改密码");
        editor= Dcontent.getInstance().getSharedPreferences().edit();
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

    @OnClick({R.id.commenbar_back,R.id.changepass_sure})
    public void passOnclick(View view){
        // Only the two bound views arrive here. Any other id matches no case and does nothing.
        switch (view.getId()){
            case R.id.changepass_sure:
                // The checks run in a fixed order and stop at the first failure, each with its own
                // toast. Old, new and confirm must be non-empty, new must differ from old, and
                // confirm must equal new. For example, old "abc" and new "abc" gives the
                // same-password message without looking at confirm. Old "abc", new "x1" and
                // confirm "x2" gives the mismatch message.
                if(!TextUtils.isEmpty(oldEdit.getText().toString())){
                    if(!TextUtils.isEmpty(newEdit.getText().toString())){
                        if(!TextUtils.isEmpty(confirmEdit.getText().toString())){
                            if(!oldEdit.getText().toString().equals(newEdit.getText().toString())){
                                if(newEdit.getText().toString().equals(confirmEdit.getText().toString())){
                                    // The token is read from the static BaseApplication field at
                                    // the moment of the click.
                                    map.put("token", BaseApplication.user_Token);
                                    map.put("pwd", Md5Utils.encode(newEdit.getText().toString()));
                                    map.put("oldpwd",Md5Utils.encode(oldEdit.getText().toString()));
                                    presenter.sendFirm(map, new ChangePassInter() {
                                        @Override
                                        public void getFirm(String responce) {
                                            // Stores the same encoded form that was sent as pwd,
                                            // reading the input again when the callback runs.
                                            // apply writes to storage asynchronously.
                                            editor.putString(Constants.UES_PASSWORD,Md5Utils.encode(newEdit.getText().toString()));
                                            editor.apply();
                                            // Result code 202, sent with the launching intent, is
                                            // returned only on this path, after the presenter's
                                            // callback.
                                            ChangePass_Activity.this.setResult(202,getIntent());
                                            ChangePass_Activity.this.finish();
                                        }
                                    });
                                }else {
                                    ToastUtils.showShort("新密码两次输入不一致，请检查");
                                }
                            }else {
                                ToastUtils.showShort("新密码与旧密码相同，请修改新密码");
                            }

                        }else {
                            ToastUtils.showShort("请确认新密码");
                        }
                    }else {
                        ToastUtils.showShort("请输入新密码");
                    }
                }else {
                    ToastUtils.showShort("请输入旧密码");
                }
                break;
            case R.id.commenbar_back:
                finish();
                break;
        }
    }
}
