package com.vallelia.ble.data.manage.inter;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * <p>
 * 简介：健康运动接口
 * </P>
 */
public interface HealthActivityInter<T>  {


    /**************************************************************************************
     *
     *                                          Add
     *
     *************************************************************************************/

    /**
     * 新增健康运动基类
     *
     * @param dId            最终是T Device
     * @param healthActivity 健康运动
     */
    void add(long dId, T healthActivity);


    /**************************************************************************************
     *
     *                                          Delete
     *
     *************************************************************************************/

    /**
     * 根据 y m d h m s 清除数据库内的健康运动基类
     *
     * @param dId    最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param second 秒
     */
    void delete(long dId, int year, int month, int day, int hour, int minute, int second);

    /**
     * 根据 y m d 清除数据库内的健康运动基类
     *
     * @param dId   最终是T Device
     * @param year  年
     * @param month 月
     * @param day   日
     */
    void delete(long dId, int year, int month, int day);


    /**************************************************************************************
     *
     *                                          Update
     *
     *************************************************************************************/

    /**
     * 更新数据库内的健康运动基类，不检查是否存在
     *
     * @param dId            最终是T Device
     * @param healthActivity 健康运动基类
     */
    void update(long dId, T healthActivity);


    /**************************************************************************************
     *
     *                                          get
     *
     *************************************************************************************/

    /**
     * 根据 y m d h m s从数据库中获取健康运动基类
     *
     * @param dId    最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param second 秒
     * @return T
     */
    T get(long dId, int year, int month, int day, int hour, int minute, int second);

    /**
     * 根据 y m d从数据库中获取健康运动基类列表
     *
     * @param dId   最终是T Device
     * @param year  年
     * @param month 月
     * @param day   日
     * @return List<T>
     */
    List<T> get(long dId, int year, int month, int day);

    /**
     * 根据条件从数据库中获取健康运动基类列表
     *
     * @param dId        最终是T Device
     * @param cond       条件
     * @param condMore   条件列表
     * @return List<T>
     */
    List<T> get(long dId, WhereCondition cond, WhereCondition... condMore);

    /**
     * 根据 y 周从数据库中获取健康运动基类列表
     *
     * @param dId  最终是T Device
     * @param year 年
     * @param week 周
     * @return List<T>
     */
    List<T> getWeekList(long dId, int year, int week);

    /**
     * 根据 y m 月从数据库中获取健康运动基类列表
     *
     * @param dId  最终是T Device
     * @param year  年
     * @param month 月
     * @return List<T>
     */
    List<T> getMonthList(long dId, int year, final int month);

    /**
     * 根据 y 年从数据库中获取健康运动基类列表
     *
     * @param dId  最终是T Device
     * @param year 年
     * @return List<T>
     */
    List<T> getYearList(long dId, int year);





}
