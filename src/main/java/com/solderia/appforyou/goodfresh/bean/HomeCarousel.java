/*
 * Carries one carousel response as a result object holding a list of entries, each pairing an
 * image path with a link. The fields have getters only, so nothing in this class assigns them, and
 * any left unset stay null.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//首页轮播图
public class HomeCarousel {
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
            private String path;
            private String link;

            public String getPath() {
                return path;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
