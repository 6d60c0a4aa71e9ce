/*
 * Partial RxJava Observer for download progress. It keeps the Disposable from onSubscribe in d and
 * the latest DownloadFileInfo from onNext in downloadInfo for subclasses to use. Errors are only
 * printed, and onComplete is left to subclasses.
 */
package com.garmevio.odmframework.device.networkdevice.impl;

import com.garmevio.odmframework.device.bean.DownloadFileInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class DownLoadFileObserver implements Observer<DownloadFileInfo> {

    protected DownloadFileInfo downloadInfo;
    protected Disposable d;


    public DownLoadFileObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(DownloadFileInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();


    }


}
