/*
 * Defines the private-socket channel named "LOGIN". It times out after 30 s while the socket is
 * closed and 60 s while it is open, uses 5 s HTTP intervals with retry on, and uses the account
 * executor, scheduler and processor.
 */
package com.velbetix.apibooster.data.remote.socket.channel;

import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.remote.socket.processer.AccountProcessor;
import com.velbetix.apibooster.data.remote.socket.websocket.PushType;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

import io.reactivex.Observable;

/**
 * 账户情况的Channel
 */
public final class AccountChannel extends BaseChannel {

    public AccountChannel(boolean isSendHttpRequestFollowSubscribe) {
        super(PushType.PRIVATE, "LOGIN", true, 30 * 1000, 60 * 1000, 5 * 1000, 5 * 1000, isSendHttpRequestFollowSubscribe, true, ExecutorUtils.getAccountChannelHttpRequestExecutor(), ExecutorUtils.getAccountChannelHttpRequestScheduler(), AccountProcessor.getInstance());
    }

    @Override
    public Observable<JsonObject> getHttpRequester() {
        // With no requester, httpRequest stops at its null check once it is past the login check,
        // so this channel never fetches its data over HTTP.
        return null;
    }

    @Override
    public String validateHttpResponse(JsonObject response) {
        return null;
    }
}
