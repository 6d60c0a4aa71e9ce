package com.vallelia.ble.data.manage.inter.base;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * <p>
 * 简介：健康基类接口
 * </P>
 */
public interface HealthBaseInter<T> {

    /**
     * 新增健康基类
     *
     * @param dId        最终是T Device
     * @param healthBase T 基类
     */
    void add(long dId, T healthBase);

    /**
     * 更新健康基类
     *
     * @param dId        最终是T Device
     * @param healthBase T 基类
     */
    void update(long dId, T healthBase);

    /**
     * 根据 y m d 清除数据库内的基类
     *
     * @param dId   最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     */
    void delete(long dId, int year, int month, int day);

    /**
     * 根据 y m d 获取数据
     *
     * @param dId   最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     * @return T
     */
    T get(long dId, int year, int month, int day);

    /**
     * 根据 year 年 week 周从数据库中获取健康运动基类列表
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
     * @param dId   最终是T Device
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

    /**
     * 根据条件从数据库中获取健康运动基类列表
     *
     * @param dId       最终是T Device
     * @param cond    条件
     * @param condMore 更多条件
     * @return List<T>
     */
    List<T> get(long dId, WhereCondition cond, WhereCondition... condMore);

}
