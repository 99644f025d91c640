/*
 * Callback contract returning the raw string result of creating an address.
 */
package com.solderia.appforyou.goodfresh.interutils.recieveaddress;

//新建收货地址
public interface CreatAdresInter {
     void backResult(String s);
}
