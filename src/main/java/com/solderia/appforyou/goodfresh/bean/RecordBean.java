/*
 * Holds just the reply's message string, which is readable but never set here.
 */
package com.solderia.appforyou.goodfresh.bean;

//上传咨询记录的返回结果
public class RecordBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
