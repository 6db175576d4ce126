/*
 * Turns upload progress into messages on a ResponseHandler bound to the main looper, then unpacks
 * each message tagged UPLOAD_PROGRESS into an onProgress call with bytes read, total length and
 * the done flag.
 */
package com.velbetix.lib.downloadapk.littlelib;

import android.os.Looper;
import android.os.Message;

/**
 * 上传进度的回调
 */

public abstract class UploadProgressHandler extends ProgressHandler
{
    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());
    
    private static final int UPLOAD_PROGRESS = 0;
    
    @Override
    public void sendMessage(ProgressBean progressBean)
    {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        // Only code 0 is handled; other codes are dropped silently.
        case UPLOAD_PROGRESS:
            ProgressBean pb = (ProgressBean) msg.obj;
            onProgress(pb.getBytesRead(), pb.getContentLength(), pb.isDone());
            break;
        }
    }
}
