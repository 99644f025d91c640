/*
 * Mutable holder for a success flag and a message, each with a getter and setter; until set they
 * are false and null.
 */
package com.solderia.appforyou.goodfresh.bean;

//关注、取消关注的返回结果
public class FollowBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
