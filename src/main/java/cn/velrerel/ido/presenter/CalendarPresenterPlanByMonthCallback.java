/*
 * Handles the reply to a plan-by-month request. A `Boolean` reply gives an empty list, and any
 * other reply is parsed on a task passed to `executeTask` as a JSON array of strings and
 * forwarded; parse failures become error -1000.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;

import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.vallelia.library.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

class CalendarPresenterPlanByMonthCallback implements AngleFitCallback<Object> {
    AngleFitCallback callback;

    @Override
    public void success(Object date) {
        // The `Boolean` case answers right away, on the calling thread, without a task.
        if (date instanceof Boolean) {
            if (callback!=null){
                callback.success(new ArrayList<>());
            }
        }else {
            VelreRel.getInstance().executeTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The reply is cast to `String`; a cast or parse failure lands in the
                        // catch.
                        List<String> planDatas = GsonUtil.parseArray((String) date, String[].class);
                        if (callback != null) {
                            callback.success(planDatas);
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.error(new AGException(-1000));
                        }
                    }
                }
            }, CalendarPresenter.class.getName() + "getPlanByMonth()");
        }
    }

    @Override
    public void error(AGException exception) {
        if (callback != null) {
            callback.error(exception);
        }
    }
}
