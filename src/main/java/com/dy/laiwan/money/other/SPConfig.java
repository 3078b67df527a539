/*
 * Shared constants: string keys, numeric codes and web addresses. AbnormalActivity reads the
 * stored advertising ID through SPUtils with the OAID key and opens the H5_APPEAL page in
 * WebPageActivity.
 */
package com.dy.laiwan.money.other;

public interface SPConfig {

    //广告归因ID
    String OAID = "OAID";
    /**
     * Keys are compared as exact strings, so code that reads a value must use the same constant
     * that the writing code used.
     */
    String UserMobile = "UserMobile";
    String UserNickname = "UserNickname";
    String UserUid = "UserUid";
    String ACCESS_TOKEN = "ACCESS_TOKEN";

    String FIRST_ENTRY = "FIRST_ENTRY";//引导页
    String RELEASESERVER = "ReleaseServer";
    String HEADERPIC = "headerpic";

    String recommend = "recommend";

    String RISK = "riskmanagement";

    String USERPWDSET = "Userpwdset";
    String MESTATUS = "mestatus";

    /**
     * Seven consecutive codes from 10001 to 10007, each distinct, and none equal to SDK_AUTH_FLAG.
     */
    int GlobalEvent1 = 10001;
    int GlobalEvent2 = 10002;
    int GlobalEvent3 = 10003;
    int GlobalEvent4 = 10004;
    int GlobalEvent5 = 10005;
    int GlobalEvent6 = 10006;
    int GlobalEvent7= 10007;
    /** 远程服务器的地址 */

    String APP_OSS_TOKEN = "https://server.example/oss/ali_oss_token";

    /**
     * Sits just below the GlobalEvent range, so it stays distinct from those codes.
     */
    int SDK_AUTH_FLAG = 10000;
    String QQ = "QQ";
    /**
     * Several keys from here on end in a space, which is part of the key, so they only match when
     * the constant is used rather than retyped text.
     */
    String WECHETNAME = "wechetname ";
    String ALIPAYNAME = "alipayname";
    String ALIPAYIM = "alipayIm";
    String unionid = "unionid";
    String AGREEMENT = "agreementagreement";
    String WX_HEADERPIC = "wx_headerpic ";
    String ZFB_HEADERPIC = "zfb_headerpic ";
    String ZFB_NICKNAME = "zfb_nickname ";
    String QQ_GROUP_URL = "qq_group_url ";
    String QQ_GROUP_HAO = "qq_group_hao ";
    //绑定状态
    String BIND_ZFB = "BIND_ZFB ";
    String BIND_WX = "BIND_WX ";

    String BAG_HEADERPIC = "BAG_HEADERPIC";
    String BAG_POSITION = "BAG_POSITION";
    String BAG_NAME = "BAG_NAME";

    /**
     * 用户协议
     */
    String HOME_AGREEMENT = "http://server.example/lw/#/protocol";
    /**
     * Same host and path as HOME_AGREEMENT, with one more route segment after the '#'.
     */
    String HOME_PRIVACY = "http://server.example/lw/#/protocol/privacy";
    //应用的访问地址
    String H5_DIZHI = "http://server.example";
    /**
     * Base for most page addresses below, which add a '#/' route after it; changing the host means
     * editing each constant.
     */
    String H5_WHIT = "http://server.example/lw";

    /**
     * These two pages sit under the host root, not under the /lw base.
     */
    String H5_BAG_WESKITINDEX = "http://server.example/protocol/weskitIndex";
    String H5_BAG_WESKITP = "http://server.example/protocol/weskitP";
    //我的邀请
    String H5_INVITE = "http://server.example/lw/#/invite";
    //奖励规则
    String H5_RULE = "http://server.example/lw/#/invite/rule";
    //我的盈利
    String H5_MYEARNINGS = "http://server.example/lw/#/invite/myEarnings";
    //提现导航
    String H5_PAY = "http://server.example/lw/#/pay";
    //提现记录
    String H5_RECORD = "http://server.example/lw/#/pay/record";
    //提现明细
    String H5_DETAIL = "http://server.example/lw/#/pay/detail";
    //签到导航
    String H5_SIGNIN = "http://server.example/lw/#/signIn";
    //红包雨
    String H5_REDPAPER = "http://server.example/lw/#/redPaper";
    //我的信息
    String H5_INFORMATION = "http://server.example/lw/#/my/information";
    //用户教程
    String H5_TUTORIAL = "http://server.example/lw/#/my/tutorial";
    //用户建议
    String H5_SUGGEST = "http://server.example/lw/#/my/suggest";
    //申诉入口
    String H5_APPEAL = "http://server.example/lw/#/appeal";
    //排行榜
    String H5_RANKING = "http://server.example/lw/#/ranking";
}
