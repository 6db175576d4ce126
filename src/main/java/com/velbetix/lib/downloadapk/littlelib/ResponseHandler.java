package com.velbetix.lib.downloadapk.littlelib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers messages on its looper to the ProgressHandler that made it.
 */
public class ResponseHandler extends Handler {
    private final ProgressHandler mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        mProgressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        mProgressHandler.handleMessage(msg);
    }
}
