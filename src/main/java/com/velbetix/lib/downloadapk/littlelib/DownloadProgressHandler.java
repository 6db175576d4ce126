/*
 * Turns download progress into messages on a ResponseHandler bound to the main looper, then
 * unpacks each message tagged DOWNLOAD_PROGRESS into an onProgress call with bytes read, total
 * length and the done flag.
 */
package com.velbetix.lib.downloadapk.littlelib;

import android.os.Looper;
import android.os.Message;

/**
 * 下载进度的回调
 */

public abstract class DownloadProgressHandler extends ProgressHandler
{
    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());
    
    private static final int DOWNLOAD_PROGRESS = 1;
    
    @Override
    public void sendMessage(ProgressBean progressBean)
    {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // Messages with any other what code fall through and are ignored.
        case DOWNLOAD_PROGRESS:
            ProgressBean pb = (ProgressBean) msg.obj;
            onProgress(pb.getBytesRead(), pb.getContentLength(), pb.isDone());
            break;
        }
    }
}
