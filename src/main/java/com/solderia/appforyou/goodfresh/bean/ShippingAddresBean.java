/*
 * Holds the user's delivery addresses as a result object with a list of entries: id, recipient
 * name, phone, province, address and a default flag. All fields are settable, so an entry can be
 * edited in place. Province and address are separate strings, so showing a full address means
 * joining them.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//收货地址
public class ShippingAddresBean {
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
             * Numeric key of the address entry; it is 0 if never set.
             */
            private int id;
            private String name;
            private String phone;
            private String province;
            private String address;
            /**
             * Marks the default address. Its accessors are isIsDef and setIsDef, built from the
             * field name with the is prefix kept, and a new entry starts as false. Nothing here
             * stops several entries from being true at once.
             */
            private boolean isDef;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public boolean isIsDef() {
                return isDef;
            }

            public void setIsDef(boolean isDef) {
                this.isDef = isDef;
            }
        }
    }
}
