package com.vallelia.ble.data.manage.inter.base;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * <p>
 * 简介：健康基类项目接口
 * </P>
 */
public interface HealthBaseItemInter<T> {

    /**
     * 新增数据
     *
     * @param dId   最终是T Device
     * @param t  T
     */
    void add(long dId, T t);

    /**
     * 新增多条数据
     *
     * @param dId   最终是T Device
     * @param ts 多条T
     */
    void addTx(long dId, List<T> ts);

    /**
     * 更新数据
     *
     * @param dId  最终是T Device
     * @param t  T
     */
    void update(long dId, T t);

    /**
     * 更新多条数据，ID 是必须要传的
     *
     * @param dId   最终是T Device
     * @param ts 多条T
     */
    void updateTx(long dId, List<T> ts);

    /**
     * 根据 y m d 清除数据库内的基类
     *
     * @param dId   最终是T Device
     * @param year   年
     * @param month  月
     * @param day  日
     */
    void delete(long dId, int year, int month, int day);

    /**
     * 根据 y m d h m s 清除数据库内的基类
     *
     * @param dId   最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param second 秒
     */
    void delete(long dId, int year, int month, int day, int hour, int minute, int second);

    /**
     * 根据 start 至 end 的时间段清除数据库内的基类
     *
     * @param dId   最终是T Device
     * @param startDate 开始
     * @param endDate 结束
     */
    void delete(long dId, Date startDate, Date endDate);

    /**
     * 根据 y m d 从数据库中获取运动数据基类
     *
     * @param dId   最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     * @return List<T>
     */
    List<T> get(long dId, int year, int month, int day);

    /**
     * 根据 y m d h m s 从数据库中获取运动数据基类
     *
     * @param dId   最终是T Device
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @param second 秒
     * @return List<T>
     */
    List<T> get(long dId, int year, int month, int day, int hour, int minute, int second);

    /**
     * 根据开始时间段到结束时间段 从数据库中获取运动数据基类
     *
     * @param dId   最终是T Device
     * @param startDate 开始
     * @param endDate 结束
     * @return List<T>
     */
    List<T> get(long dId, Date startDate, Date endDate);

    /**
     * 根据条件从数据库中获取健康运动基类列表
     *
     * @param dId       最终是T Device
     * @param cond    条件
     * @param condMore 更多条件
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
