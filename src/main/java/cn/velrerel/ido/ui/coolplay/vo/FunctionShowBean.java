package cn.velrerel.ido.ui.coolplay.vo;

/**
 * 手环设置列表的一行：图标、功能名称、当前状态
 */
public class FunctionShowBean {

    private int imagePath;

    private String functionName;

    private String functionType;

    public int getImagePath() {
        return imagePath;
    }

    public void setImagePath(int imagePath) {
        this.imagePath = imagePath;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }
}
