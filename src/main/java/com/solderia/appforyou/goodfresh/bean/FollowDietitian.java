/*
 * Read-only holder whose result.list carries entries with only an int id, so each entry yields
 * just one id through getId().
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//已关注的营养师id
public class FollowDietitian {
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

            public int getId() {
                return id;
            }
        }
    }
}
