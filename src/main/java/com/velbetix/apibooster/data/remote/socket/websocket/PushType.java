/*
 * Kinds of push connection; parceled by ordinal, so their order matters.
 */
package com.velbetix.apibooster.data.remote.socket.websocket;

public enum PushType {

    PRIVATE,

    PUBLIC,

    PROXY,

    UNKNOWN

}
