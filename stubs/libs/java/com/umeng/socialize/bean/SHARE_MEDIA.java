/*
 * Stand-in for UMeng share (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
