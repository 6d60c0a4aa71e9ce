package com.solmeza.multi.nativedatabase;

/**
 * Entity mapped to table "HEALTH_BLOOD_PRESSED_ITEM".
 */
public class HealthBloodPressedItem {

    public long bloodPressedDataItemId;
    public Boolean isUpload;
    public Integer offset;
    public Integer dias_blood;
    public Integer sys_blood;
    public Boolean is_app_save;
    public java.util.Date date;

    public HealthBloodPressedItem() {
    }

    public HealthBloodPressedItem(long bloodPressedDataItemId, Boolean isUpload, Integer offset, Integer dias_blood, Integer sys_blood, Boolean is_app_save, java.util.Date date) {
        this.bloodPressedDataItemId = bloodPressedDataItemId;
        this.isUpload = isUpload;
        this.offset = offset;
        this.dias_blood = dias_blood;
        this.sys_blood = sys_blood;
        this.is_app_save = is_app_save;
        this.date = date;
    }

    public long getBloodPressedDataItemId() {
        return bloodPressedDataItemId;
    }

    public void setBloodPressedDataItemId(long bloodPressedDataItemId) {
        this.bloodPressedDataItemId = bloodPressedDataItemId;
    }

    public Boolean getIsUpload() {
        return isUpload;
    }

    public void setIsUpload(Boolean isUpload) {
        this.isUpload = isUpload;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getDias_blood() {
        return dias_blood;
    }

    public void setDias_blood(Integer dias_blood) {
        this.dias_blood = dias_blood;
    }

    public Integer getSys_blood() {
        return sys_blood;
    }

    public void setSys_blood(Integer sys_blood) {
        this.sys_blood = sys_blood;
    }

    public Boolean getIs_app_save() {
        return is_app_save;
    }

    public void setIs_app_save(Boolean is_app_save) {
        this.is_app_save = is_app_save;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

}
