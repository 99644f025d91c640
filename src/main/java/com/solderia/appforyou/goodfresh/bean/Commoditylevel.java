/*
 * Mutable holder for an id-and-name dictionary: result.list carries ListEntity pairs, and every
 * level has both a getter and a setter, so code can build or change it as well as read it.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//分类、筛选条件的字典数据
public class Commoditylevel {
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

        /**
         * Each entry pairs an int id with a name string.
         */
        public static class ListEntity {
            private int id;
            private String name;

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
        }
    }
}
