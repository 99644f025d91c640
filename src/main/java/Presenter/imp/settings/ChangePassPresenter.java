/*
 * Changes the user's password and then ends the current session. sendFirm posts a map built by the
 * caller to the change-password URL. On success it starts outLogin, notifies the caller and shows
 * the server message; on failure it only shows the message. outLogin posts the current token and,
 * when the server accepts, resets the session fields held statically on BaseApplication.
 */
package Presenter.imp.settings;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.settings.ChangePassInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePassPresenter {
    private BaseDataAply aply;
    private Context context;
    /**
     * Only the "token" key is ever put here, so each outLogin call overwrites it with the current
     * token.
     */
    private Map<String,String> outMap=new HashMap<>();
    public ChangePassPresenter(Context c){
        this.context=c;
        aply=BaseDataAply.getInstance();
    }
    public void sendFirm(Map<String,String> map, final ChangePassInter inter){
        aply.setParams(map, AppUrl.CHANGE_PASS,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                String msg=JSONObject.parseObject(result).getString("message");
                if(isSucceed){
                    // outLogin is called before the caller is notified, and nothing here waits for
                    // its reply, so the session fields may still be set when getFirm runs.
                    outLogin();
                    inter.getFirm(result);
                    ToastUtils.showShort(msg);
                }else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
    public void outLogin(){
        outMap.put("token", BaseApplication.user_Token);
        aply.setParams(outMap, AppUrl.OUT_LOGIN,context);
        aply.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                String msg=JSONObject.parseObject(result).getString("message");
                if(isSucceed){
                    // Tokens are set to null, but the phone and MEM fields are set to empty
                    // strings and the id to 0, so code reading them after logout sees these
                    // values.
                    BaseApplication.user_Token=null;
                    BaseApplication.Ry_Token=null;
                    BaseApplication.user_Phone="";
                    BaseApplication.user_ID=0;
                    BaseApplication.MEM="";
                }else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
