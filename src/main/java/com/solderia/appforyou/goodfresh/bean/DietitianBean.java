/*
 * Read-only holder whose result.list gives one ListEntity per entry, with an id, a real name, a
 * level, a province, a logo, a work time, an interest count and a star rating, all through
 * getters.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//营养师列表
public class DietitianBean {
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
            private String levelName;
            private String provinceName;
            private String logo;
            /**
             * workTime is kept as a String, not parsed into a number.
             */
            private String workTime;
            /**
             * interestCount is a whole-number count, while star is a float, so a rating can be
             * fractional, such as 4.5.
             */
            private int interestCount;
            private float star;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getLogo() {
                return logo;
            }

            public String getWorkTime() {
                return workTime;
            }

            public int getInterestCount() {
                return interestCount;
            }

            public float getStar() {
                return star;
            }
        }
    }
}
