package com.solderia.appforyou.goodfresh.baseutils;

/**
 * 事件总线传递的事件（本应用各页面均未绑定事件总线，isBindEventBusHere() 返回 false）
 */
public class EventCenter {
}
