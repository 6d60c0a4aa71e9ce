/*
 * Public-field holder for an upgrade offer: url, version, Chinese and English text, a force flag
 * and an id.
 */
package com.garmevio.odmframework.device.bean;

import java.io.Serializable;

public class UpgradeBean implements Serializable {

    public String url;
    public String version;
    public String descriptionChinese;
    public String descriptionEnglish;

    public boolean forceUpdate;
    public String id;

}
