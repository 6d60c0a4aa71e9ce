/*
 * Checks for new firmware versions by handing the request to CheckNewVersionRequest, and downloads
 * a firmware package over HTTP into a local file. The download runs synchronously on the calling
 * thread. It first creates the target directory if needed, then streams the response body to disk.
 * Along the way it reports start, percentage progress, success or failure to the supplied
 * listener.
 */
package com.vallelia.ble.dfu.firmware;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Firmware Package manager
 *
 */
public class FirmwarePackageManager {

    /**
     * 检测新版本
     * @param param CheckNewVersionPara
     * @param checkListener ICheckNewVersionListener
     */
    public static void checkNewVersion(CheckNewVersionPara param, FirmwareListener.ICheckNewVersionListener checkListener){
        CheckNewVersionRequest.check(param,checkListener);
    }

    /**
     * 下载固件包
     * @param downloadUrl 下载路径
     * @param dirPath 文件夹路径
     * @param filePath 文件名
     * @param downloadListener 下载监听器
     */
    public static void downloadFirmwarePackage(String downloadUrl, String dirPath, String filePath, FirmwareListener.IDownloadListener downloadListener){

        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();

        try {
            // The destination joins directory and file name with the platform separator, e.g. "fw"
            // and "a.bin" give "fw/a.bin" on Android.
            String fileName = dirPath + File.separator + filePath;

            File dirFile = new File(dirPath);

            if(!dirFile.exists()){
                dirFile.mkdirs();
            }

            downloadListener.onStart();
            // execute() blocks the calling thread until the response arrives. A non-2xx status
            // goes to onFailed, and any thrown exception goes to the catch below.
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {

                ResponseBody body = response.body();

                long contentLength = body.contentLength();

                InputStream is = body.byteStream();
                OutputStream fos = new FileOutputStream(fileName);
                byte[] buffer = new byte[512];
                int len;
                long total = 0;

                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // Float division gives a 0–100 percentage, e.g. 512 bytes read of a 2000-byte
                    // body is 51200 / 2000.0 = 25.6, which rounds to 26. A callback fires after
                    // every chunk, so the same value may repeat.
                    int p = Math.round(total * 100 / (contentLength * 1.0f));
                    downloadListener.onProgress(p);
                }
                fos.close();
                downloadListener.onSuccess();
            } else {
                downloadListener.onFailed();
            }
        }catch (Exception e){
            // Any exception from directory creation, the network or file writing ends in onFailed,
            // so a failure can follow onStart and earlier progress callbacks.
            e.printStackTrace();
            downloadListener.onFailed();
        }
    }
}
