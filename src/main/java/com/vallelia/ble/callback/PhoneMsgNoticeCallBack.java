package com.vallelia.ble.callback;


import java.util.List;

/**
 * APP传输消息提醒数据时使用的回调
 */
public class PhoneMsgNoticeCallBack {

    public interface ICallBack {
        void onCalling();

        void onNewMessage();

        void onStopCall();
    }

    public static void onCalling() {
        final List<PhoneMsgNoticeCallBack.ICallBack> callBackList = CallBackManager.getManager().getPhoneMsgNoticeCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (PhoneMsgNoticeCallBack.ICallBack callBack : callBackList) {
                    callBack.onCalling();
                }
            }
        });
    }

    public static void onNewMessage() {
        final List<PhoneMsgNoticeCallBack.ICallBack> callBackList = CallBackManager.getManager().getPhoneMsgNoticeCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (PhoneMsgNoticeCallBack.ICallBack callBack : callBackList) {
                    callBack.onNewMessage();
                }
            }
        });
    }

    public static void onStopCall() {
        final List<PhoneMsgNoticeCallBack.ICallBack> callBackList = CallBackManager.getManager().getPhoneMsgNoticeCallBackList();
        CallBackManager.getManager().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                for (PhoneMsgNoticeCallBack.ICallBack callBack : callBackList) {
                    callBack.onStopCall();
                }
            }
        });
    }
}
