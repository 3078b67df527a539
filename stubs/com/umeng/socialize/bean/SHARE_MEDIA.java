// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry): the
// platforms a login can go to; the app only signs in with WeChat.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
