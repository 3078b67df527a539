package com.dy.laiwan.money.bean.data;

import java.util.Map;

/**
 * 支付宝授权结果
 */
public class PayResultBean {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param rawResult      AuthTask.authV2 的返回：resultStatus、result（k=v&k=v）
     * @param removeBrackets 去掉 result 中取值两边的双引号
     */
    public PayResultBean(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, index)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
