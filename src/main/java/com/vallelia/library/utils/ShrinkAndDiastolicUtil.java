/*
 * Returns recommended systolic and diastolic pressure as a two-element int array, index 0 and 1,
 * looked up from a fixed table of age bands. The age figure and a month offset are derived from
 * the current date on each call, so the result depends only on the clock. Band upper bounds are
 * inclusive, and any age above 65 or below 0 falls to the last pair, 148 and 86.
 */
package com.vallelia.library.utils;

import java.util.Date;

public class ShrinkAndDiastolicUtil {

    /**
     * 以当前年份减30作为年龄，得到推荐血压值（收缩压、舒张压）
     */

    public static int[] getPressureLimits() {

        int recommendedBloods[] = new int[2];

        // Date.getYear counts from 1900, so adding 1900 gives the full calendar year before 30 is
        // subtracted.
        int calendarAge =  new Date().getYear() + 1900 -30;

        // Date.getMonth is zero-based, so this value runs from -4 to 7; the tenth month gives 1 +
        // 9 - 5 = 5. It only matters when calendarAge is 0.
        int calendarMonth =  1 + new Date().getMonth() -5;

        if(calendarAge == 0){//0岁

            if(calendarMonth>=1 && calendarMonth<=6){
                recommendedBloods[0] = 70;
                recommendedBloods[1] = 30;
            }
            else if(calendarMonth>6 && calendarMonth<=12){
                recommendedBloods[0] = 90;
                recommendedBloods[1] = 35;
            }else{//其他月份
                recommendedBloods[0] = 76;
                recommendedBloods[1] = 34;
            }
        }else if(calendarAge>=1 && calendarAge<=2){//1-2岁
            recommendedBloods[0] = 85;
            recommendedBloods[1] = 40;
        }else if(calendarAge>2 && calendarAge<=7){//3-7岁
            recommendedBloods[0] = 85;
            recommendedBloods[1] = 55;
        }else if(calendarAge>7 && calendarAge<=12){//8-12岁
            recommendedBloods[0] = 90;
            recommendedBloods[1] = 60;
        }else if(calendarAge>12 && calendarAge<=16){//13-16岁
            recommendedBloods[0] = 100;
            recommendedBloods[1] = 70;
        }else if(calendarAge>16 && calendarAge<=20){//17-20岁
            recommendedBloods[0] = 110;
            recommendedBloods[1] = 70;
        }else if(calendarAge>20 && calendarAge<=25){//21-25岁
            recommendedBloods[0] = 110;
            recommendedBloods[1] = 71;
        }else if(calendarAge>25 && calendarAge<=30){//26-30岁
            recommendedBloods[0] = 112;
            recommendedBloods[1] = 73;
        }else if(calendarAge>30 && calendarAge<=35){//31-35岁
            recommendedBloods[0] = 114;
            recommendedBloods[1] = 74;
        }else if(calendarAge>35 && calendarAge<=40){//36-40岁
            recommendedBloods[0] = 116;
            recommendedBloods[1] = 77;
        }else if(calendarAge>40 && calendarAge<=45){//41-45岁
            recommendedBloods[0] = 122;
            recommendedBloods[1] = 78;
        }else if(calendarAge>45 && calendarAge<=50){//46-50岁
            recommendedBloods[0] = 128;
            recommendedBloods[1] = 79;
        }else if(calendarAge>50 && calendarAge<=55){//51-55岁
            recommendedBloods[0] = 134;
            recommendedBloods[1] = 80;
        }else if(calendarAge>55 && calendarAge<=60){//56-60岁
            recommendedBloods[0] = 139;
            recommendedBloods[1] = 82;
        }else if(calendarAge>60 && calendarAge<=65){//61-65岁
            recommendedBloods[0] = 145;
            recommendedBloods[1] = 83;
        }else{//大于65岁
            recommendedBloods[0] = 148;
            recommendedBloods[1] = 86;
        }
        return recommendedBloods;
    }
}
