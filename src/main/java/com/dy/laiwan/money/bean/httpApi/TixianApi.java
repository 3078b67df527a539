package com.dy.laiwan.money.bean.httpApi;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

/**
 * 提现检查：能否提现
 */
public class TixianApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/withdraw/check";
    }

    @HttpHeader
    private String headerInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();

    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");

}
