/*
 * Stand-in for QQ of ShareSDK (cn.sharesdk.tencent.qq, not served): the QQ platform, shares and signs in (see
 * Platform).
 */
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context, NAME);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
