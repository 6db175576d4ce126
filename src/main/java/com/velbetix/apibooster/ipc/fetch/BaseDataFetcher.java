/*
 * Base for fetch handles: it holds one IPCMessage that bindMessage sets and getMessage returns,
 * and that message is null until bound.
 */
package com.velbetix.apibooster.ipc.fetch;

import com.velbetix.apibooster.ipc.IPCMessage;

public abstract class BaseDataFetcher {
    private IPCMessage mMessage;

    public final void bindMessage(IPCMessage message) {
        this.mMessage = message;
    }

    public final IPCMessage getMessage() {
        return mMessage;
    }
}
