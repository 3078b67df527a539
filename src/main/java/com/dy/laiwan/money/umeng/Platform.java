package com.dy.laiwan.money.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录平台
 */
public enum Platform {

    /** 微信 */
    WECHAT(SHARE_MEDIA.WEIXIN);

    private final SHARE_MEDIA thirdParty;

    Platform(SHARE_MEDIA thirdParty) {
        this.thirdParty = thirdParty;
    }

    SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }
}
