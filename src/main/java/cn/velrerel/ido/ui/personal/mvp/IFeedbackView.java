/*
 * View contract for sending feedback: a success notice or an error.
 */
package cn.velrerel.ido.ui.personal.mvp;

import com.garmevio.odmframework.device.bean.AGException;

public interface IFeedbackView {

    void showFeedbackSent();

    void showError(AGException e);
}
