/*
 * Finishes a phone-number registration and then signs the new user in. The constructor takes the
 * number and verification code. registUser posts them with the MD5-encoded password. On a success
 * reply it hands the raw result to the caller, waits two seconds on a Handler, then calls
 * loginUser with the same plain password. loginUser posts the credentials and, on success, saves
 * the name, encoded password and a first-sign flag of 1 to shared preferences before reporting
 * back. Each request is set up with setParams and then started with setResult_Post, in that order.
 */
package Presenter.imp.regist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.regist.RegistFinishInter;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import common.Constants;

public class RegistPassPersenter{
    private BaseDataAply aply;
    private Context context;
    private Map<String,String> map=new HashMap<>();
    /**
     * Login uses its own map with different key names, so the registration keys "name", "pwd" and
     * "code" are never posted to the login URL.
     */
    private Map<String,String> loginMap=new HashMap<>();
    private String phoneNum;
    private String phoneCode;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the presenter, so it
     * must be constructed on a Looper thread such as the main thread.
     */
    private Handler handler=new Handler();
    private SharedPreferences.Editor editor;
    public RegistPassPersenter(String num,String code, Context c){
        this.phoneNum=num;
        this.phoneCode=code;
        this.context=c;
        aply=BaseDataAply.getInstance();
        editor= Dcontent.getInstance().getSharedPreferences().edit();
    }
    public void registUser(final String phonePass, final RegistFinishInter inter){
        map.put("name",phoneNum);
        map.put("pwd", Md5Utils.encode(phonePass));
        map.put("code",phoneCode);
        aply.setParams(map, AppUrl.REGIST_FINISH,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                String message=JSONObject.parseObject(result).getString("message");
                if(isSucceed){
                    inter.getRegistResult(result);
                    // The login request starts only after a 2000 ms delay following the success
                    // reply, and it gets the plain password so loginUser can encode it again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loginUser(phonePass,inter);
                        }
                    },2*1000);
                }else {
                    // On failure only the server message is shown; the caller's interface is not
                    // called, and no login is attempted.
                    ToastUtils.showShort(message);
                }
            }
        });
    }
    public void loginUser(final String phonePass, final RegistFinishInter inter){
        loginMap.put("username",phoneNum);
        loginMap.put("password", Md5Utils.encode(phonePass));
        aply.setParams(loginMap, AppUrl.USER_LOGIN,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                String message=JSONObject.parseObject(result).getString("message");
                if(isSucceed){
                    editor.putString(Constants.UES_NAME,phoneNum);
                    // The stored password is the same MD5 form that was sent, not the plain text.
                    editor.putString(Constants.UES_PASSWORD,Md5Utils.encode(phonePass));
                    editor.putInt(Constants.FIST_SIGN,1);
                    editor.apply();
                    inter.getLoginResult(result);
                }else {
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
