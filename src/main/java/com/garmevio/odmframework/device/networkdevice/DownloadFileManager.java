package com.garmevio.odmframework.device.networkdevice;

import android.os.Handler;
import android.os.Looper;

import com.garmevio.odmframework.device.bean.DownloadFileInfo;
import com.garmevio.odmframework.device.networkdevice.impl.DownLoadFileObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载 (APK 升级包, 固件包): downloads a url into dir/fileName+suffix of the url, reporting progress and the
 * end to the observer and (on the main thread) to the DownLoadCallBack set after download().
 */
public class DownloadFileManager {

    public interface DownLoadCallBack {
        void onProgress(DownloadFileInfo downloadFileInfo);

        void onError(Throwable e);

        void onCompele(DownloadFileInfo downloadFileInfo);
    }

    private static DownloadFileManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadFileInfo> infos = new HashMap<>();
    private final Map<String, Disposable> running = new HashMap<>();
    private DownLoadCallBack loadCallBack;

    public static synchronized DownloadFileManager getInstance() {
        if (instance == null) {
            instance = new DownloadFileManager();
        }
        return instance;
    }

    public void setLoadCallBack(DownLoadCallBack loadCallBack) {
        this.loadCallBack = loadCallBack;
    }

    public DownloadFileInfo getDownLoadInfoByUrl(String url) {
        return infos.get(url);
    }

    public void download(String url, File dir, String fileName, DownLoadFileObserver observer) {
        download(url, dir, fileName, null, observer);
    }

    public void download(final String url, File dir, String fileName, String md5, DownLoadFileObserver observer) {
        final DownloadFileInfo info = new DownloadFileInfo();
        info.setUrl(url);
        info.setFileName(DownloadFileInfo.getSuffixFileName(url, fileName));
        info.setFile(new File(dir, info.getFileName()));
        info.setMd5(md5);
        infos.put(url, info);
        cancel(url);
        Observable.<DownloadFileInfo>create(emitter -> {
            if (info.getFile().exists()) {
                throw new IOException("file_already_download");
            }
            dir.mkdirs();
            File part = new File(dir, info.getFileName() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                info.setTotal(response.body().contentLength());
                long sum = 0;
                byte[] buffer = new byte[8192];
                int len;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    while ((len = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, len);
                        sum += len;
                        info.setProgress(sum);
                        emitter.onNext(info);
                    }
                }
                if (info.getTotal() <= 0) {
                    info.setTotal(sum);
                }
            } catch (IOException e) {
                if (emitter.isDisposed()) {
                    part.delete();
                    return;
                }
                throw e;
            }
            if (emitter.isDisposed() || !part.renameTo(info.getFile())) {
                part.delete();
                if (emitter.isDisposed()) {
                    return;
                }
                throw new IOException("download cancelled");
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(new io.reactivex.Observer<DownloadFileInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                running.put(url, d);
                if (observer != null) {
                    observer.onSubscribe(d);
                }
            }

            @Override
            public void onNext(DownloadFileInfo downloadFileInfo) {
                if (observer != null) {
                    observer.onNext(downloadFileInfo);
                }
                handler.post(() -> {
                    if (loadCallBack != null) {
                        loadCallBack.onProgress(downloadFileInfo);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                if (observer != null) {
                    observer.onError(e);
                }
                handler.post(() -> {
                    if (loadCallBack != null) {
                        loadCallBack.onError(e);
                    }
                });
            }

            @Override
            public void onComplete() {
                if (observer != null) {
                    observer.onComplete();
                }
                handler.post(() -> {
                    if (loadCallBack != null) {
                        loadCallBack.onCompele(info);
                    }
                });
            }
        });
    }

    public void cancel(String url) {
        Disposable d = running.remove(url);
        if (d != null) {
            d.dispose();
        }
    }
}
