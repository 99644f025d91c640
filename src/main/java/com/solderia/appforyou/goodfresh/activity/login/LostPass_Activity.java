/*
 * Resets a forgotten password in two steps. The send button opens a dialog showing the entered
 * phone number. Confirming it starts the TimeButton countdown and asks LostPassPresenter to send a
 * code to that number. The finish button checks phone, code and new password, passes code and
 * password to the same presenter, and closes the screen with a toast when the callback reports
 * success. Finish never passes the phone number again, so it relies on the number given to the
 * presenter when the code was sent.
 */
package com.solderia.appforyou.goodfresh.activity.login;

import Presenter.imp.login.LostPassPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.customview.TimeButton;
import com.solderia.appforyou.goodfresh.interutils.login.LostPassCodeInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

public class LostPass_Activity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.lostpass_phone)
    EditText phoneNum;
    @Bind(R.id.lostpass_pass)
    EditText userPass;
    @Bind(R.id.lostpass_code)
    EditText phoneCode;
    @Bind(R.id.commenbar_title)
    TextView textTitle;
    @Bind(R.id.lostpass_send)
    TimeButton timeButton;
    @Bind(R.id.lostpass_finish)
    Button finishBtn;
    /**
     * A new dialog is built on every send tap; onClick dismisses the one built most recently.
     */
    private Dialog phoneDialog;
    private LostPassPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Passes the extras to the TimeButton and gives it its two labels.
        timeButton.onCreate(extras);
        timeButton.setTextBefore("发送短信").setTextAfter("秒后重新获取~");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_lostpass;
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
        textTitle.setText("忘记密码");
        // Created once; the same instance must serve both the send and the finish step, since it
        // keeps the phone number between them.
        presenter = new LostPassPresenter(this);
        // Only the new-password field is watched, so the finish button's look follows that field
        // alone and never blocks clicks.
        userPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    finishBtn.setBackgroundResource(R.drawable.regist_next_round);
                    finishBtn.setTextColor(getResources().getColor(R.color.custom_divider));
                } else {
                    finishBtn.setBackgroundResource(R.drawable.regist_nextclick_round);
                    finishBtn.setTextColor(getResources().getColor(R.color.white));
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
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @OnClick({R.id.lostpass_send, R.id.lostpass_finish,R.id.commenbar_back})
    public void lostClick(View view) {
        switch (view.getId()) {
            case R.id.commenbar_back:
                finish();
                break;
            case R.id.lostpass_send:
                phoneDialog = new Dialog(this, R.style.CustomDialog);
                phoneDialog.setContentView(R.layout.dialog_regist_phone);
                RelativeLayout dia_Sure = (RelativeLayout) phoneDialog.findViewById(R.id.phone_mess_sure);
                RelativeLayout dia_Cancle = (RelativeLayout) phoneDialog.findViewById(R.id.phone_mess_cancle);
                TextView dia_Num = (TextView) phoneDialog.findViewById(R.id.regist_phone_num);
                // The dialog's buttons are handled by this activity's onClick, not by lostClick.
                dia_Sure.setOnClickListener(this);
                dia_Cancle.setOnClickListener(this);
                // The number is shown as typed, even if empty; emptiness is checked only after the
                // user confirms.
                dia_Num.setText(phoneNum.getText().toString());
                phoneDialog.show();
                break;
            case R.id.lostpass_finish:
                String num = phoneNum.getText().toString();
                String code = phoneCode.getText().toString();
                String pass = userPass.getText().toString();
                // Fields are checked in order: phone, then code, then password. The first empty
                // one gets a toast and nothing is sent. With the phone filled and both code and
                // password empty, only the code prompt appears.
                if (num == null || num.equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else if (code == null || code.equals("")) {
                    ToastUtils.showShort("请输入验证码");
                } else if (!TextUtils.isEmpty(userPass.getText().toString())) {
                    presenter.setPhoneCode(code);
                    presenter.setUserPass(pass);
                    presenter.getFinish(new LostPassCodeInter() {
                        @Override
                        public void getFinish(String responce) {
                            ToastUtils.showShort("密码修改成功");
                            finish();
                        }
                    });
                } else {
                    ToastUtils.showShort("请输入新密码");
                }
                break;
        }

    }

    /**
     * Serves only the confirm and cancel buttons of the send-code dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_mess_cancle:
                phoneDialog.dismiss();
                break;
            case R.id.phone_mess_sure:
                String num = phoneNum.getText().toString();
                // The dialog closes before validation, so confirming with an empty number just
                // closes it and shows a toast.
                phoneDialog.dismiss();
                if (num == null || num.equals("")) {
                    ToastUtils.showShort("请输入手机号");
                } else {
                    // The countdown starts before the code request and does not wait for its
                    // outcome.
                    timeButton.onClick(true);
                    presenter.setPhoneNum(num);
                    presenter.getMess();
                }
                break;
        }
    }

}
