/*
 * Holds product search hits as a result object with a read-only list of entries: id, name,
 * picture, place, type, price and unit price. The entries have the same fields as SubClassBean's,
 * but there is no total count.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//商品搜索结果
public class SearchBean {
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
            private int id;
            private String name;
            private String picPath;
            private String place;
            /**
             * The getter is getSType, with the second letter capitalised.
             */
            private String sType;
            /**
             * Numeric price as a double, kept separate from the unitPrice text.
             */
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
