/*
 * Immutable triple of user id, name and portrait URI, set once by the constructor. The id is a
 * String, so an int id such as LoginUserBean's must be converted first.
 */
package com.solderia.appforyou.goodfresh.bean;

//聊天中显示的用户信息（id、名称、头像）
public class UesrInformation {
    private String userId;
    private String userName;
    private String portraitUri;

    public UesrInformation(String userId, String userName, String portraitUri) {
        this.userId = userId;
        this.userName = userName;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }
}
