/*
 * Holds the home-page category tiles as a result object with a list; each tile has an id, a name
 * and a picture path, all read-only.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//首页四个热门分类
public class Recommending {
    /**
     * Among these beans, only this response carries a success flag. It defaults to false, and
     * result stays null when never filled, so check the flag before reading result.
     */
    private boolean success;
    private ResultEntity result;

    public boolean isSuccess() {
        return success;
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
            private String name;
            private String picPath;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicPath() {
                return picPath;
            }
        }
    }
}
