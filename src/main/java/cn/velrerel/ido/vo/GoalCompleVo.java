package cn.velrerel.ido.vo;

/**
 * 服务器返回的每日目标完成情况(Gson 解析目标)
 */
public class GoalCompleVo {
}
