/*
 * Plain holder for one function entry, with two int values, funtionImag and funtionName, and a
 * result string. It has no logic.
 */
package cn.velrerel.ido.ui.sport.entity;

public class SportFunctionEntity {
    private int funtionImag;
    private int funtionName;
    private String functionResult;

    public int getFuntionImag() {
        return funtionImag;
    }

    public void setFuntionImag(int funtionImag) {
        this.funtionImag = funtionImag;
    }

    public int getFuntionName() {
        return funtionName;
    }

    public void setFuntionName(int funtionName) {
        this.funtionName = funtionName;
    }

    public String getFunctionResult() {
        return functionResult;
    }

    public void setFunctionResult(String functionResult) {
        this.functionResult = functionResult;
    }
}
