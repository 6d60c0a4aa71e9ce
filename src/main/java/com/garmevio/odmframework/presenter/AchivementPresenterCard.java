/*
 * Fetches the current user's achievement data through the SDK singleton, stores the raw JSON
 * string with SPUtils under a fixed key, then parses it into an AchievementVo for the caller. SDK
 * errors go to the caller's callback unchanged.
 */
package com.garmevio.odmframework.presenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.device.networkdevice.SolmeZaPlusAngleSdk;
import com.garmevio.odmframework.vo.AchievementVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallelia.library.utils.SPUtils;
import com.solmeza.multi.util.DebugLog;

public class AchivementPresenterCard extends LywPresenterCard {

    public void getAchivemenmtDates(AngleFitCallback<AchievementVo> callback) {

        // The user id is read from the BusImpl singleton at call time, not when the presenter is
        // created.
        SolmeZaPlusAngleSdk.getInstance().getAchivementArrayList(BusImpl.getInstance().getUserId(), new AngleFitCallback<String>() {
            @Override
            public void success(String o) {
                // The raw string is stored before parsing, so it is kept even if parsing then
                // throws.
                SPUtils.put("ACHIVEMENT_DATELIST_KEY", o);
                DebugLog.i("success: " + o.toString());
                // Gson maps the JSON onto AchievementVo; malformed JSON throws JsonSyntaxException
                // here, and the caller's callback is never reached.
                AchievementVo achievementVo = new Gson().fromJson(o, new TypeToken<AchievementVo>() {
                }.getType());
                callback.success(achievementVo);
            }

            @Override
            public void error(AGException e) {
                callback.error(e);
            }
        });

    }
}
