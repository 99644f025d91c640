/*
 * Holds the user's orders as a result object with a list, one entry per order. Each entry has an
 * id, an order number text, creation time, total price, freight, express number and code, and a
 * key string, all settable. getList returns null until a list is set.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//我的订单
public class UserOrderBean {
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
            /**
             * Numeric id of the order, kept separate from num, which is a text order number.
             */
            private int id;
            private String num;
            private String createTime;
            /**
             * Whole numbers as ints, like freight below, unlike the double prices of OrderItemBean
             * and ShoppingCarBean.
             */
            private int totalPrice;
            private int freight;
            /**
             * Express number and code are separate strings; neither is checked or required here,
             * so either may be null.
             */
            private String expressNum;
            private String expressCode;
            private String key;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(int totalPrice) {
                this.totalPrice = totalPrice;
            }

            public int getFreight() {
                return freight;
            }

            public void setFreight(int freight) {
                this.freight = freight;
            }

            public String getExpressNum() {
                return expressNum;
            }

            public void setExpressNum(String expressNum) {
                this.expressNum = expressNum;
            }

            public String getExpressCode() {
                return expressCode;
            }

            public void setExpressCode(String expressCode) {
                this.expressCode = expressCode;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
