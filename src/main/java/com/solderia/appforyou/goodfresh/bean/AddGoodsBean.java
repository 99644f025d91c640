/*
 * Holds a success flag and a message with getters only; until assigned they stay false and null.
 */
package com.solderia.appforyou.goodfresh.bean;

//加入购物车的返回结果
public class AddGoodsBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
