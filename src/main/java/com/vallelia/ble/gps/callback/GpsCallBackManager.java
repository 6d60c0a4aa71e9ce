/*
 * Keeps one shared registry of GPS listener lists, one list per GpsCallBack interface, for the
 * four kinds of GPS events. Listeners join and leave through the public register and unregister
 * pairs. Code in the same package reads the lists through getters that return copies, so it can
 * loop over listeners while they unregister. runOnUIThread lets that code deliver a result on the
 * main thread, whichever thread it is on.
 */
package com.vallelia.ble.gps.callback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GpsCallBackManager {
    private static GpsCallBackManager manager;
    private List<GpsCallBack.IGetGpsInfoCallBack> getGpsInfoCallBackList;
    private List<GpsCallBack.IDeviceReplySetGpsCallBack> deviceReplySetGpsCallBackList;
    private List<GpsCallBack.ISyncGpsDataCallBack> syncGpsDataCallBackList;
    private List<GpsCallBack.ITranAgpsFileCallBack> tranAgpsFileCallBackList;

    private Handler mainHandler;

    public GpsCallBackManager() {
        getGpsInfoCallBackList = new ArrayList<>();
        deviceReplySetGpsCallBackList = new ArrayList<>();
        syncGpsDataCallBackList = new ArrayList<>();
        tranAgpsFileCallBackList = new ArrayList<>();

        // The handler is tied to the main looper, so anything posted through it runs on the main
        // thread no matter which thread built the manager.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Created on the first call and reused after that. The constructor is public, so an instance
     * built with new has its own separate lists that this method never returns.
     */
    public static GpsCallBackManager getManager() {
        if (manager == null) {
            manager = new GpsCallBackManager();
        }
        return manager;
    }

    void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. On any other
        // thread it is queued and runs later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void registerGetGpsInfoCallBack(GpsCallBack.IGetGpsInfoCallBack callBack) {
        // The list takes duplicates. Registering the same callback twice adds two entries, so it
        // is notified twice. Each remove call drops only the first match.
        getGpsInfoCallBackList.add(callBack);
    }

    public void unregisterGetGpsInfoCallBack(GpsCallBack.IGetGpsInfoCallBack callBack) {
        getGpsInfoCallBackList.remove(callBack);
    }

    List<GpsCallBack.IGetGpsInfoCallBack> getGetGpsInfoCallBackList() {
        // A fresh list is returned, so a callback that unregisters itself while the caller loops
        // over this list changes only the stored list and not the one being looped over. The other
        // three getters work the same way.
        List<GpsCallBack.IGetGpsInfoCallBack> tmp = new ArrayList<>();
        tmp.addAll(getGpsInfoCallBackList);
        return tmp;
    }

    public void registerDeviceReplySetGpsCallBack(GpsCallBack.IDeviceReplySetGpsCallBack callBack) {
        deviceReplySetGpsCallBackList.add(callBack);
    }

    public void unregisterDeviceReplySetGpsCallBack(GpsCallBack.IDeviceReplySetGpsCallBack callBack) {
        deviceReplySetGpsCallBackList.remove(callBack);
    }

    List<GpsCallBack.IDeviceReplySetGpsCallBack> getDeviceReplySetGpsCallBackList() {
        List<GpsCallBack.IDeviceReplySetGpsCallBack> tmp = new ArrayList<>();
        tmp.addAll(deviceReplySetGpsCallBackList);
        return tmp;
    }

    public void registerSyncGpsDataCallBack(GpsCallBack.ISyncGpsDataCallBack callBack) {
        syncGpsDataCallBackList.add(callBack);
    }

    public void unregisterSyncGpsDataCallBack(GpsCallBack.ISyncGpsDataCallBack callBack) {
        syncGpsDataCallBackList.remove(callBack);
    }

    List<GpsCallBack.ISyncGpsDataCallBack> getSyncGpsDataCallBackList() {
        List<GpsCallBack.ISyncGpsDataCallBack> tmp = new ArrayList<>();
        tmp.addAll(syncGpsDataCallBackList);
        return tmp;
    }

    public void registerTranAgpsFileCallBack(GpsCallBack.ITranAgpsFileCallBack callBack) {
        tranAgpsFileCallBackList.add(callBack);
    }

    public void unregisterTranAgpsFileCallBack(GpsCallBack.ITranAgpsFileCallBack callBack) {
        tranAgpsFileCallBackList.remove(callBack);
    }

    List<GpsCallBack.ITranAgpsFileCallBack> getTranAgpsFileCallBackList() {
        List<GpsCallBack.ITranAgpsFileCallBack> tmp = new ArrayList<>();
        tmp.addAll(tranAgpsFileCallBackList);
        return tmp;
    }
}
