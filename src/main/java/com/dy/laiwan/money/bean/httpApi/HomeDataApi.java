package com.dy.laiwan.money.bean.httpApi;

import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class HomeDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "home/index";
    }

    @HttpHeader
    private String headerInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();
    private String token;

    public HomeDataApi(String token) {
        this.token = token;
    }


}
