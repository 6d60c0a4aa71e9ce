/*
 * View contract for the personal page: goal, user name and avatar, and goal labels.
 */
package cn.velrerel.ido.ui.personal.mvp;

import com.garmevio.odmframework.domain.GoalDomain;

import java.util.List;

public interface IPersonalView {

    void showGoal(GoalDomain goalDomain);

    void showUserInfo(String name, String userHeadImg);

    void showGoalItems(List<String> goalItems);
}
