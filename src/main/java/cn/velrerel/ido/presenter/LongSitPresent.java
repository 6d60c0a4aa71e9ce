/*
 * Sends long-sit reminder settings (active hours, weekdays, on/off and interval) to the device
 * through the device config card, and reports success or failure to the attached activity. A
 * second path stores the same settings as a LongSit draft without sending them to the device.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.base.BaseBusinessPresent;
import cn.velrerel.ido.ui.coolplay.activity.CoolLongSitActivtiy;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.library.utils.DebugLog;

public class LongSitPresent extends BaseBusinessPresent<CoolLongSitActivtiy> {
    /**
     * The result is reported to the view only while one is attached; otherwise it is just logged.
     */
    public   void setLongSit(int startHour, int startMinute,   int endHour,   int endMinute,   boolean onOff,   boolean[] weeks, int interval) {
        getDeviceConfigPresenterCard().setVelrerelLongsit( startHour,   startMinute,   endHour,
                 endMinute,  onOff,  weeks,  interval, new BaseCallback() {
                    @Override
                    public void success(Object result) {
                        DebugLog.printInfo("setLongSitData "+result);
                        if (isViewAttached()) {
                            getView2().onSyncSuccess();
                        }
                    }

                    @Override
                    public void error(AGException exception) {
                        DebugLog.printInfo("setLongSitData "+exception.getMessage());

                        if (isViewAttached()) {
                            // Only the exception's message reaches the view, not the exception
                            // itself.
                            getView2().onSyncFailed(exception.getMessage());
                        }
                    }
                });
    }

    /**
     * Takes its arguments in a different order from setLongSit (weeks first, end time before start
     * time), so callers must match this order. It only builds a LongSit and hands it to
     * saveTempLongSit; nothing is sent to the device.
     */
    public void saveLongSitDraft(boolean[] weeks,boolean onOff,int interval, int endMinute,int endHour,int startHour,int startMinute){
        LongSit longSit = new LongSit();
        longSit.setWeeks(weeks);
        longSit.setOnOff(onOff);
        longSit.setInterval(interval);
        longSit.setEndMinute(endMinute);
        longSit.setEndHour(endHour);
        longSit.setStartHour(startHour);
        longSit.setStartMinute(startMinute);
        getDeviceConfigPresenterCard().saveTempLongSit(longSit);
    }
}
