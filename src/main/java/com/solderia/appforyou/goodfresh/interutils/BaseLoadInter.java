package com.solderia.appforyou.goodfresh.interutils;

/**
 * BaseDataAply 请求结果回调：result 为服务器返回的原始 JSON 文本，网络失败时为 ""
 */
public interface BaseLoadInter {
    void dataResult(String result);
}
