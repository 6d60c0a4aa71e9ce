/*
 * Goal-setting view that adds a success callback and an exception-carrying failure callback for
 * saving.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import cn.velrerel.ido.ui.personal.mvp.ITargetSetView;

import com.garmevio.odmframework.device.bean.AGException;

public interface ISetTargetView extends ITargetSetView {

    void showSaveSuccess();

    void showSaveError(AGException exception);
}
