/*
 * First step of phone sign-up: the user types a number and confirms it in a dialog. Once the
 * server's message reports the SMS as sent, the screen moves to Regist_Certificate_Activity with
 * that number. phoneClick handles the bound views (agreement tip, back, next). onClick, which the
 * activity provides as a View.OnClickListener, handles the dialog's confirm and cancel areas. A
 * text watcher styles the next button by whether the number field is empty.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class Regist_Phone_Activity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.phone_next)
    Button nextBtn;
    @Bind(R.id.phone_num)
    EditText numEdit;
    @Bind(R.id.commenbar_title)
    TextView activTitle;
    /**
     * Holds the code request parameters; each confirm overwrites the same two keys.
     */
    private Map<String,String> messMap = new HashMap<>();
    private BaseDataAply httpAply;
    /**
     * Replaced on each next tap; onClick dismisses whichever dialog was built last.
     */
    private Dialog phoneDialog;
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_phone;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        httpAply = BaseDataAply.getInstance();
        activTitle.setText("注册");
        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only the look changes: an empty field gets the plain style and grey text, but
                // the next button still opens the dialog.
                if(charSequence.toString().equals("")){
                    nextBtn.setBackgroundResource(R.drawable.regist_next_round);
                    nextBtn.setTextColor(getResources().getColor(R.color.custom_divider));
                }else {
                    nextBtn.setBackgroundResource(R.drawable.regist_nextclick_round);
                    nextBtn.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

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
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @OnClick({R.id.phone_tips,R.id.commenbar_back,R.id.phone_next})
    public void phoneClick(View view){
        switch (view.getId()){
            case R.id.phone_tips:
                //点击跳转至用户注册协议界面
                Intent intent = new Intent(this,User_Agreement_Activity.class);
                startActivity(intent);
                break;
            case R.id.commenbar_back:
                finish();
                break;
            case R.id.phone_next:
                //弹出dialog显示手机号
                phoneDialog = new Dialog(this, R.style.CustomDialog);
                // A fresh dialog is built on each tap, so the number it shows is read from the
                // field at the moment of the tap.
                phoneDialog.setContentView(R.layout.dialog_regist_phone);
                RelativeLayout dia_Sure = (RelativeLayout) phoneDialog.findViewById(R.id.phone_mess_sure);
                RelativeLayout dia_Cancle = (RelativeLayout) phoneDialog.findViewById(R.id.phone_mess_cancle);
                TextView dia_Num = (TextView) phoneDialog.findViewById(R.id.regist_phone_num);
                // Both areas call back into this activity's onClick, where they are told apart by
                // ID.
                dia_Sure.setOnClickListener(this);
                dia_Cancle.setOnClickListener(this);
                dia_Num.setText(numEdit.getText().toString());
                phoneDialog.show();
                break;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_mess_cancle:
                //点击取消，返回重新填写手机号
                phoneDialog.dismiss();
                break;
            case R.id.phone_mess_sure:
                //点击确定，申请验证码
                final String num = numEdit.getText().toString();
                // The number is read again from the field on confirm and kept final so the
                // callback can use it. The dialog closes before the check, so an empty number just
                // closes it, with no request and no message.
                phoneDialog.dismiss();
                if (num != null && !num.equals("")) {
                    messMap.put("num", num);
                    // Same keys, values and URL as the resend on the code screen.
                    messMap.put("type", "reg");
                    httpAply.setParams(messMap, AppUrl.PHONE_MESS, this);
                    httpAply.setResult_Post(new BaseLoadInter() {
                        @Override
                        public void dataResult(String result) {
                            // The number travels as phoneNum, the extra the code screen reads.
                            // This screen then finishes, so pressing back from the code screen
                            // skips it.
                            if(JSONObject.parseObject(result).getString("message").contains("发送成功")){
                                Intent intent = new Intent(Regist_Phone_Activity.this,Regist_Certificate_Activity.class);
                                intent.putExtra("phoneNum",num);
                                startActivity(intent);
                                finish();
                            }else {
                                // Any message without 发送成功 keeps the user here to try again.
                                ToastUtils.showShort("发送失败");
                            }
                        }
                    });
                }
                break;
        }
    }
}
