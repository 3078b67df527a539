/*
 * Describes a request to app/init with no parameters: its only field is the header, so building it
 * needs no token or other input from the caller.
 */
package com.dy.laiwan.money.bean.httpApi;

import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class QQqunApi implements IRequestApi {


    /**
     * 请求头
     */
    @HttpHeader
    private String headerInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();

    @Override
    public String getApi() {
        return "app/init";
    }

}
