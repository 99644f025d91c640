/*
 * Holds a subcategory's product list as a result object, with a total count on the outer object.
 * Entries carry id, name, picture, place, type, price and unit price text, read-only, and type is
 * read through getSType.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//小分类下的商品列表
public class SubClassBean {
    /**
     * Kept beside result rather than inside it, and nothing ties it to getList().size(), so the
     * two can differ; it is 0 when never filled.
     */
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
            private String name;
            private String picPath;
            private String place;
            private String sType;
            private double price;
            private String unitPrice;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicPath() {
                return picPath;
            }

            public String getPlace() {
                return place;
            }

            public String getSType() {
                return sType;
            }

            public double getPrice() {
                return price;
            }

            public String getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
