/*
 * Mutable holder for one download's URL, total and read byte counts, target path, success flag and
 * the Retrofit service that made the call. DownloadManager keeps one instance and rewrites it on
 * each start and progress callback, and FileUtil.writeCache reads the counts to pick where writing
 * resumes.
 */
package com.velbetix.lib.download;

/**
 * @Package com.velbetix.lib.download
 * @Description: 下载信息
 */

public class DownloadInfo {
    /**
     * Url
     */
    private String url;
    /**
     * 文件总大小
     */
    private long contentLength;
    /**
     * 已读取文件大小
     */
    private long readLength;
    /**
     * 保存文件名
     */
    private String savePath;
    /**
     * 是否下载成功
     */
    private boolean success = false;

    /**
     * Kept so a later start can reuse the service created on the first call.
     */
    private DownLoadService service;

    /**
     * A value of 0 is read by FileUtil.writeCache as "not yet known", so it falls back to the
     * response's own length.
     */
    public long getContentLength() {
        return contentLength;
    }

    public long getReadLength() {
        return readLength;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownLoadService getService() {
        return service;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setService(DownLoadService service) {
        this.service = service;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
