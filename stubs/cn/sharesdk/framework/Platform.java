/*
 * Stand-in for Platform of ShareSDK (cn.sharesdk.framework), a share and sign-in service that is not served. It
 * answers as a phone with WeChat and QQ installed whose user agrees: a share ends in exactly one callback, and
 * showUser signs in (a stable user id for this install, a new token each time) and delivers the filled PlatformDb.
 * Both arrive on the main looper after the call returns, as the real clients answer after switching apps: the app
 * sets the listener after calling showUser.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private boolean ssoDisabled;

    protected Platform(Context context, String name) {
        this.name = name;
        this.db = new PlatformDb(context, name);
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** As on a phone with the platform's app installed. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    /** true: sign in through the web page instead of the installed client. */
    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void share(final ShareParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                boolean webPage = params.shareType == SHARE_WEBPAGE;
                String link = !TextUtils.isEmpty(params.url) ? params.url : params.titleUrl;
                if (webPage && TextUtils.isEmpty(link)) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("web page share without url"));
                } else if (params.shareType == SHARE_IMAGE && TextUtils.isEmpty(params.imagePath)
                        && params.imageData == null && TextUtils.isEmpty(params.imageUrl)) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("image share without image"));
                } else if (TextUtils.isEmpty(params.title) && TextUtils.isEmpty(params.text)
                        && TextUtils.isEmpty(params.imageUrl) && TextUtils.isEmpty(link)) {
                    listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
                } else {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    /** Signs in (account null: the signed-in user) and delivers the user's account to the listener. */
    public void showUser(String account) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String userId = db.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    userId = name.toLowerCase() + "_" + UUID.randomUUID().toString().replace("-", "");
                }
                String userName = db.getUserName() != null ? db.getUserName() : name + " user";
                db.save(userId, UUID.randomUUID().toString().replace("-", ""), userName, "");
                if (listener != null) {
                    HashMap<String, Object> user = new HashMap<>();
                    user.put("openid", userId);
                    user.put("nickname", userName);
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, user);
                }
            }
        });
    }
}
