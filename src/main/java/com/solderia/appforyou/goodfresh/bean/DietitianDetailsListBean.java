/*
 * Read-only holder for a list response that carries totalCount at the top level beside
 * result.list. The list entries have an id, a name, a logo, a picture path, a price, a unit price
 * and a type name.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//营养师的配餐列表
public class DietitianDetailsListBean {
    /**
     * Kept outside result, so it can be read even when getResult() returns null.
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
            private String logo;
            private String picPath;
            /**
             * price is a double, unitPrice a String.
             */
            private double price;
            private String unitPrice;
            private String typeName;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getPicPath() {
                return picPath;
            }

            public double getPrice() {
                return price;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
