/*
 * Connection lifecycle states; parceled by ordinal, so their order matters.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

public enum WebSocketStatus {

    OPENING,

    OPENED,

    CLOSING,

    CLOSED,

    FAILED

}
