/*
 * Describes a request to user/wxbind that sends the name, open_id, union_id and headerpic from the
 * caller, plus a token read from shared preferences.
 */
package com.dy.laiwan.money.bean.httpApi;

import com.blankj.utilcode.util.SPUtils;
import com.dy.laiwan.money.helper.headerInfo.HttpHeaderUtil;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.config.IRequestApi;

public class WxBindApi implements IRequestApi {


    @HttpHeader
    private String headerInfo =HttpHeaderUtil.getHeaderInfoJsonStringBase64();
    /**
     * Read once at construction, so an instance built before the token is saved keeps the earlier
     * value for its whole life.
     */
    private String token = SPUtils.getInstance().getString("ACCESS_TOKEN");
    private String name ;
    private String open_id;
    private String union_id;
    private String headerpic;

    /**
     * Each argument is stored exactly as given and then sent under the same-named parameter.
     */
    public WxBindApi(String name,String open_id,String union_id,String headerpic){
        this.name = name;
        this.open_id = open_id;
        this.union_id = union_id;
        this.headerpic = headerpic;
    }
    @Override
    public String getApi() {
        return "user/wxbind";
    }
}
