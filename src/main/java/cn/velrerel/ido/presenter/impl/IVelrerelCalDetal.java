/*
 * Single callback that receives the list of GoalCompleVo details to show.
 */
package cn.velrerel.ido.presenter.impl;

import cn.velrerel.ido.vo.GoalCompleVo;

import java.util.List;

public interface IVelrerelCalDetal {
    void showGoalDetails(List<GoalCompleVo> details);
}
