/*
 * Wraps a public, mutable list of BloodPressureDomainItem entries that starts empty; toString
 * prints the list through LinkedList's own toString.
 */
package cn.velrerel.ido.vo;

import com.garmevio.odmframework.domain.BloodPressureDomainItem;

import java.util.LinkedList;

public class BloodPressureDetailVO {
    public LinkedList<BloodPressureDomainItem> itemList = new LinkedList<>();


    @Override
    public String toString() {
        return "BloodPressureDetailVO{" +
                "itemList=" + itemList +
                '}';
    }
}
