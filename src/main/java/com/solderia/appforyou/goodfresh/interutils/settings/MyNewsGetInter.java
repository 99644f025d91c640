/*
 * Callback contract delivering a parsed MyNewsBean of messages to its implementer.
 */
package com.solderia.appforyou.goodfresh.interutils.settings;

import com.solderia.appforyou.goodfresh.bean.MyNewsBean;

//消息接口
public interface MyNewsGetInter {
     void getNews(MyNewsBean myNewsBean);
}
