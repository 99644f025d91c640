/*
 * Holds product reviews as a result object with a list of entries: id, text, star score, creation
 * time, reviewer screen name and logo. A total count sits on the outer object, and all fields are
 * read-only.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//商品评价（晒单）
public class SunSingleBean {
    private int totalCount;
    private ResultEntity result;

    public int getTotalCount() {
        return totalCount;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private int id;
            private String content;
            /**
             * An int, so only whole scores fit, unlike MyFollowBean's float star.
             */
            private int star;
            /**
             * Kept as text; nothing here parses or sorts by it.
             */
            private String createTime;
            private String screenname;
            private String logo;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getStar() {
                return star;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getScreenname() {
                return screenname;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
