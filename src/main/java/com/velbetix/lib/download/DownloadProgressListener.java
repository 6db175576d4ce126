/*
 * Callback through which a streaming body reports the bytes read so far, the total and completion.
 */
package com.velbetix.lib.download;

/**
 * @Package com.velbetix.lib.download
 * @Description:
 */

public interface DownloadProgressListener {
    void progress(long currentBytesCount, long totalBytesCount, boolean done);
}
