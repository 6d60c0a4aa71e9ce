/*
 * Presenter for the goal-setting step: showTargets fills an attached ISetTargetView with fixed
 * default goals and with the current goal fields inherited from GoalCommonPresnter. saveTarget
 * uploads the current user's info and reports success or the exception. The base class's goal
 * callbacks are forwarded to the view only when it is attached.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import cn.velrerel.ido.VelreRel;
import cn.velrerel.ido.ui.personal.mvp.GoalCommonPresnter;

import com.garmevio.odmframework.callback.BaseCallback;
import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.GoalDomain;
import com.garmevio.odmframework.domain.UserInfoDomain;
import com.vallelia.library.utils.SPUtils;

public class SetTargetPrsenter extends GoalCommonPresnter<ISetTargetView> {
    /**
     * 显示目标
     */
    public void showTargets() {

        if ( isViewAttached() ) {
            // The defaults are constants; (int) 16.0 simply yields 16.
            getView2().showDefaultGoals(54, (int) 16.0, 180.0F, 47, 49);
            // sleepGoal is cast to int, which drops any fraction, so 7.5 becomes 7.
            getView2().showGoalValues(stepGoal, (int) sleepGoal, weightGoal, distanceGoal, calorieGoal);
        }
    }

    /**
     * 保存目标
     */
    public void saveTarget() {

        UserInfoDomain user = this.getUserPresenterCard().getCurrentUser(null);
        // The login platform read from SPUtils falls back to -1 when no value is stored.
        int loginPlotForm = (int) SPUtils.get("CURRENT_LOGIN_PLAT_FORM_KEY", -1);

        getUserPresenterCard().updateUserInfo(VelreRel.getInstance(), user, loginPlotForm, new BaseCallback() {
            @Override
            public void success(Object o) {
                if ( isViewAttached() ) {
                    getView2().showSaveSuccess();
                }
            }

            @Override
            public void error(AGException e) {
                if ( isViewAttached() ) {
                    getView2().showSaveError(e);
                }
            }
        });
    }

    @Override
    protected void showGoal(GoalDomain goal) {

        if ( isViewAttached() ) {
            getView2().showGoal(goal);
        }
    }

    @Override
    protected void showError(AGException e) {
        if ( isViewAttached() ) {
            getView2().showError(e);
        }
    }

    @Override
    protected void onGoalSaved() {

        if ( isViewAttached() ) {
            getView2().showGoalSaved();
        }
    }

}
