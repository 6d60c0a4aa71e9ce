/*
 * Callbacks for a strategy screen: loading state, strategy lists (all, playing and favourite), a
 * switch state, a count, an error and a date check. It extends the raw ICommonView, so showData
 * takes Object.
 */
package cn.velrerel.ido.presenter.impl;

import com.garmevio.odmframework.device.bean.CoolPlayStrategyBean;

import java.util.List;

public interface ICoolView extends ICommonView {

    void showCoolLoading();

    void showStrategies(List<CoolPlayStrategyBean> strategies);

    void showStrategySwitch(boolean able);

    void showCoolCount(int count);

    void hideCoolLoading();

    void showPlayingStrategies(List<CoolPlayStrategyBean> strategies);

    void onCoolError();

    void showFavoriteStrategies(List<CoolPlayStrategyBean> strategies);

    void showActivityInDate(Boolean inDate);
}
