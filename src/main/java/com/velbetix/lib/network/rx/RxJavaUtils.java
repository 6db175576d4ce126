package com.velbetix.lib.network.rx;

import io.reactivex.disposables.Disposable;

public final class RxJavaUtils {
    private RxJavaUtils() {
    }

    /**
     * Disposes the subscription unless it is null or already disposed.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
