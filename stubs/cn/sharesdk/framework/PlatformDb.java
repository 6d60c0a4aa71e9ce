/*
 * Stand-in for PlatformDb of ShareSDK (cn.sharesdk.framework, not served): the signed-in account of a platform
 * (user id, token, name, icon), kept in the app's SharedPreferences so that a sign-in outlives the process.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {

    private final SharedPreferences sp;

    PlatformDb(Context context, String platformName) {
        sp = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    void save(String userId, String token, String userName, String userIcon) {
        sp.edit().putString("userId", userId).putString("token", token).putString("userName", userName)
                .putString("userIcon", userIcon).apply();
    }

    /** removeAccount: the app's authorization (token) is dropped; the phone's account (user id) stays. */
    void clear() {
        sp.edit().remove("token").apply();
    }

    public String getUserId() {
        return sp.getString("userId", null);
    }

    public String getToken() {
        return sp.getString("token", null);
    }

    public String getUserName() {
        return sp.getString("userName", null);
    }

    public String getUserIcon() {
        return sp.getString("userIcon", null);
    }

    /** The account as JSON (exportData). */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("userID", getUserId()).put("token", getToken())
                    .put("nickname", getUserName()).put("icon", getUserIcon()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
