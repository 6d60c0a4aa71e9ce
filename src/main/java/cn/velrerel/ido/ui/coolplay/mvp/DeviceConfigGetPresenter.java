/*
 * Read-only accessors that turn values from the device config card of the base presenter into UI
 * values: the user's maximum heart rate as a string, and a set of on/off flags.
 */
package cn.velrerel.ido.ui.coolplay.mvp;

import cn.velrerel.ido.base.BaseBusinessPresent;

public class DeviceConfigGetPresenter<V> extends BaseBusinessPresent<V> {

    /**
     * 获取用户最大心率
     */
    public String getUserMaxHeartRate(){
            return String.valueOf(getDeviceConfigPresenterCard().getHeartRateInterval().userMaxHR);
    }


    public boolean isFindPhoneOff(){
        return getDeviceConfigPresenterCard().getFindPhoneOff();
    }

    public boolean isAntiLostOff(){
        return getDeviceConfigPresenterCard().getAntilostonOff();
    }

    public boolean isUpHandOn(){
       // The wrist-raise setting counts as on only when onOff equals 170; any other value,
       // including 0 or 1, reads as off.
       return getDeviceConfigPresenterCard().getUpHand().onOff == 170;
    }

    public boolean isHeartRateModeOn(){
        return getDeviceConfigPresenterCard().getHeartRateMode();
    }

    public boolean isWeatherOn(){
        return getDeviceConfigPresenterCard().getWeatherOnOff();
    }

    public boolean isUnitsTimeModeSet(){
        // Time mode and language each count as set only when their stored value is exactly 1.
        return getDeviceConfigPresenterCard().getUnits().timeMode == 1;
    }

    public boolean isUnitsLanguageSet(){
        return getDeviceConfigPresenterCard().getUnits().language == 1;
    }

}
