/*
 * Callback contract delivering the raw string response of a password change.
 */
package com.solderia.appforyou.goodfresh.interutils.settings;

//修改密码接口
public interface ChangePassInter {
     void getFirm(String s);
}
