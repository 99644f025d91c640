/*
 * Collects the new account's password, the last of the sign-up steps, then signs the user in. The
 * phone number and code arrive as the "num" and "code" extras and go to a RegistPassPersenter
 * built in initViewsAndEvents. That presenter must exist before the finish button is tapped.
 * Typing only restyles the button. On a tap with a non-empty password, the presenter registers and
 * reports back twice. The first report shows a toast. The second stores the returned login JSON as
 * the session, connects to the RongIM chat service and closes the screen.
 */
package com.solderia.appforyou.goodfresh.activity.regist;

import Presenter.imp.mine.UserFragmentPrensenter;
import Presenter.imp.regist.RegistPassPersenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.solderia.appforyou.goodfresh.bean.LoginUserBean;
import com.solderia.appforyou.goodfresh.interutils.regist.RegistFinishInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 注册第三步：设置密码，注册成功后自动登录
 */
public class Regist_Pass_Activity extends BaseActivity {
    /**
     * The three views are filled in by ButterKnife from the layout, so they are null until binding
     * has run.
     */
    @Bind(R.id.commenbar_title)
    TextView passTitle;
    @Bind(R.id.registpass_pass)
    EditText passEdit;
    @Bind(R.id.registpass_finish)
    Button finishBtn;
    /**
     * Built in initViewsAndEvents, so passClick relies on that having run first.
     */
    private RegistPassPersenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist_pass;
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
        passTitle.setText("设置密码");
        //手机号和验证码来自上一步
        presenter = new RegistPassPersenter(getIntent().getStringExtra("num"), getIntent().getStringExtra("code"), this);
        passEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the look changes: an empty box gives the grey regist_next_round style,
                // anything else the active white-text style. The button stays clickable either
                // way, which is why passClick checks for emptiness again.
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

    @OnClick({R.id.registpass_finish, R.id.commenbar_back})
    public void passClick(View view) {
        switch (view.getId()) {
            case R.id.registpass_finish:
                String pass = passEdit.getText().toString();
                // TextUtils.isEmpty also treats a null text as empty, so no request is sent
                // without a password.
                if (TextUtils.isEmpty(pass)) {
                    ToastUtils.showShort("请输入密码");
                } else {
                    presenter.registUser(pass, new RegistFinishInter() {
                        @Override
                        public void getRegistResult(String s) {
                            ToastUtils.showShort("注册成功");
                        }

                        @Override
                        public void getLoginResult(String s) {
                            //与登录页面相同，保存登录信息
                            BaseApplication.setSession(JSONObject.parseObject(s, LoginUserBean.class));
                            // The token is read only after the session has been stored, and
                            // finish() comes last, so the activity is still alive when connect
                            // runs.
                            connect(BaseApplication.Ry_Token);
                            finish();
                        }
                    });
                }
                break;
            case R.id.commenbar_back:
                finish();
                break;
        }
    }

    public void connect(String token) {
        // Connects only when the current process name equals the package name, that is, in the
        // app's main process. Any other process of the app skips the call.
        if (getApplicationInfo().packageName.equals(BaseApplication.getCurProcessName(getApplicationContext()))) {
            // The callbacks below only log, except onSuccess, which registers the
            // UserFragmentPrensenter singleton for unread counts of private conversations.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("Regist_Pass_Activity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d("Regist_Pass_Activity", "--onSuccess" + userid);
                    RongIM.getInstance().setOnReceiveUnreadCountChangedListener(UserFragmentPrensenter.getInstance(), Conversation.ConversationType.PRIVATE);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("Regist_Pass_Activity", "--onError" + errorCode);
                }
            });
        }
    }
}
