/*
 * Wraps profile data in one result object of four strings (two names, a birthday and a sex), all
 * settable. Unlike the list beans, it holds a single record rather than a list.
 */
package com.solderia.appforyou.goodfresh.bean;

//我的资料
public class MineInforBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String uname;
        private String sname;
        /**
         * Stored as plain text; nothing here parses it, so any date format, or none, is kept as
         * given.
         */
        private String birthday;
        private String sex;

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
