/*
 * Mutable holder for a fee, reached as result.map, with getters and setters at every level.
 */
package com.solderia.appforyou.goodfresh.bean;

//运费
public class FreightBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private MapEntity map;

        public MapEntity getMap() {
            return map;
        }

        public void setMap(MapEntity map) {
            this.map = map;
        }

        public static class MapEntity {
            /**
             * feeshow is a separate String beside the int fee.
             */
            private int fee;
            private String feeshow;

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }

            public String getFeeshow() {
                return feeshow;
            }

            public void setFeeshow(String feeshow) {
                this.feeshow = feeshow;
            }
        }
    }
}
