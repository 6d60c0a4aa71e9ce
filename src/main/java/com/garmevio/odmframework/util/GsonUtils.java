/*
 * Converts between number arrays and app objects with Gson: nested integer arrays become
 * heart-rate items, location lists become float rows, and a flat integer list is rewritten as
 * pairs. Parse failures are printed and turned into empty results instead of being thrown, except
 * in stringToArrayString.
 */
package com.garmevio.odmframework.util;

import android.text.TextUtils;

import com.garmevio.odmframework.domain.ADLatLngDomain;
import com.google.gson.Gson;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    public static Integer[][] gsonStrToIntArray(String string) {
        Integer[][] intArray = null;
        Gson gson = new Gson();
        try {
            // Gson gives null for a null or empty string, so both reach the empty-array return
            // below, as does malformed input caught here.
            intArray = gson.fromJson(string, Integer[][].class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (intArray == null) {
            return new Integer[0][];
        }
        return intArray;
    }

    public static List<HealthHeartRateItem> resolerHeartRateItemFromStr(String str) {
        List<HealthHeartRateItem> list = new ArrayList<>();
        Gson gson = new Gson();

        try {
            if (!TextUtils.isEmpty(str)) {
                Integer[][] array = gson.fromJson(str, Integer[][].class);

                // Each inner array is read as [offset minute, value]; an inner array shorter than
                // two throws, and the catch keeps the items added so far.
                for (Integer[] item : array) {
                    HealthHeartRateItem heartRateItem = new HealthHeartRateItem();
                    heartRateItem.setOffsetMinute(item[0]);
                    heartRateItem.setHeartRaveValue(item[1]);

                    list.add(heartRateItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static float[][] latLngToArray(List<ADLatLngDomain> list) {
        float[][] array = new float[list.size()][3];
        for (int i = 0; i < list.size(); i++) {
            ADLatLngDomain domain = list.get(i);
            // Row i holds interval time, latitude and longitude in that order; a null list throws.
            array[i] = new float[]{domain.getIntervalTime(), domain.getLatitude(), domain.getLongtitude()};
        }
        return array;
    }

    //[1,2,3,4,5,6]
    public static String stringToArrayString(String str) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        int[] intArray=new Gson().fromJson(str,int[].class);
        List<String> list=new ArrayList<>();
        for (int i=0;i<intArray.length;i++){
            // Each value v becomes [5,v], so "[1,2]" yields "[[5,1],[5,2]]".
            buffer.append("[").append(5).append(",").append(intArray[i]).append("]");
            if (i!=intArray.length-1){
                buffer.append(",");
            }
        }
        buffer.append("]");
        return buffer.toString();
    }
}
