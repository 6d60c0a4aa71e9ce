package com.garmevio.odmframework.model;

import com.garmevio.odmframework.Model;

/**
 * assets/config.json 中 "Devices"/"Presenters" 的一项：组件id 与其实现类名
 */
public class CardMappingModel extends Model {

    private String id;

    private String clazz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }
}
