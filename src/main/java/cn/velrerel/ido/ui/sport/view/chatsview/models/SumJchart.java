package cn.velrerel.ido.ui.sport.view.chatsview.models;

/**
 * 曲线上的一个点：数值和颜色
 */
public class SumJchart {
    private float value;
    private int color;

    public SumJchart(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
