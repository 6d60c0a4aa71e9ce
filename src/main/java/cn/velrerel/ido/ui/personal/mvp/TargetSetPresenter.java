/*
 * Goal-setting presenter that binds GoalCommonPresnter to an ITargetSetView. It sends fixed
 * defaults and the inherited current goal values, and forwards the base-class hooks to the view
 * while it is attached.
 */
package cn.velrerel.ido.ui.personal.mvp;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.GoalDomain;

public class TargetSetPresenter<V> extends GoalCommonPresnter<ITargetSetView> {

    /**
     * Defaults go to the view before the current values. Both double sleep values are cast to int,
     * which drops the fraction: 8.0 becomes 8 and 7.5 would become 7. The int weightGoal is
     * widened to the float parameter.
     */
    public void loadGoalValues() {

        if (isViewAttached()) {

            int defaultStep = 54;
            double defaultSleep = 16.0;
            float defaultWeight = 180.0f;
            int defaultDistance = 47;
            int defaultCal = 49;

            getView2().showDefaultGoals(defaultStep, (int) defaultSleep, defaultWeight, defaultDistance, defaultCal);

            getView2().showGoalValues(stepGoal, (int) sleepGoal, weightGoal, distanceGoal, calorieGoal);
        }
    }



    /**
     * All three overrides check attachment again, even though the base class already checks before
     * calling showGoal and showError.
     */
    @Override
    protected void showGoal(GoalDomain oData) {
        if (isViewAttached())
            getView2().showGoal(oData);
    }

    @Override
    protected void showError(AGException e) {
        if (isViewAttached())
            getView2().showError(e);
    }

    @Override
    protected void onGoalSaved() {
        if (isViewAttached())
            getView2().showGoalSaved();
    }
}
