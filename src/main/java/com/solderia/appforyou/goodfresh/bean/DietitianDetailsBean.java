package com.solderia.appforyou.goodfresh.bean;

//营养师简介
public class DietitianDetailsBean {
    private boolean success;
    private String detail;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
