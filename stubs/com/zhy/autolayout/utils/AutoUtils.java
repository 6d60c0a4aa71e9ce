/*
 * Stand-in for AutoUtils of AutoLayout (com.zhy.autolayout, not served; the app calls it by its ProGuard name).
 * AutoLayout scales a view's layout params from a design size declared in the manifest; this app declares none and
 * its layouts are in dp, so the views keep the sizes they have.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    /** autoSize: scale the view's layout params to the screen (nothing to scale here, see above). */
    public static void a(View view) {
    }
}
