/*
 * Writes a downloaded stream to disk. writeCache resumes a partial file at the info's readLength,
 * and writeFile replaces the file with a fresh sequential copy, closing both streams whatever the
 * outcome.
 */
package com.velbetix.lib.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

/**
 * @Package com.velbetix.lib.download
 * @Description:
 */

public class FileUtil {
    /**
     * Writes the body into file starting at info's readLength; a stored contentLength of 0 means
     * the response's own length is used as the total.
     */
    public static void writeCache(ResponseBody responseBody,File file,DownloadInfo info)throws IOException {
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        long allLength;
        if (info.getContentLength() == 0){
            allLength = responseBody.contentLength();
        }else {
            allLength = info.getContentLength();
        }
        // Mode "rwd" makes each write to the file content reach the storage device synchronously.
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
        try {
            FileChannel channelOut = randomAccessFile.getChannel();
            byte[] buffer = new byte[1024*4];
            int len;
            // A negative length means the size is unknown, so the bytes go out sequentially after
            // a seek rather than through a fixed-size mapping.
            if (allLength < 0) {
                randomAccessFile.seek(info.getReadLength());
                while ((len = responseBody.byteStream().read(buffer)) != -1) {
                    randomAccessFile.write(buffer, 0, len);
                }
            } else {
                // Maps just the unwritten tail, so allLength 1000 with readLength 400 maps 600
                // bytes starting at offset 400; a body longer than that overflows the buffer.
                ByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE,
                        info.getReadLength(), allLength - info.getReadLength());
                while ((len = responseBody.byteStream().read(buffer)) != -1) {
                    mappedBuffer.put(buffer, 0, len);
                }
            }
            responseBody.byteStream().close();
            channelOut.close();
        } finally {
            randomAccessFile.close();
        }
    }

    /**
     * Any existing file is deleted first, so the result holds only this stream's bytes, copied in
     * 128 KB chunks.
     */
    public static void writeFile(InputStream inputStream, File file) throws IOException {
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        if (file.exists()){
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[1024*128];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } finally {
            // The nested finally closes the input stream even if closing the output throws.
            try {
                fos.close();
            } finally {
                inputStream.close();
            }
        }
    }
}
