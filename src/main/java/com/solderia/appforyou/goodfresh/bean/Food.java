/*
 * Read-only holder whose result.list gives one ListEntity per item, with an id, a name, a logo, a
 * price and a type name, each through a getter.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//首页今日美食
public class Food {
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
            private String logo;
            /**
             * price is a double; this entity has no unitPrice or picPath, unlike the package
             * lists.
             */
            private double price;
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

            public double getPrice() {
                return price;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
