/*
 * Stand-in for Wechat of ShareSDK (cn.sharesdk.wechat.friends, not served): the WeChat platform, shares to a friend
 * and signs in (see Platform).
 */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
