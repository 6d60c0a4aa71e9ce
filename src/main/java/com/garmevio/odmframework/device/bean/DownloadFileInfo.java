package com.garmevio.odmframework.device.bean;

import java.io.File;

/**
 * 文件下载的进度与结果（DownloadFileManager）；msg 下载完成时不设（DownAPKService 见 "download_success" 不再安装）
 */
public class DownloadFileInfo {

    private String url;
    private File file;
    private String fileName;
    private String name;
    private String md5;
    private String msg;
    private long progress;
    private long total;

    public DownloadFileInfo() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * 下载后保存的文件名：name 加上 url 中文件的后缀（如 ".zip"、".apk"）
     */
    public static String getSuffixFileName(String url, String name) {
        if (url == null) {
            return name;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String last = path.substring(path.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        return dot >= 0 ? name + last.substring(dot) : name;
    }
}
