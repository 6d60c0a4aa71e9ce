package cn.velrerel.ido.ui.sport.entity;

/**
 * 运动类型排序（转成 JSON）
 */
public class SportSettingTypeEntity {
    private int type;
    private short position;
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public short getPosition() {
        return position;
    }

    public void setPosition(short position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
