/*
 * Runs the login form. A login tap checks that account and password are filled in and hands them
 * to LoginPresenter, which also gets the loading overlay. On a result it saves the account, an
 * encoded password and the returned session values. One second later it hides the overlay,
 * connects RongIM with the returned token and closes the screen. Other taps open password
 * recovery, switch to registration or go back. initViewsAndEvents and loginClick dereference the
 * @Bind fields, so the views must be bound before either runs.
 */
package com.solderia.appforyou.goodfresh.activity.login;

import Presenter.imp.login.LoginPresenter;
import Presenter.imp.mine.UserFragmentPrensenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solderia.appforyou.goodfresh.R;
import com.solderia.appforyou.goodfresh.activity.regist.Regist_Phone_Activity;
import com.solderia.appforyou.goodfresh.baseutils.BaseActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseAppCompatActivity;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;
import com.solderia.appforyou.goodfresh.baseutils.EventCenter;
import com.solderia.appforyou.goodfresh.bean.LoginUserBean;
import com.solderia.appforyou.goodfresh.interutils.login.LoginInter;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import common.Constants;

public class LoginActivity extends BaseActivity {


    @Bind(R.id.commenbar_title)
    TextView loginTitle;
    @Bind(R.id.commenbar_btn)
    Button registBtn;
    @Bind(R.id.login_num)
    EditText loginNum;
    @Bind(R.id.login_pass)
    EditText loginPass;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.login_loading)
    RelativeLayout loadingLayout;
    /**
     * Bound to the looper of the thread that runs initViewsAndEvents; used only to delay the
     * post-login steps by one second.
     */
    private Handler mHandler;
    private InputMethodManager mSoftManager;
    /**
     * A single editor on the Dcontent preferences, written by both the login result and the RongIM
     * success callback; each writer calls apply itself.
     */
    SharedPreferences.Editor editor;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return loginTitle;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created here so that it exists before any login click, because the result callback
        // writes through it without a null check.
        editor = Dcontent.getInstance().getSharedPreferences().edit();
        registBtn.setVisibility(View.VISIBLE);
        registBtn.setText("注册");
        loginTitle.setText("登录");
        mHandler = new Handler();
        mSoftManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only the password field is watched, so the button's look tracks the password alone.
        // Typing "a" switches it to the highlighted style and deleting back to "" restores the
        // dimmed one. Only the style changes; the button stays clickable either way.
        loginPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    loginBtn.setBackgroundResource(R.drawable.regist_next_round);
                    loginBtn.setTextColor(getResources().getColor(R.color.custom_divider));
                } else {
                    loginBtn.setBackgroundResource(R.drawable.regist_nextclick_round);
                    loginBtn.setTextColor(getResources().getColor(R.color.white));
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


    /**
     * Picks the action by the clicked view's id; an id outside the four cases does nothing.
     */
    @OnClick({R.id.login_btn, R.id.loss_pass, R.id.commenbar_btn, R.id.commenbar_back})
    public void loginClick(View view) {
        switch (view.getId()) {
            case R.id.loss_pass:
                Intent lossPss = new Intent(this, LostPass_Activity.class);
                startActivity(lossPss);
                break;
            case R.id.commenbar_btn:
                // Registration finishes this screen, so going back from registration does not
                // return here, while lost password leaves it on the stack.
                Intent intentt = new Intent(this, Regist_Phone_Activity.class);
                startActivity(intentt);
                finish();
                break;
            case R.id.login_btn:
                // getCurrentFocus can return null, and its window token is needed to hide the
                // keyboard, so the keyboard is hidden only when a view has focus.
                if (this.getCurrentFocus() != null) {
                    mSoftManager.hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(), 0);
                }
                // The account is checked before the password, so with both empty only the account
                // prompt is shown and nothing is sent.
                if (!TextUtils.isEmpty(loginNum.getText().toString()) ){
                    if (!TextUtils.isEmpty(loginPass.getText().toString())){
                        LoginPresenter login=new LoginPresenter(loginNum.getText().toString(),loginPass.getText().toString(),this);
                        // The overlay is passed to the presenter and shown here, before the
                        // request starts.
                        login.setLayout(loadingLayout);
                        loadingLayout.setVisibility(View.VISIBLE);
                          login.getLoginResult(new LoginInter() {
                              @Override
                              public void setResult(LoginUserBean result) {
                                  // Both fields are read again when the result arrives, so text
                                  // edited while the request was running is what gets saved.
                                  editor.putString(Constants.UES_NAME,loginNum.getText().toString());
                                  // Stores the value Md5Utils.encode returns for the password, not
                                  // the typed text.
                                  editor.putString(Constants.UES_PASSWORD,Md5Utils.encode(loginPass.getText().toString()));
                                  editor.apply();
                                  // Session values go into static fields of BaseApplication, where
                                  // other screens can read them without being passed anything.
                                  BaseApplication.user_Token=result.getAu_token();
                                  BaseApplication.Ry_Token=result.getRy_token();
                                  BaseApplication.user_Phone=result.getScreenname();
                                  BaseApplication.user_ID=result.getUserId();
                                  BaseApplication.MEM=result.getUtype();
                                  BaseApplication.user_Logo=result.getLogo();
                                  // After one second the overlay is hidden, the chat connection is
                                  // started and the screen finishes, whether or not the connection
                                  // succeeds.
                                  mHandler.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          loadingLayout.setVisibility(View.GONE);
                                          connect(BaseApplication.Ry_Token);
                                          finish();
                                      }
                                  }, 1000);
                              }
                          });
                    }else {
                        ToastUtils.showShort("请输入登录密码");
                    }
                }else {
                    ToastUtils.showShort("请输入登录账号");
                }
                break;
            case R.id.commenbar_back:
                finish();
                break;
        }
    }


    /**
     * Connects only when the current process name equals the package name. In any other process
     * nothing happens and no callback runs.
     */
    public void connect(String token) {
        if (getApplicationInfo().packageName.equals(BaseApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    // On success, the UserFragmentPrensenter singleton is registered for
                    // unread-count changes in private conversations and FIST_SIGN is set to 1.
                    RongIM.getInstance().setOnReceiveUnreadCountChangedListener(UserFragmentPrensenter.getInstance(), Conversation.ConversationType.PRIVATE);
                    editor.putInt(Constants.FIST_SIGN,1);
                    editor.apply();
                    hideLoading();
                    // The delayed runnable may already have finished the activity before this
                    // call.
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Token and connection errors are only logged, so the user sees no message for
                    // them.
                    Log.d("LoginActivity", "--onError" + errorCode);

                }
            });
        }
    }

}
