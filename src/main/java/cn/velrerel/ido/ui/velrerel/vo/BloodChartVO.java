/*
 * Holds the data for one blood-pressure chart: systolic and diastolic values as ints, a list of
 * BloodPressureDomainItem readings and a result text. All of it is read and written through plain
 * accessors, with no checks.
 */
package cn.velrerel.ido.ui.velrerel.vo;

import com.garmevio.odmframework.domain.BloodPressureDomainItem;

import java.util.List;

public class BloodChartVO {

    //收缩压
    private int systolic;

    //舒张压
    private int diastolic;

    /**
     * Stored by reference as given, and null until setBloodList is called.
     */
    private List<BloodPressureDomainItem> bloodList;

    private String bloodResult;

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public List<BloodPressureDomainItem> getBloodList() {
        return bloodList;
    }

    public void setBloodList(List<BloodPressureDomainItem> bloodList) {
        this.bloodList = bloodList;
    }

    public String getBloodResult() {
        return bloodResult;
    }

    public void setBloodResult(String bloodResult) {
        this.bloodResult = bloodResult;
    }

    /**
     * bloodResult is not included in this text; only the two pressures and the list appear.
     */
    @Override
    public String toString() {
        return "BloodChartVO{" +
                "systolic=" + systolic +
                ", diastolic=" + diastolic +
                ", bloodList=" + bloodList +
                '}';
    }
}
