/*
 * Shared logic for the registration and phone-binding presenters: sendCode requests a verification
 * code through a lazily fetched LoginPresenter, starts a 60-second countdown on success, and
 * reports progress through four abstract hooks that subclasses pass to their view. The countdown
 * timer calls onCountdownTick every second and onCountdownFinished at the end, each only while a
 * view is attached.
 */
package cn.velrerel.ido.ui.login.activity.mvp;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.velrerel.ido.base.BaseMvpPresent;
import cn.velrerel.ido.presenter.LoginPresenter;

import com.garmevio.odmframework.BusImpl;
import com.garmevio.odmframework.callback.AngleFitCallback;
import com.garmevio.odmframework.device.bean.AGException;

import java.util.regex.Pattern;

public abstract class RegisterAndBindCommonPresenter<V> extends BaseMvpPresent<V> {

    private LoginPresenter loginPresenter;

    private CountDownTimer countDownTimer;

    public LoginPresenter getLoginPresenter() {
        if (loginPresenter == null) {
            loginPresenter = (LoginPresenter) BusImpl.getInstance().getPresenter(LoginPresenter.class.getName());
        }
        return loginPresenter;
    }

    /**
     * 获取验证码
     */
    public void sendCode(String telephone) {

        // A null or empty number is reported as error -1, and no request is made.
        if (telephone == null || TextUtils.isEmpty(telephone)) {
            onError(-1); // 电话为空
            return;
        }
        getLoginPresenter().requestRegisterCode(telephone.trim(), new AngleFitCallback() {

            @Override
            public void success(Object code) {
                handleCodeSent((String) code);
            }

            public void handleCodeSent(String code) {
                // The countdown starts before the view check, so it runs even if the view has
                // detached; its ticks are still filtered by isViewAttached.
                startCountdown();

                if (isViewAttached()) {
                    onCodeSent();
                }
            }

            @Override
            public void error(AGException exception) {

                if (isViewAttached()) {
                    onError(exception != null ? exception.getErrorCode() : -1);
                }
            }
        });
    }

    /**
     * 过滤字符串
     */
    public String sanitize(String src) {
        // Keeps only ASCII letters and digits, so " +86 138-0000" becomes "861380000".
        src = Pattern.compile("[^a-zA-Z0-9]").matcher(src).replaceAll("").trim();
        return src;
    }

    protected void startCountdown() {

        // The timer runs for 60,000 ms with a tick every 1,000 ms. Each call builds and starts a
        // new timer and stores it in the field.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (isViewAttached()) {
                    onCountdownTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {

                if (isViewAttached()) {
                    onCountdownFinished();
                }
            }
        };
        countDownTimer.start();
    }

    public abstract void onError(int code);

    public abstract void onCountdownTick(long millisUntilFinished);

    public abstract void onCountdownFinished();

    public abstract void onCodeSent();

}
