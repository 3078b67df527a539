/*
 * Describes a request to the step endpoint that submits a step count, held as a string, together
 * with the header and the stored token.
 */
package com.dy.laiwan.money.bean.httpApi;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

/**
 * 提交步数接口
 */
public class StepApi implements IRequestApi {

    /**
     * 请求头
     */
    @HttpHeader
    private String headerInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();
    /**
     * token
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    /**
     * 步数
     */
    private String step;

    /**
     * The token field is filled from shared preferences before this body runs, so the token must
     * already be saved when the object is constructed to be sent.
     */
    public StepApi(String step) {
        this.step = step;
    }

    @Override
    public String getApi() {
        return "step";
    }


}
