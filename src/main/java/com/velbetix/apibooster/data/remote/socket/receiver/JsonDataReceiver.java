/*
 * Static entry points that move received channel data off the caller's thread. Each call queues a
 * task on the shared received-JSON executor, and the task hands the channel and payload to the
 * channel's own data processor. This covers HTTP backup data, WebSocket acknowledgements and
 * WebSocket JSON messages.
 */
package com.velbetix.apibooster.data.remote.socket.receiver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbetix.apibooster.data.remote.socket.channel.BaseChannel;
import com.velbetix.apibooster.util.log.MyLog;
import com.velbetix.apibooster.util.thread.ExecutorUtils;

public final class JsonDataReceiver {

    public static void onReceivedHttpBackupJsonData(BaseChannel channel, JsonElement data) {
        // Processor exceptions are logged here and go no further than this task.
        ExecutorUtils.getProcessReceivedJsonDataExecutor().execute(() -> {
            try {
                channel.getDataProcessor().processHttpBackupJsonData(channel, data);
            } catch (Exception e) {
                MyLog.printStackTrace(e);
            }
        });
    }

    public static void onReceivedWebSocketChannelACK(BaseChannel channel) {
        ExecutorUtils.getProcessReceivedJsonDataExecutor()
                .execute(() -> channel.getDataProcessor().processWebSocketACK(channel));
    }

    public static void onReceivedWebSocketJsonData(BaseChannel channel, JsonObject data) {
        ExecutorUtils.getProcessReceivedJsonDataExecutor().execute(() -> {
            try {
                channel.getDataProcessor().processWebSocketJsonData(channel, data);
            } catch (Exception e) {
                MyLog.printStackTrace(e);
            }
        });
    }
}
