/*
 * Describes a paged request to make_money/game_list, filtered by a type whose value also decides
 * the page size.
 */
package com.dy.laiwan.money.bean.httpApi;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class YouZhuanYouXiApi implements IRequestApi {

    @HttpHeader
    private String headerInfo = HttpHeaderUtil.getHeaderInfoJsonStringBase64();
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    private int page;
    private int type;
    private int size;

    public YouZhuanYouXiApi(String token,int page,int type){
        // Field initializers run before this body, so the token read from shared preferences is
        // replaced by this argument.
        this.token = token;
        this.page = page;
        this.type = type;
        // Type 4 requests 100 entries per page; any other type, such as 1, requests 10.
        this.size = type == 4? 100:10;
    }

    @Override
    public String getApi() {
        return "make_money/game_list";
    }
}
