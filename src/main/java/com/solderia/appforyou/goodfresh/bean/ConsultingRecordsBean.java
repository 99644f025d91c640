/*
 * Read-only holder whose result.list gives one entry per record, each with an int id, a real name
 * and a logo string, all exposed by getters only.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//咨询记录
public class ConsultingRecordsBean {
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
            private String realName;
            private String logo;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
