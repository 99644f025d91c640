/*
 * Callback contract that delivers only the inner list of ShippingAddresBean address entries, not
 * the whole bean.
 */
package com.solderia.appforyou.goodfresh.interutils.settings;

import com.solderia.appforyou.goodfresh.bean.ShippingAddresBean;

import java.util.List;

//收货地址
public interface ShippingAdresDataInter {
    void getData(List<ShippingAddresBean.ResultEntity.ListEntity> datas);
}
