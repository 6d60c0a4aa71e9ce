package cn.velrerel.ido.ui.coolplay.mvp;

import cn.velrerel.ido.base.BaseBusinessPresent;

public class DeviceConfigGetPresenter<V> extends BaseBusinessPresent<V> {

    /**
     * 获取用户最大心率
     */
    public String getUserMaxHeartRate(){
            return String.valueOf(getDeviceConfig().getHeartRateInterval().userMaxHR);
    }


    public boolean isFindPhoneOff(){
        return getDeviceConfig().getFindPhoneOff();
    }

    public boolean isAntiLostOff(){
        return getDeviceConfig().getAntilostonOff();
    }

    public boolean isUpHandOn(){
       return getDeviceConfig().getUpHand().onOff == 170;
    }

    public boolean isHeartRateModeOn(){
        return getDeviceConfig().getHeartRateMode();
    }

    public boolean isWeatherOn(){
        return getDeviceConfig().getWeatherOnOff();
    }

    public boolean isUnitsTimeModeSet(){
        return getDeviceConfig().getUnits().timeMode == 1;
    }

    public boolean isUnitsLanguageSet(){
        return getDeviceConfig().getUnits().language == 1;
    }

}
