package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//营养师列表
public class DietitianBean {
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
            private String realName;
            private String levelName;
            private String provinceName;
            private String logo;
            private String workTime;
            private int interestCount;
            private float star;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public int getInterestCount() {
                return interestCount;
            }

            public void setInterestCount(int interestCount) {
                this.interestCount = interestCount;
            }

            public float getStar() {
                return star;
            }

            public void setStar(float star) {
                this.star = star;
            }
        }
    }
}
