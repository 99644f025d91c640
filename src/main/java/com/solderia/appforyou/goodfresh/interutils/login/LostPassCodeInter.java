package com.solderia.appforyou.goodfresh.interutils.login;

//丢失密码接口(获取验证码)
public interface LostPassCodeInter {
     /**
      * Receives the password reset request's response as an unparsed string, only on success.
      */
     void getFinish(String s);
}
