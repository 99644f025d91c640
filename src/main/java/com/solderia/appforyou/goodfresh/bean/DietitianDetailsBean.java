/*
 * Holds a success flag and one detail string, readable through getters only.
 */
package com.solderia.appforyou.goodfresh.bean;

//营养师简介
public class DietitianDetailsBean {
    private boolean success;
    private String detail;

    public boolean isSuccess() {
        return success;
    }

    public String getDetail() {
        return detail;
    }
}
