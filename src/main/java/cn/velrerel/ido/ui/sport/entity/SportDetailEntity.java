/*
 * Describes one workout: its goal, the recorded track points with pace, the sampled heart rates
 * and the matching history-detail record. isGotTarget compares the detail record's totals with the
 * goal. getUpLoadItemsEntity converts the track and heart-rate lists into the array-based
 * UpLoadItemsEntity, building it once and then caching it.
 */
package cn.velrerel.ido.ui.sport.entity;

import com.garmevio.odmframework.domain.SportHistoryDetailDomain;
import com.vallelia.library.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SportDetailEntity implements Serializable {

    private String target;//目标的值
    private List<LatlngAndSpeedEntity> positionSpeed;
    private SportHistoryDetailDomain detailDomain;// 用来跟内部运动item相对应的
    private int targetType;//目标的类型
    private int targetValue;//目标值的大小
    private List<Integer> avgHrValues;//用于缓存平均心率的，并且做2元转1元

    private UpLoadItemsEntity upLoadItemsEntity;//用来做2元转1元的

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public List<LatlngAndSpeedEntity> getPositionSpeed() {
        // Created lazily as a synchronized list, so this getter never returns null and single add
        // or get calls are synchronized.
        if (positionSpeed == null) positionSpeed = Collections.synchronizedList(new ArrayList<LatlngAndSpeedEntity>());
        return positionSpeed;
    }

    public void setPositionSpeed(List<LatlngAndSpeedEntity> positionSpeed) {
        this.positionSpeed = positionSpeed;
    }

    public void addPointSpeed(LatlngAndSpeedEntity speedDetail) {
        getPositionSpeed().add(speedDetail);
    }

    public SportHistoryDetailDomain getDetailDomain() {
        return detailDomain;
    }

    public void setDetailDomain(SportHistoryDetailDomain detailDomain) {
        this.detailDomain = detailDomain;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public String dataResultId;

    //判断目标是否达到,-1:说明没有目标,0：说明没有达成目标，1：说明达成目标
    public int isGotTarget() {
        // Every branch below overwrites this starting value, so the result depends only on
        // targetValue, targetType and the detail totals.
        int gotTargetFlag = 1;
        if (targetValue == 0) {//说明没有目标
            gotTargetFlag = -1;
        } else {
            if (targetType == 2) {             //公里
                // Distance is a string in metres, divided by 1000 before the comparison, so "5200"
                // gives 5.2, which meets a goal of 5 and yields 1. A missing value counts as not
                // reached, and a non-numeric one makes Float.valueOf throw NumberFormatException.
                if (StringUtil.isValidString(detailDomain.getDistance()) && (Float.valueOf(detailDomain.getDistance()) / 1000) >= targetValue) {
                    gotTargetFlag = 1;
                } else {
                    gotTargetFlag = 0;
                }
            } else if (targetType == 3) {     //卡路里
                if (StringUtil.isValidString(detailDomain.getCalorie()) && Float.valueOf(detailDomain.getCalorie()) >= targetValue) {
                    gotTargetFlag = 1;
                } else {
                    gotTargetFlag = 0;
                }
            } else if (targetType == 4) {     //分钟
                // Total time is in seconds, so "1830" becomes 30.5 minutes and meets a goal of 30.
                if (StringUtil.isValidString(detailDomain.getTotalTime()) && (Float.valueOf(detailDomain.getTotalTime()) / 60) >= targetValue) {
                    gotTargetFlag = 1;
                } else {
                    gotTargetFlag = 0;
                }
            } else {//其他类型的目标视为没有目标
                gotTargetFlag = -1;
            }
        }
        return gotTargetFlag;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * Strips every non-digit character and parses the rest, so "10km" gives 10 and a string
     * without digits gives -1. A digit run too large for an int makes Integer.valueOf throw.
     */
    private int getIntegerFromStr(String target) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(target);
        if (StringUtil.isValidString(m.replaceAll("").trim())) {
            Integer targetValue = Integer.valueOf(m.replaceAll("").trim());
            return targetValue;
        } else {
            return -1;
        }
    }

    public List<Integer> getAvgHrValues() {
        return avgHrValues;
    }

    public void setAvgHrValues(List<Integer> avgHrValues) {
        this.avgHrValues = avgHrValues;
    }

    public UpLoadItemsEntity getUpLoadItemsEntity() {
        // Built only once. Later calls return the cached object even if points or heart rates were
        // added since, and setUpLoadItemsEntity replaces the cache.
        if (this.upLoadItemsEntity != null) return this.upLoadItemsEntity;
        List<Integer[]> heartRates = new ArrayList<>();
        List<Double[]> latlngs = new ArrayList<>();
        List<Float[]> paces = new ArrayList<>();

        if (getPositionSpeed() != null) {
            for (LatlngAndSpeedEntity pointSpeed : getPositionSpeed()) {
                if (pointSpeed != null) {
                    // Each non-null point becomes a four-element array in the order average pace,
                    // latitude, longitude, kilometre flag.
                    latlngs.add(new Double[]{Double.valueOf(pointSpeed.getAvgPaceSpeed()), Double.valueOf(pointSpeed.getLatitude()), Double.valueOf(pointSpeed.getLongitude()), Double.valueOf(pointSpeed.getKmFlag())});
                    // Each pace entry pairs a fixed 5 with the point's average pace.
                    paces.add(new Float[]{5f, Float.valueOf(pointSpeed.getAvgPaceSpeed())});
                }
            }
        }

        if (getAvgHrValues() != null) {
            for (Integer value : getAvgHrValues()) {
                // Each heart-rate entry pairs the same fixed 5 with one sampled value.
                heartRates.add(new Integer[]{5, value});
            }
        }
        if (this.upLoadItemsEntity == null)
            this.upLoadItemsEntity = new UpLoadItemsEntity();
        this.upLoadItemsEntity.setHeartRates(heartRates);
        this.upLoadItemsEntity.setLatlngs(latlngs);
        this.upLoadItemsEntity.setPaces(paces);

        return this.upLoadItemsEntity;
    }

    public void setUpLoadItemsEntity(UpLoadItemsEntity upLoadItemsEntity) {
        this.upLoadItemsEntity = upLoadItemsEntity;
    }

    public String getDataResultId() {
        return dataResultId;
    }

    public void setDataResultId(String dataResultId) {
        this.dataResultId = dataResultId;
    }
}
