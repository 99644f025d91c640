/*
 * Callback contract passing a raw string response for posted personal information.
 */
package com.solderia.appforyou.goodfresh.interutils.mine;

public interface MineInforPostInter {
      void postInfor(String s);
}
