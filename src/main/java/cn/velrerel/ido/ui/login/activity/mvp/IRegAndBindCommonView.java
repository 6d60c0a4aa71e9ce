/*
 * Countdown, code-sent and error callbacks shared by the registration and phone-binding screens.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

public interface IRegAndBindCommonView {

    void showCountdown(long millisUntilFinished);

    void isLightColor(int code);

    void resetCountdown();

    void showCodeSent();
}
