/*
 * Card that loads blood-pressure detail for the current user. loadBloodPressure takes the online
 * path when NetWorkUtil.a returns true for the app instance, and the offline path otherwise.
 * Online, AngleFitSdk recovers the current user's records as a JSON string, which Gson parses into
 * one BloodDetailVO handed to the callback. An SDK error falls back to loadBloodPressureOffline
 * with the same callback.
 */
package cn.velrerel.ido.presenter;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.velrerel.vo.BloodDetailVO;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.AngleFitSdk;
import com.garmevio.odmframework.presenter.LywPresenterCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.NetWorkUtil;

import java.lang.reflect.Type;

public class BloodPressureDetailPresenterCard extends LywPresenterCard {

    public void loadBloodPressure(BaseCallback<BloodDetailVO> callback) {

        if (NetWorkUtil.a(VelreRel.getInstance())) {
            loadBloodPressureOnline(callback);
        } else {
            loadBloodPressureOffline(callback);
        }

    }

    private void loadBloodPressureOffline(BaseCallback<BloodDetailVO> callback) {
    }

    private void loadBloodPressureOnline(final BaseCallback<BloodDetailVO> callback) {

        AngleFitSdk.getInstance().recoverBloodPressures(BusImpl.getInstance().getCurrentUserId(), new AngleFitCallback() {
            @Override
            public void success(Object obj) {
                String jsonResult = (String) obj;
                parseResult(jsonResult);

            }

            @Override
            public void error(AGException e) {
                //联网失败时改用本地数据
                loadBloodPressureOffline(callback);
            }

            public void parseResult(String json) {
                Gson gson = new Gson();
                // The TypeToken targets a single BloodDetailVO, not a list, so the JSON must be
                // one object. A null or empty string makes fromJson return null, and that null is
                // passed on as the success value.
                Type listType = new TypeToken<BloodDetailVO>() {
                }.getType();
                BloodDetailVO bloodDetails = gson.fromJson(json, listType);
                callback.success(bloodDetails);

            }
        });
    }
}
