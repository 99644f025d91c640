/*
 * Callback contract delivering the raw string response of the logout request.
 */
package com.solderia.appforyou.goodfresh.interutils.settings;

//设置-退出登录
public interface SettingsOutloginInter {
     void outLogin(String s);
}
