/*
 * Lazily creates two shared Handlers, using double-checked locking on the class lock.
 */
package com.velbetix.lib.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerManager {

    private static Handler mainHandler;
    private static Handler myHandler;

    private HandlerManager() {

    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (HandlerManager.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Binds to the looper of whichever thread first calls this, and later callers on any thread
     * get that same Handler.
     */
    public static Handler getMyHandler() {
        if (myHandler == null) {
            synchronized (HandlerManager.class) {
                if (myHandler == null) {
                    myHandler = new Handler(Looper.myLooper());
                }
            }
        }
        return myHandler;
    }

}
