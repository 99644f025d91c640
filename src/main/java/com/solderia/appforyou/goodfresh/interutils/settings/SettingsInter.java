/*
 * Callback contract delivering the raw string result of an update request.
 */
package com.solderia.appforyou.goodfresh.interutils.settings;

//更新接口
public interface SettingsInter {
     void updateResult(String s);
}
