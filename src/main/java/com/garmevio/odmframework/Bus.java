/*
 * Contract for the shared bus card: it holds the registered card map, resolves presenter cards by
 * full class name through four lookup methods, reads the stored user id, keeps a context and logs
 * errors.
 */
package com.garmevio.odmframework;

import android.content.Context;

import com.garmevio.odmframework.presenter.PresenterCard;

import java.util.Map;

/**
 * 定义总线基本功能
 * @see com.garmevio.odmframework.BusImpl
 * 总线功能
 * 仅维护"Card"集合
 */

public interface Bus extends ODMCard {

    /**
     * 设置业务组件到总线
     */
    void setCards(Map<String,ODMCard> cards);

    /**
     * 根据完整类路径获取已维护的组件
     */
    PresenterCard getPresenter(String className);

    PresenterCard getPresenterCard(String className);

    PresenterCard lookup(String className);

    PresenterCard get(String className);

    /**
     * 获取存进本地的用户id
     */
    String getCurrentUserId();

    /**
     * 绑定上下文
     */
    void attachContext(Context context);

    /**
     * 记录bus类的Bug
     */
    void logBug(String error);

}
