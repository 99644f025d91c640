/*
 * Holds shopping-cart lines as a result object with a list of entries: id, name, price, unit price
 * text, logo, quantity and a checked flag, all settable. Because quantity and the checked flag
 * have setters, a cart screen can change them in place without rebuilding the list.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//购物车中的商品
public class ShoppingCarBean {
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
            private int id;
            private String name;
            /**
             * Price per unit as a double. No line amount is stored, so it has to be derived from
             * price and num, e.g. 3.5 and 2 give 7.0.
             */
            private double price;
            private String unitPrice;
            private String logo;
            /**
             * Quantity as an int with no lower bound here; any check for zero or negative values
             * belongs to the caller.
             */
            private int num;
            /**
             * Selection flag, false for a new entry; its getter is getCheck, not isCheck.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
