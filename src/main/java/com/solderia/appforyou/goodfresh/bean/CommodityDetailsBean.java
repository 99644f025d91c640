package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//商品（套餐）详情
public class CommodityDetailsBean {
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
            private DtoEntity dto;

            public DtoEntity getDto() {
                return dto;
            }

            public void setDto(DtoEntity dto) {
                this.dto = dto;
            }

            public static class DtoEntity {
                private String name;
                private double price;
                private String unitPrice;
                private String url;
                private EffectListEntity effectList;
                private PicPathListEntity picPathList;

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public EffectListEntity getEffectList() {
                    return effectList;
                }

                public void setEffectList(EffectListEntity effectList) {
                    this.effectList = effectList;
                }

                public PicPathListEntity getPicPathList() {
                    return picPathList;
                }

                public void setPicPathList(PicPathListEntity picPathList) {
                    this.picPathList = picPathList;
                }

                public static class EffectListEntity {
                    private List<String> list;

                    public List<String> getList() {
                        return list;
                    }

                    public void setList(List<String> list) {
                        this.list = list;
                    }
                }

                public static class PicPathListEntity {
                    private List<ListEntity> list;

                    public List<ListEntity> getList() {
                        return list;
                    }

                    public void setList(List<ListEntity> list) {
                        this.list = list;
                    }

                    public static class ListEntity {
                        private String link;

                        public String getLink() {
                            return link;
                        }

                        public void setLink(String link) {
                            this.link = link;
                        }
                    }
                }
            }
        }
    }
}
