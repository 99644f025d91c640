/*
 * Read-only nested holder for one item's details, reached as result.map.dto. The DTO carries a
 * name, a price, a unit price, a URL and two wrapped lists, one of effect texts and one of picture
 * entries. Each level has its own getter, so any of them can be null when not assigned.
 */
package com.solderia.appforyou.goodfresh.bean;

import java.util.List;

//商品（套餐）详情
public class CommodityDetailsBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private MapEntity map;

        public MapEntity getMap() {
            return map;
        }

        public static class MapEntity {
            private DtoEntity dto;

            public DtoEntity getDto() {
                return dto;
            }

            public static class DtoEntity {
                private String name;
                /**
                 * price is a double; unitPrice stays a String.
                 */
                private double price;
                private String unitPrice;
                private String url;
                /**
                 * effectList.list holds plain strings, one per effect entry.
                 */
                private EffectListEntity effectList;
                /**
                 * picPathList.list holds entries whose only field is link, so a picture address is
                 * dto.getPicPathList().getList().get(i).getLink().
                 */
                private PicPathListEntity picPathList;

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public String getUnitPrice() {
                    return unitPrice;
                }

                public String getUrl() {
                    return url;
                }

                public EffectListEntity getEffectList() {
                    return effectList;
                }

                public PicPathListEntity getPicPathList() {
                    return picPathList;
                }

                public static class EffectListEntity {
                    private List<String> list;

                    public List<String> getList() {
                        return list;
                    }
                }

                public static class PicPathListEntity {
                    private List<ListEntity> list;

                    public List<ListEntity> getList() {
                        return list;
                    }

                    public static class ListEntity {
                        private String link;

                        public String getLink() {
                            return link;
                        }
                    }
                }
            }
        }
    }
}
