/*
 * Callback contract that hands a parsed MineInforBean to its implementer.
 */
package com.solderia.appforyou.goodfresh.interutils.mine;

import com.solderia.appforyou.goodfresh.bean.MineInforBean;

//个人信息接口
public interface MineInforGetInter {
    void getInfor(MineInforBean mineInforBean);
}
