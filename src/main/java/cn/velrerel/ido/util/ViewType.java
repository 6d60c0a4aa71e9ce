/*
 * Lists five data views, each with a fixed int code that value() returns and valueOf(int) turns
 * back into the constant.
 */
package cn.velrerel.ido.util;

public enum ViewType {
    STEP(0), SLEEP(1), HEART(2), BLOOD(3), WEIGHT(4);

    private int value = 0;

    private ViewType(int value) {    //    必须是private的，否则编译错误
        this.value = value;
    }

    /**
     * Overloads the built-in valueOf(String); any int outside 0 to 4 gives null, so callers must
     * check the result.
     */
    public static ViewType valueOf(int value) {    //    手写的从int到enum的转换函数
        switch (value) {
            case 0:
                return STEP;
            case 1:
                return SLEEP;
            case 2:
                return HEART;
            case 3:
                return BLOOD;
            case 4:
                return WEIGHT;
            default:
                return null;
        }
    }

    public int value() {
        return this.value;
    }
}
