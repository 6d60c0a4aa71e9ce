/*
 * View contract for goal setting: default and current goal values, the loaded goal, save
 * confirmation and errors.
 */
package cn.velrerel.ido.ui.personal.mvp;

import com.garmevio.odmframework.device.bean.AGException;
import com.garmevio.odmframework.domain.GoalDomain;

public interface ITargetSetView {

    void showGoalValues(int stepGoal, int sleepGoal, float weightGoal, int distanceGoal, int calorieGoal);

    void showError(AGException e);

    void showGoal(GoalDomain oData);

    void showDefaultGoals(int defaultStep, int defaultSleep, float defaultWeight, int defaultDistance, int defaultCal);

    void showGoalSaved();
}
