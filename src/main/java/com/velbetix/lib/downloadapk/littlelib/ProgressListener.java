package com.velbetix.lib.downloadapk.littlelib;

/**
 * Progress的回调
 */

public interface ProgressListener
{
    /**
     * @param bytesWrite    当前已传输的字节数
     * @param totalBytes    需要传输的总字节数
     * @param done          是否传输完成
     */
    void onProgress(long bytesWrite, long totalBytes, boolean done);
}
