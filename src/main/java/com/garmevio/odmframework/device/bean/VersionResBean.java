package com.garmevio.odmframework.device.bean;

/**
 * version/getLastVersion 返回：最新版本与最新强制升级版本
 */
public class VersionResBean {

    private VersionBean lastVersion;
    private VersionBean lastForceVersion;

    public VersionResBean() {
    }

    public VersionBean getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(VersionBean lastVersion) {
        this.lastVersion = lastVersion;
    }

    public VersionBean getLastForceVersion() {
        return lastForceVersion;
    }

    public void setLastForceVersion(VersionBean lastForceVersion) {
        this.lastForceVersion = lastForceVersion;
    }

    public static class VersionBean {
        private String versionCode;
        private String version;
        private String remark;
        private String url;
        private String md5;
        private int forceUpdating;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersion() {
            return version;
        }

        public String getRemark() {
            return remark;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public int getForceUpdating() {
            return forceUpdating;
        }
    }
}
