package com.velbetix.lib.downloadapk.littlelib;

import android.os.Message;

/**
 * Carries progress from the transfer thread to onProgress: sendMessage posts a ProgressBean to a
 * ResponseHandler, whose handleMessage comes back here.
 */
public abstract class ProgressHandler {
    public abstract void sendMessage(ProgressBean progressBean);

    public abstract void handleMessage(Message msg);

    public abstract void onProgress(long bytesRead, long contentLength, boolean done);
}
