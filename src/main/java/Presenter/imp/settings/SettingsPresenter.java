/*
 * Handles logout and the app-update check from the settings screen. outLogin posts the current
 * token and sets the first-sign flag in shared preferences to 0 whatever the reply. On success it
 * passes the reply to the caller. Otherwise it clears the session fields on BaseApplication itself
 * and reports "finish". upDateApp fetches the latest version with a GET and compares it with
 * BaseApplication.appCode. A match passes the reply on. Any other value reports "false", shows the
 * update description and opens the download link with a VIEW intent.
 */
package Presenter.imp.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.solderia.appforyou.goodfresh.aplyuitls.BaseDataAply;
import com.solderia.appforyou.goodfresh.baseutils.AppUrl;
import com.solderia.appforyou.goodfresh.baseutils.BaseApplication;
import com.solderia.appforyou.goodfresh.baseutils.Dcontent;
import com.solderia.appforyou.goodfresh.bean.AppUpDateBean;
import com.solderia.appforyou.goodfresh.interutils.BaseLoadInter;
import com.solderia.appforyou.goodfresh.interutils.settings.SettingsInter;
import com.solderia.appforyou.goodfresh.interutils.settings.SettingsOutloginInter;
import com.solderia.appforyou.goodfresh.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import common.Constants;

public class SettingsPresenter {
    private Map<String,String> map=new HashMap<>();
    private BaseDataAply setApplay;
    private Context context;
    private SharedPreferences.Editor editor;
    public SettingsPresenter(Context context){
        this.context=context;
        setApplay=BaseDataAply.getInstance();
        editor= Dcontent.getInstance().getSharedPreferences().edit();
    }
    public void outLogin(final SettingsOutloginInter inter){
        map.put("token", BaseApplication.user_Token);
        setApplay.setParams(map, AppUrl.OUT_LOGIN,context);
        setApplay.setResult_Post(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                boolean isSucceed=JSONObject.parseObject(result).getBoolean("success");
                // The flag is written before the success check, so it ends up 0 on both branches.
                editor.putInt(Constants.FIST_SIGN,0);
                editor.apply();
                if(isSucceed){
                    inter.outLogin(result);
                }else {
                    // Only this failure branch resets the session fields here; on success the
                    // caller receives the raw reply and nothing on BaseApplication is changed in
                    // this method.
                    BaseApplication.user_Token=null;
                    BaseApplication.Ry_Token=null;
                    BaseApplication.user_Phone="";
                    BaseApplication.user_ID=0;
                    BaseApplication.MEM="";
                    inter.outLogin("finish");
                }
            }
        });
    }
    public void upDateApp(final SettingsInter inter){
        setApplay.setParams(AppUrl.UPDATA_APP,context);
        setApplay.setResult_Get(new BaseLoadInter() {
            @Override
            public void dataResult(String result) {
                AppUpDateBean upDateBean=JSONObject.parseObject(result,AppUpDateBean.class);
                // Any difference triggers the update path, whether the server version is higher or
                // lower. For example, server 5 against app 4, or server 5 against app 6, both open
                // the link.
                if(upDateBean.getResult().getVersion()==BaseApplication.appCode){
                    inter.updateResult(result);
                }else{
                    inter.updateResult("false");
                    ToastUtils.showShort(upDateBean.getResult().getDesc());
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri_content = Uri.parse(upDateBean.getResult().getDownLink());
                    intent.setData(uri_content);
                    context.startActivity(intent);
                }
            }
        });
    }
}
