/*
 * Stand-in for PlatformActionListener of ShareSDK (cn.sharesdk.framework, not served): the result of a share or
 * sign-in, exactly one of the three per action.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
