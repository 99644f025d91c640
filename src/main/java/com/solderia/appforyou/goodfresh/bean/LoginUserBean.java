/*
 * Holds the user data from the login reply: two tokens, a screen name, a numeric id, a type and a
 * logo. Each has a plain getter and setter that accept any value, null included, without checks.
 */
package com.solderia.appforyou.goodfresh.bean;

//登录返回的用户信息
public class LoginUserBean {
    private String au_token;
    private String ry_token;
    private String screenname;
    /**
     * This id is an int here, while UesrInformation keeps its userId as a String, so moving it
     * there needs a conversion such as String.valueOf.
     */
    private int userId;
    private String utype;
    private String logo;

    public String getAu_token() {
        return au_token;
    }

    public void setAu_token(String au_token) {
        this.au_token = au_token;
    }

    public String getRy_token() {
        return ry_token;
    }

    public void setRy_token(String ry_token) {
        this.ry_token = ry_token;
    }

    public String getScreenname() {
        return screenname;
    }

    public void setScreenname(String screenname) {
        this.screenname = screenname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
