/*
 * Maps each Chinese prompt fragment used in band voice announcements to the mp3 clip that speaks
 * it. getFileName finds the clip for one exact phrase, while getFileNameList collects every clip
 * whose text appears anywhere inside a longer sentence. Both lookups scan values() in declaration
 * order, so that order shapes their results.
 */
package cn.velrerel.ido.ui.sport.utils;

import android.text.TextUtils;

import cn.velrerel.ido.ui.sport.entity.VoiceFileNameEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：手环语音播放对应的文件名称
 */

public enum VoiceFileName {

    /**
     * Digit clips are declared in this order rather than numeric order, and getFileNameList
     * returns them in this order.
     */
    EIGHT("8","number_eight.mp3"),
    FIVE("5","number_five.mp3"),
    FOUR("4","number_four.mp3"),
    NINE("9","number_nine.mp3"),
    ONE("1","number_one.mp3"),
    SEVEN("7","number_seven.mp3"),
    SIX("6","number_six.mp3"),
    THREE("3","number_three.mp3"),
    TWO("2","number_two.mp3"),
    ZERO("0","number_zero.mp3"),

    POINT("点","unit_dot.mp3"),
    HOUR("小时","unit_hour.mp3"),
    HUNDRED("百","unit_hundred.mp3"),
    KCAL("大卡","unit_kcal.mp3"),
    KM("公里","unit_km.mp3"),
    MILLION("万","unit_Million.mp3"),
    MIN("分钟","unit_min.mp3"),
    SEC("秒","unit_sec.mp3"),
    TEN("十","unit_ten.mp3"),
    THOUSAND("千","unit_thousand.mp3"),


    CAREFUL("请注意安全","word_be_careful.mp3"),
    COMEON("继续加油！","word_come.mp3"),
    CONTINUE("运动继续","word_continue.mp3"),
    DONTDRINK("不要立即喝水，先恢复一下","word_dont_drink.mp3"),
    DONTSTOP("不要立刻停下来，先放松一下","word_dont_pause.mp3"),
    END("运动结束","word_end.mp3"),
    CLIMB("您已爬山","word_had_climb.mp3"),
    HADMILE("完成里程","word_had_mile.mp3"),
    HADRIDE("您已骑行","word_had_ride.mp3"),
    HADRUN("您已跑步","word_had_run.mp3"),
    HADTIME("用时","word_had_time.mp3"),
    HADWALK("您已健走","word_had_walk.mp3"),
    PAUSE("运动暂停","word_pause.mp3"),
    READY("运动前，拉伸准备一下","word_ready.mp3"),
    STARTCLIMB("开始爬山","word_start_climb.mp3"),
    STARTRIDE("开始骑行","word_start_ride.mp3"),
    STARTRUN("开始跑步","word_start_run.mp3"),
    STARTWALK("开始健走","word_start_walk.mp3"),
    STRETCH("拉伸一下，有助于身体恢复","word_stretch.mp3"),
    TOTAL("共完成","word_total.mp3"),
    TOTALCLIMB("您总共爬山","word_total_climb.mp3"),
    TOTALCONSUME("共消耗","word_total_consume.mp3"),
    TOTALRIDE("您总共骑行","word_total_ride.mp3"),
    TOTALRUN("您总共跑步","word_total_run.mp3"),
    TOATLWALK("您总共健走","word_total_walk.mp3"),

    AVG("平均","unit_avg.mp3"),
    PACE("配速","unit_pace.mp3"),
    SPEED("速度","unit_speed.mp3"),
    PRESIOUS("上一","unit_pre.mp3"),
    NOW("当前","unit_now.mp3"),
    HR("心率","unit_hr.mp3"),
    PER("每","unit_per.mp3"),
    ONCE("次","unit_once.mp3"),

    HADONFOOT("您已徒步","word_had_hiking.mp3"),
    STARTONFOOT("开始徒步","word_start_hiking.mp3"),
    TOTALONFOOT("您总共徒步","word_total_hiking.mp3")


    ;


    private String text;    // 语音文件对应的文字
    private String fileName;    // 文字对应的录音文件

    VoiceFileName(String text, String fileName) {
        this.text = text;
        this.fileName = fileName;
    }


    public String getText() {
        return text;
    }

    /**
     * Each enum constant is a single shared instance, so changing its text here changes what both
     * static lookups match for the whole process.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    /**
     * Returns an empty string, not null, when text is null or when no constant's text equals it
     * exactly. The scan stops at the first exact match.
     */
    public static String getFileName(String text) {
        String fileName = "";
        if(text!=null) {
            for (VoiceFileName value : VoiceFileName.values()) {
                if (value.getText().equals(text)) {
                    fileName = value.getFileName();
                    break;
                }
            }
        }
        return fileName;
    }

    /**
     * Returns an empty list when text is null or empty.
     */
    public static List<VoiceFileNameEntity> getFileNameList(String text){
        List<VoiceFileNameEntity> list = new ArrayList<>();
        if(!TextUtils.isEmpty(text)) {
            for (VoiceFileName value : VoiceFileName.values()) {
                // This is a substring test, so each constant is added at most once however often
                // its text occurs. Results follow declaration order, not their position in the
                // text: "21" yields ONE then TWO.
                if(text.contains(value.getText())){
                    VoiceFileNameEntity entity = new VoiceFileNameEntity();
                    entity.setFileName(value.getFileName());
                    entity.setContent(value.getText());
                    list.add(entity);
                }
            }
        }
        return list;
    }





}
