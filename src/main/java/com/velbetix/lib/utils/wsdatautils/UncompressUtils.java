/*
 * Unpacks websocket payloads: isGzip reads a JSON flag, and byte data is turned into text in the
 * platform default charset. The data is either read as is or gunzipped through the offset-based
 * uncompress, which returns null on empty input or on an IOException.
 */
package com.velbetix.lib.utils.wsdatautils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okio.ByteString;

/**
 * 判断ws数据是否需要解压缩，并对其解压
 */
public class UncompressUtils {

    /**
     * True only when a binary field exists and reads as the integer 1; a missing field gives
     * false.
     */
    public static boolean isGzip(JsonObject json) {
        JsonElement binary = json.get("binary");
        //避免字段缺失时引起的NPE
        if (binary == null) {
            return false;
        }
        return json.get("binary").getAsInt() == 1;
    }



    public static String uncompress(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return uncompress(data, 0, data.length);
    }

    /**
     * 解压缩一段gzip数据
     */
    public static String uncompress(byte[] data, int offset, int length) {
        // The empty check looks at the whole array, not at the offset/length window.
        if (data == null || data.length == 0) {
            return null;
        }
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ByteArrayInputStream bis = new ByteArrayInputStream(data, offset, length);
             GZIPInputStream gzip = new GZIPInputStream(bis);) {
            byte[] buf = new byte[1024];
            // read returns -1 at end of stream, so the loop copies chunks of up to 1024 bytes
            // until then.
            int num = gzip.read(buf, 0, buf.length);
            while (num >= 0) {
                bos.write(buf, 0, num);
                num = gzip.read(buf, 0, buf.length);
            }
            return new String(bos.toByteArray(), Charset.defaultCharset());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String decodeBytes(ByteString bytes) {
        byte[] buf = bytes.toByteArray();
        // The first byte selects the format: 0 means the rest is plain text and 1 means the rest
        // is gzip; any other value yields null.
        byte b = buf[0];
        int length = buf.length - 1;
        if (b == 0) {
            return new String(buf, 1, length, Charset.defaultCharset());
        } else if (b == 1) {
            return UncompressUtils.uncompress(buf, 1, length);
        }
        return null;
    }

}
