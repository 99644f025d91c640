/*
 * Logs a user in. getLoginResult sends the user name and password to the login URL; the password
 * is MD5-hashed unless it is marked as already hashed. It then reads the JSON reply. A true
 * "success" field turns the whole reply into a LoginUserBean for the caller's LoginInter.
 * Otherwise the optional loading layout is hidden and the server's "message" is shown as a toast.
 */
package Presenter.imp.login;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.bean.LoginUserBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.login.LoginInter;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆Presenter层
 */

public class LoginPresenter {

    private BaseDataAply aply;
    /**
     * Parameter map reused across calls. Each call overwrites the same two keys.
     */
    private Map<String, String> map = new HashMap<>();
    private Context context;
    private String userName;
    private String userPass;
    private RelativeLayout loadingLayout;
    /**
     * When true, userPass is sent unchanged. It must be set through setPassEncoded before
     * getLoginResult runs.
     */
    private boolean passEncoded;
    public LoginPresenter(String userName, String userPass, Context context) {
        this.userName = userName;
        this.userPass = userPass;
        this.context = context;
        aply= BaseDataAply.getInstance();
    }
    public void setLayout(RelativeLayout layout){
        this.loadingLayout = layout;
    }
    //密码已是MD5值（启动时用保存的密码登录），不再加密
    public LoginPresenter setPassEncoded(boolean encoded){
        this.passEncoded = encoded;
        return this;
    }
    public void getLoginResult(final LoginInter inter) {
        //设置参数,并开启网络请求
        map.put("username", userName);
        map.put("password", passEncoded ? userPass : Md5Utils.encode(userPass));
        aply.setParams(map, AppUrl.USER_LOGIN, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                // The reply is parsed once for the flag and again for the message, which is only
                // used on the failure path.
                boolean isSuccess = JSONObject.parseObject(result).getBoolean("success");
                String message = JSONObject.parseObject(result).getString("message");
                if (isSuccess) {
                    LoginUserBean loginUserBean = JSONObject.parseObject(result, LoginUserBean.class);
                    inter.setResult(loginUserBean);
                } else {
                    // The layout is optional. If setLayout was never called, nothing is hidden.
                    if (loadingLayout != null) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
