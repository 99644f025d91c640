package com.solderia.appforyou.goodfresh.interutils.login;

//丢失密码接口(获取验证码)
public interface LostPassCodeInter {
     /**
      * Receives the verification code request's response as an unparsed string.
      */
     void getFinish(String s);
}
