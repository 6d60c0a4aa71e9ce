package cn.velrerel.ido.ui.coolplay.vo;

/**
 * Item in a selectable sport list, holding a name, a checked flag and two image resource ids, one
 * shown when the item is selected and one when it is not.
 */
public class SportModelData {
    private boolean isChecked;
    private String name;
    private int unselImageId;//没选中的图片
    private int selImageId;//选中的图片

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getUnselImageId() {
        return unselImageId;
    }

    public void setUnselImageId(int unselImageId) {
        this.unselImageId = unselImageId;
    }

    public int getSelImageId() {
        return selImageId;
    }

    public void setSelImageId(int selImageId) {
        this.selImageId = selImageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The constructor takes the selected image id before the unselected one, the reverse of the
     * order the fields are declared in; swapping the two arguments shows the wrong image for each
     * state.
     */
    public SportModelData(String name, int selImageId, int unselImageId, boolean isChecked) {
        this.name = name;
        this.selImageId = selImageId;
        this.unselImageId = unselImageId;
        this.isChecked = isChecked;
    }
}
