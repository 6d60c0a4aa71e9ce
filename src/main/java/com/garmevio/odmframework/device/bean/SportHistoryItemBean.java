package com.garmevio.odmframework.device.bean;

/**
 * sportsHistory/getById 返回的单条运动记录，与 sportsHistory/summary3 列表中的 SprotHistoryItemBean 是同一结构
 */
public class SportHistoryItemBean extends SprotHistoryItemBean {
}
