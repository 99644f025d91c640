/*
 * Callback contract with separate raw-string callbacks for the registration and login results.
 */
package com.solderia.appforyou.goodfresh.interutils.regist;

//注册完成接口
public interface RegistFinishInter {
     void getRegistResult(String s);
     void getLoginResult(String s);
}
