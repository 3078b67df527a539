/*
 * Describes a request to redbag/openred that carries the header value, the caller's token and an
 * integer bag parameter, all set when the object is built.
 */
package com.dy.laiwan.money.bean.httpApi;

import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class NewRenKaiQiApi implements IRequestApi {

    @HttpHeader
    private String headerInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();
    private String token;
    private int bag;

    public NewRenKaiQiApi(String token, int bag){
        this.token = token;
        this.bag = bag;
    }

    @Override
    public String getApi() {

        return "redbag/openred";
    }
}
