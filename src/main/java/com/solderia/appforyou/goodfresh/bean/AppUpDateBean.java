/*
 * Wraps version-update data in a result object: an integer version, a description text and a
 * download link, each with a getter and setter.
 */
package com.solderia.appforyou.goodfresh.bean;

//版本更新信息
public class AppUpDateBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        /**
         * Kept as an int, unlike the two text fields.
         */
        private int version;
        private String desc;
        private String downLink;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDownLink() {
            return downLink;
        }

        public void setDownLink(String downLink) {
            this.downLink = downLink;
        }
    }
}
