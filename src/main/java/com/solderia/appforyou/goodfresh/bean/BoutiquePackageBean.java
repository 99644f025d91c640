/*
 * Read-only holder whose result.list holds one ListEntity per package, each with an id, a name,
 * images, a price and type and name texts, all exposed by getters only.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//精品套餐列表
public class BoutiquePackageBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    /**
     * getResult() and getList() return null when the matching part was never assigned, so check
     * before walking the list.
     */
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
             * The price is a double, while unitPrice is kept as a String.
             */
            private double price;
            private String unitPrice;
            private String typeName;
            private String realName;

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

            public String getRealName() {
                return realName;
            }
        }
    }
}
