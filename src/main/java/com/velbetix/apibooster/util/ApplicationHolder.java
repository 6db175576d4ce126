package com.velbetix.apibooster.util;

import android.app.Application;

/**
 * Holds the Application of the current process for code that has no Context of its own.
 */
public final class ApplicationHolder {
    private static volatile Application sApplication;

    private ApplicationHolder() {
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
