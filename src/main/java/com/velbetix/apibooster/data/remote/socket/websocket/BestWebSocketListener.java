/*
 * Callbacks through which a connection reports lifecycle changes, each with a status snapshot,
 * plus incoming text and binary frames; BoxWebSocket implements it and passes itself to
 * BestWebSocket when it opens.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

import androidx.annotation.NonNull;

import okhttp3.Response;

import okio.ByteString;

interface BestWebSocketListener {

    void onClosed(BestWebSocketInfo bestWebSocketInfo, int code, @NonNull String reason);

    void onClosing(BestWebSocketInfo bestWebSocketInfo, int code, @NonNull String reason);

    void onFailed(BestWebSocketInfo bestWebSocketInfo, @NonNull Throwable t, Response response);

    void onMessage(@NonNull String text);

    void onMessage(@NonNull ByteString bytes);

    void onOpened(BestWebSocketInfo bestWebSocketInfo, @NonNull Response response);

    void onOpening(BestWebSocketInfo bestWebSocketInfo);

}
