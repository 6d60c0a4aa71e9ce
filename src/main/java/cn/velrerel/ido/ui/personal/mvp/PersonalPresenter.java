/*
 * Presenter for the personal page that fills an IPersonalView from three sources. The user comes
 * synchronously from the user card. Goals come asynchronously from the sync card, with the
 * VelreRelDao copy as fallback. The goal labels are built from string resources, filtered by the
 * device feature flags stored in the protocol database. Each load method can be called on its own
 * and only touches the view while it is attached.
 */
package cn.velrerel.ido.ui.personal.mvp;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.R;
import cn.velrerel.ido.base.CommonCardPresenter;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.dao.VelreRelDao;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.GoalDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.solmeza.multi.nativeprotocol.ProtocolUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalPresenter extends CommonCardPresenter<IPersonalView> {

    /**
     * getCurrentUser is used as a direct return here, not through the callback. A null user leaves
     * the view unchanged.
     */
    public void loadUserInfo() {

        UserInfoDomain oData = getUserPresenterCard().getCurrentUser(null);

        if (oData != null && isViewAttached())
            getView2().showUserInfo(oData.getShowName(), oData.getImage());
    }

    public void loadGoals() {

        // Same fallback as GoalCommonPresnter.loadGoals: a null result or an error shows the goal
        // stored in VelreRelDao.
        getSynDataPresenterCard().recoverGoals(new BaseCallback<GoalDomain>() {

            @Override
            public void success(GoalDomain oData) {
                handleGoal(oData);
            }

            public void handleGoal(GoalDomain oData) {

                if (isViewAttached())
                    getView2().showGoal(
                            oData == null ? VelreRelDao.getInstance().getGoal() : oData
                    );
            }


            @Override
            public void error(AGException e) {
                if (isViewAttached())
                    getView2().showGoal(VelreRelDao.getInstance().getGoal());
            }
        });
    }

    /**
     * Builds the labels in a fixed order: step, distance if the device supports a distance goal,
     * calorie if it supports a calorie goal, then sleep and weight. For example, with the distance
     * flag set and the calorie flag clear, the list is step, distance, sleep, weight.
     */
    public void loadGoalItems() {

        List<String> ret = new ArrayList<>();
        ret.add(VelreRel.getInstance().getResources().getString(R.string.step));
        // The flags come from the locally stored function info, not from a live device query.
        SupportFunctionInfo functionInfo = ProtocolUtils.getInstance().getFunctionInfosByDb();
        if (functionInfo.ex_main3_distance_goal)
            ret.add(VelreRel.getInstance().getResources().getString(R.string.distance));
        if (functionInfo.ex_main3_calorie_goal)
            ret.add(VelreRel.getInstance().getResources().getString(R.string.cal));
        ret.add(VelreRel.getInstance().getResources().getString(R.string.sleep));
        ret.add(VelreRel.getInstance().getResources().getString(R.string.weight));

        if (isViewAttached())
            getView2().showGoalItems(ret);
    }

    private boolean firstLoad = true;


}
