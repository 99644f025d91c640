/*
 * Holds messages as a result object with a list of entries, each a content text and a time string,
 * with setters at every level. getList returns null until a list is set.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//我的消息
public class MyNewsBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {
            private String content;
            /**
             * Kept as raw text under the name wordTime; nothing here parses or orders by it, so
             * entries stay in list order.
             */
            private String wordTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getWordTime() {
                return wordTime;
            }

            public void setWordTime(String wordTime) {
                this.wordTime = wordTime;
            }
        }
    }
}
