/*
 * Holds the subcategories under one main category as a result object with a read-only list. Each
 * entry has an id, a name and two image strings, picPath and logo.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//大分类下的小分类
public class Smallcommodities {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /**
             * The subcategory id, an int that is 0 if never filled.
             */
            private int id;
            private String name;
            private String picPath;
            private String logo;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
