/*
 * Callback contract through which a caller receives the parsed LoginUserBean result.
 */
package com.solderia.appforyou.goodfresh.interutils.login;

import com.solderia.appforyou.goodfresh.bean.LoginUserBean;

//登录接口
public interface LoginInter {
     void setResult(LoginUserBean loginUserBean);
}
