package com.solderia.appforyou.goodfresh.alipayutils;

/**
 * 支付宝支付结果：解析 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Reads the resultStatus and result parts of the pay call's answer; memo is not used. A part
     * that is missing stays null.
     */
    public PayResult(String rawResult) {
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    //取出 key={value} 中的 value
    private String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    //状态码：9000 支付成功，8000 处理中，其他为失败
    public String getResultStatus() {
        return resultStatus;
    }

    //支付结果信息，形如 k="v"&k="v"...
    public String getResult() {
        return result;
    }
}
