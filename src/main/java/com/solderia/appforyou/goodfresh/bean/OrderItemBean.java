/*
 * Lists the goods inside one order as a result object with a list of entries: picture path, name,
 * numeric price, unit price text and count, all settable. It stores no order id and no total, so
 * linking items to their order and summing them is left to the code that uses it.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//订单中的商品
public class OrderItemBean {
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
            private String picPath;
            private String name;
            /**
             * A double, while the unitPrice beside it is text; the two are never compared or
             * converted here. A line amount, such as price 2.5 with count 3 giving 7.5, must be
             * computed by the caller.
             */
            private double price;
            private String unitPrice;
            private int count;

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
