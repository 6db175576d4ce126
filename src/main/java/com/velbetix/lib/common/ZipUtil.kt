/*
 * Compresses a string with GZIP and expands it again, carrying the compressed bytes inside a
 * String. zipData encodes the text as UTF-8, gzips it and turns each byte into one ISO-8859-1
 * character. unZipData reverses those steps, so it can only expand output of zipData or bytes
 * packed into a String the same way.
 */
package com.velbetix.lib.common

import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object ZipUtil {
    @JvmStatic
    fun zipData(data:String): String? {
        // Null or empty input gives an empty string without compressing. An IOException also ends
        // in an empty string.
        if(TextUtils.isEmpty(data)){
            return ""
        }
        var bos: ByteArrayOutputStream? = null
        try {
            bos = ByteArrayOutputStream()
            val dataOutputStream = GZIPOutputStream(bos)
            dataOutputStream.write(data.toByteArray(Charsets.UTF_8))
            // Closing the GZIP stream writes the trailer, so it has to happen before bos is read,
            // or the archive would be incomplete.
            dataOutputStream.close()
            // ISO-8859-1 maps each byte value 0 to 255 to exactly one character, so the compressed
            // bytes survive in the String and come back unchanged in unZipData.
            val compressedStr = bos.toString("ISO-8859-1")
            bos.close()
            return compressedStr
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }


    @JvmStatic
    fun unZipData(data:String): String? {
        if(TextUtils.isEmpty(data)){
            return ""
        }
        var out: ByteArrayOutputStream?=null
        try {
            out = ByteArrayOutputStream()
            val byteArrayInputStream = ByteArrayInputStream(data.toByteArray(Charset.forName("ISO-8859-1")))
            val gzipInputStream = GZIPInputStream(byteArrayInputStream)
            val buffer = ByteArray(256)
            var n: Int
            // Reads up to 256 bytes at a time until read returns -1, appending only the n bytes
            // actually read.
            while (-1 != gzipInputStream.read(buffer).also { n = it }) {
                out.write(buffer, 0, n)
            }
            val unCompressedStr =  out.toString("UTF-8")
            out.close()
            byteArrayInputStream.close()
            gzipInputStream.close()
            return unCompressedStr
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // An IOException gives null here, while empty input gives an empty string.
        return null
    }
}
