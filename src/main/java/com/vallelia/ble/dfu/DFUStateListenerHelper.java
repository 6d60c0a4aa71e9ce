package com.vallelia.ble.dfu;

import java.util.ArrayList;
import java.util.List;

/**
 * 把升级状态分发给所有注册的监听
 */
public class DFUStateListenerHelper implements DFUState.IListener {

    private static DFUStateListenerHelper helper = new DFUStateListenerHelper();

    private final List<DFUState.IListener> mListeners = new ArrayList<>();

    private DFUStateListenerHelper() {
    }

    public static DFUStateListenerHelper getHelper() {
        return helper;
    }

    public synchronized void addListener(DFUState.IListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(DFUState.IListener listener) {
        mListeners.remove(listener);
    }

    private synchronized List<DFUState.IListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    @Override
    public void onPrepare() {
        for (DFUState.IListener listener : listeners()) {
            listener.onPrepare();
        }
    }

    @Override
    public void onDeviceInDFUMode() {
        for (DFUState.IListener listener : listeners()) {
            listener.onDeviceInDFUMode();
        }
    }

    @Override
    public void onProgress(int progress) {
        for (DFUState.IListener listener : listeners()) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onSuccess() {
        for (DFUState.IListener listener : listeners()) {
            listener.onSuccess();
        }
    }

    @Override
    public void onSuccessAndNeedToPromptUser() {
        for (DFUState.IListener listener : listeners()) {
            listener.onSuccessAndNeedToPromptUser();
        }
    }

    @Override
    public void onFailed(DFUState.FailReason failReason) {
        for (DFUState.IListener listener : listeners()) {
            listener.onFailed(failReason);
        }
    }

    @Override
    public void onCanceled() {
        for (DFUState.IListener listener : listeners()) {
            listener.onCanceled();
        }
    }

    @Override
    public void onRetry(int retryTimes) {
        for (DFUState.IListener listener : listeners()) {
            listener.onRetry(retryTimes);
        }
    }
}
