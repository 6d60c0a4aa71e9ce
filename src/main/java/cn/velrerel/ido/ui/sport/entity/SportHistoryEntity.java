/*
 * Turns one history record (a SportHistoryDetailDomain) into list-item display data: date labels,
 * a type icon and an array of styled texts whose layout depends on the sport type. getShowData
 * picks the fields for each type and formats them through getKmText, getMinText and getText, which
 * all end in getSpannableStr. That method sizes the value and the unit with the sizes given to
 * setTextSize, so setTextSize must be called first or the spans get size 0. Uploaded track data is
 * kept as a JSON string and parsed back by getItems.
 */
package cn.velrerel.ido.ui.sport.entity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import cn.velrerel.ido.R;
import cn.velrerel.ido.ui.sport.utils.SportType;
import cn.velrerel.ido.util.ChangeDataUtil;

import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.alibaba.fastjson.JSON;
import com.vallelia.library.utils.DateUtil;
import com.vallelia.library.utils.NumUtil;
import com.vallelia.library.utils.StringUtil;

import java.math.BigDecimal;

public class SportHistoryEntity {

    private String dateOfMonDay;//日期的月日，用于展示类似7-21,8-10
    private String dateOfYearMon;//月年，用于展示类似2017-07
    private String dateOfWeek;//星期几，用户展示类似星期一

    private Spannable[] showData;
    private int sportType;//运动类型
    private int sportTypeRes;//item对应图片资源

    private String id;

    private String totalTime;
    private String totalCount;
    private String totalCalori;//卡路里

    private String dataId;//数据的Id,用来请求数据详情的
    private SportHistoryDetailDomain detailDomain;

    /**
     * Holds an UpLoadItemsEntity as JSON text, which getItems reads back.
     */
    private String items;//2元转1元后数据的内容

    private int bigSize;
    private int smallSize;


    public String getDateOfYearMon() {
        return dateOfYearMon;
    }

    public void setDateOfYearMon(String dateOfYearMon) {
        this.dateOfYearMon = dateOfYearMon;
    }

    public String getDateOfMonDay() {
        return dateOfMonDay;
    }

    public void setDateOfMonDay(String dateOfMonDay) {
        this.dateOfMonDay = dateOfMonDay;
    }

    public String getDateOfWeek() {
        return dateOfWeek;
    }

    public void setDateOfWeek(String dateOfWeek) {
        this.dateOfWeek = dateOfWeek;
    }

    public int getSportType() {
        // When a detail record is present, the type is recomputed from its calendar type on each
        // call and stored. Otherwise the last stored value is returned.
        if (detailDomain != null)
            this.sportType = SportType.getTypeNameByKey(detailDomain.getCalendarType());
        return this.sportType;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCalori() {
        return totalCalori;
    }

    public void setTotalCalori(String totalCalori) {
        this.totalCalori = totalCalori;
    }

    public Spannable[] getShowData(Context context) {
        // Rebuilds the array on every call. Run, treadmill, on-foot and cycling entries get four
        // cells: distance, duration, a type-specific third value and calories. Walkathons get
        // steps, duration and calories, and any other type gets duration, calories and average
        // heart rate. Without a detail record, the array last built or set is returned, which may
        // be null.
        if (detailDomain != null) {
            if (detailDomain.getCalendarType() == SportType.RUN.getType()) {
                showData = new SpannableString[4];
                showData[0] = getKmText(detailDomain.getDistance(), context.getResources().getString(R.string.km));
                showData[1] = getMinText(detailDomain.getTotalTime(), context.getResources().getString(R.string.min));
                // The running pace is shown exactly as stored, with no unit suffix.
                showData[2] = StringUtil.isValidString(detailDomain.getRunningPaceAvg()) ? getText(detailDomain.getRunningPaceAvg(), "") : getText("", "");
                showData[3] = getText(detailDomain.getCalorie(), context.getResources().getString(R.string.cal_str));
            } else if (detailDomain.getCalendarType() == SportType.WALKTHONS.getType()) {
                showData = new SpannableString[3];
                showData[0] = getText(detailDomain.getSteps(), context.getResources().getString(R.string.step_str));
                showData[1] = getMinText(detailDomain.getTotalTime(), context.getResources().getString(R.string.min));
                showData[2] = getText(detailDomain.getCalorie(), context.getResources().getString(R.string.cal_str));
            } else if (detailDomain.getCalendarType() == SportType.RUNNINGMACHINE.getType()) {
                showData = new SpannableString[4];
                showData[0] = getKmText(detailDomain.getDistance(), context.getResources().getString(R.string.km));
                showData[1] = getMinText(detailDomain.getTotalTime(), context.getResources().getString(R.string.min));
                // Average speed goes through ChangeDataUtil.formatPaceString and gets the per-hour
                // unit.
                showData[2] = getText(ChangeDataUtil.formatPaceString(detailDomain.getSpeedAvg()), context.getResources().getString(R.string.kmPerHour));
                showData[3] = getText(detailDomain.getCalorie(), context.getResources().getString(R.string.cal_str));
            } else if (detailDomain.getCalendarType() == SportType.ONFOOT.getType()) {
                showData = new SpannableString[4];
                showData[0] = getKmText(detailDomain.getDistance(), context.getResources().getString(R.string.km));
                showData[1] = getMinText(detailDomain.getTotalTime(), context.getResources().getString(R.string.min));
                showData[2] = getText(detailDomain.getSteps(), context.getResources().getString(R.string.step_str));
                showData[3] = getText(detailDomain.getCalorie(), context.getResources().getString(R.string.cal_str));
            } else if (detailDomain.getCalendarType() == SportType.CYCLING.getType()) {
                showData = new SpannableString[4];
                showData[0] = getKmText(detailDomain.getDistance(), context.getResources().getString(R.string.km));
                showData[1] = getMinText(detailDomain.getTotalTime(), context.getResources().getString(R.string.min));
                // Unlike the treadmill branch, speed is checked here first, and a failing value
                // yields an empty cell without calling formatPaceString.
                showData[2] = StringUtil.isValidString(detailDomain.getSpeedAvg()) ? getText(ChangeDataUtil.formatPaceString(detailDomain.getSpeedAvg()), context.getResources().getString(R.string.kmPerHour)) : new SpannableString("");
                showData[3] = getText(detailDomain.getCalorie(), context.getResources().getString(R.string.cal_str));
            } else {
                showData = new SpannableString[3];
                showData[0] = getMinText(detailDomain.getTotalTime(), context.getResources().getString(R.string.min));
                showData[1] = getText(detailDomain.getCalorie(), context.getResources().getString(R.string.cal_str));
                showData[2] = getText(detailDomain.getHeartRateAvg(), context.getResources().getString(R.string.heart_rate_str));
            }
            return showData;
        }
        return showData;
    }

    private Spannable getMinText(String data, String suffix) {
        // Parses total time as whole seconds and formats it with DateUtil.formatSecondsAsClock.
        // The suffix argument is ignored: three spaces are appended and an empty second part is
        // passed on. A non-integer string makes Integer.valueOf throw.
        return StringUtil.isValidString(data) ? getSpannableStr(DateUtil.formatSecondsAsClock(Integer.valueOf(data)) + "   ", "") : new SpannableString("");
    }

    private Spannable getKmText(String data, String suffix) {
        // Converts metres to kilometres rounded half-up to two places, so "5678" gives 5.678 and
        // then 5.68. String.valueOf on the double keeps at least one decimal, so "5000" shows as
        // 5.0.
        if (!StringUtil.isValidString(data)) return new SpannableString("");
        double s = NumUtil.parseDouble(data) / 1000.0;
        BigDecimal bigDecimal = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP);
        return getSpannableStr(String.valueOf(bigDecimal.doubleValue()), suffix + "  ");
    }

    private Spannable getText(String data, String suffix) {
        // Data failing the validity check yields an empty text. Otherwise the suffix gets two
        // trailing spaces before being passed on.
        return StringUtil.isValidString(data) ? getSpannableStr(data, suffix + "  ") : new SpannableString("");
    }

    public void setShowData(Spannable[] showData) {
        this.showData = showData;
    }

    public int getSportTypeRes() {
        if (detailDomain != null)
            this.sportTypeRes = SportType.getHistoryResByType(detailDomain.getCalendarType());
        return this.sportTypeRes;
    }

    private Spannable getSpannableStr(String str1, String str2) {
        Spannable spannable;
        // str1 is always sized with bigSize. str2 is appended and sized with smallSize only when
        // it passes StringUtil.isValidString; otherwise it is dropped. Both spans are exclusive at
        // their ends, so text inserted at their edges is not resized.
        if (StringUtil.isValidString(str2)) {
            spannable = new SpannableString(str1 + str2);
            spannable.setSpan(new AbsoluteSizeSpan(smallSize), str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置第二段文字的大小
        } else
            spannable = new SpannableString(str1);
        spannable.setSpan(new AbsoluteSizeSpan(bigSize), 0, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置第一段文字的大小
        return spannable;
    }

    /**
     * Both sizes are in pixels, because the one-argument AbsoluteSizeSpan constructor takes
     * pixels.
     */
    public void setTextSize(int bigSize, int smallSize) {
        this.bigSize = bigSize;
        this.smallSize = smallSize;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public SportHistoryDetailDomain getDetailDomain() {
        return detailDomain;
    }

    public void setDetailDomain(SportHistoryDetailDomain detailDomain) {
        this.detailDomain = detailDomain;
    }

    public UpLoadItemsEntity getItems() {
        // Parses the stored JSON with fastjson on every call, so each call returns a new object
        // and edits to it are not written back to items.
        UpLoadItemsEntity itemsEntity = JSON.parseObject(items, UpLoadItemsEntity.class);
        return itemsEntity;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
