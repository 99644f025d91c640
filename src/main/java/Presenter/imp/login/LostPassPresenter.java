/*
 * Resets a password by phone in two steps that share one parameter map. getMess asks for a
 * verification code for the stored phone number. getFinish sends the number, the code and the
 * MD5-hashed new password. The setters must supply phoneNum before getMess, and all three values
 * before getFinish. In each reply the "success" field decides the outcome: getMess only shows a
 * toast, while getFinish passes the raw reply to LostPassCodeInter on success or shows the server
 * message as a toast.
 */
package Presenter.imp.login;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.login.LostPassCodeInter;
import com.solderia.appforyou.goodfresh.utils.Md5Utils;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机找回密码
 */

public class LostPassPresenter {

    private BaseDataAply aply;
    private Context context;
    /**
     * Shared by both requests. getFinish clears it first, so the "type" entry left by getMess is
     * not sent with the reset.
     */
    private Map<String, String> messMap = new HashMap<>();

    private String phoneNum;
    private String phoneCode;
    private String userPass;

    public LostPassPresenter(Context context) {
        this.context = context;
        aply=BaseDataAply.getInstance();
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void getMess(){
        messMap.put("num", phoneNum);
        // A fixed type value sent with every code request from this class.
        messMap.put("type", "backPwd");
        aply.setParams(messMap, AppUrl.PHONE_MESS, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean issuccess = JSONObject.parseObject(result).getBoolean("success");
                if(issuccess){
                    ToastUtils.showShort("验证码发送成功");
                }else{
                    ToastUtils.showShort("验证码发送失败");
                }
            }
        });
    }

    public void getFinish(final LostPassCodeInter inter){
        messMap.clear();
        messMap.put("num", phoneNum);
        messMap.put("code", phoneCode);
        // Only a hash of the new password is sent, the same way LoginPresenter hashes a plain
        // password at login.
        messMap.put("pwd", Md5Utils.encode(userPass));
        aply.setParams(messMap, AppUrl.LOST_PASS, context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean issuccess = JSONObject.parseObject(result).getBoolean("success");
                String message=JSONObject.parseObject(result).getString("message");
                if(issuccess){
                    // Hands over the unparsed reply text, so the caller does its own parsing.
                    inter.getFinish(result);
                }else{
                    ToastUtils.showShort(message);
                }
            }
        });
    }
}
