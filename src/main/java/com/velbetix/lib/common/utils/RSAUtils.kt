/*
 * Encrypts text with an RSA public key and returns the ciphertext as lowercase hex. The key is
 * given as Base64 X.509 text, by default the embedded constant.
 */
package com.velbetix.lib.common.utils

import android.util.Base64
import java.io.IOException
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtils {

    /**
     * Base64 of an X.509-encoded public key; it is decoded and parsed on every call.
     */
    const val RSA_PUBLIC_KEY =
            ("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo2wtTUuo4D6RfdLHdlGA4WATjLRNmSLN9H" +
                    "FbmOVTyrUSI8T0shQvCWUJ7z64+yZusgxRV4LUgK0WiAQyyyR1EswrsXdIpDlpycC859j832rWtcYHA+UAVrlBelC" +
                    "H5WKcd7kQs3fCCSsUGGXmce8oL8ios728VPTtfKyiabWRtjIf+eVT1TJwx9Ox1CPZjpCHs2PnQy9oj2Iu9L7Pv" +
                    "A+JaJ4I3Lqa6yS4gV4mUpkQcZuB3qx/ZC+8PtvdUnKm6DkRLaWEDVayol+cjZ4Igcqf7UHSr3Eka+2fMtCJpBb" +
                    "+Q08WiSk+vpEF3lCSkd5JDnAQs9pF4IH7Zt5Fgyjo55T3gQIDAQAB")

    const val TRANSFORMATION = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"

    /**
     * Plaintext is taken as UTF-8 bytes. Any failure, such as bad Base64, an unparsable key, an
     * unknown transformation or plaintext too long for the key and padding, is caught and yields
     * "".
     */
    fun encryptByPublicKey(cleartext: String, pubKey: String = RSA_PUBLIC_KEY, transformation: String = TRANSFORMATION): String {
        return try {
            val source = cleartext.toByteArray()
            // base64 编码的公钥
            val decoded = Base64.decode(pubKey, Base64.DEFAULT)
            // Shadows the string parameter with the parsed key object.
            val pubKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decoded))
            val cipher = Cipher.getInstance(transformation)
            cipher.init(Cipher.ENCRYPT_MODE, pubKey)
            cipher.doFinal(source).toHexString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Each byte becomes two hex digits; for example -1 gives "ff" and 10 gives "0a".
     */
    @Throws(IOException::class)
    fun ByteArray.toHexString(): String = joinToString("") { "%02x".format(it) }

}
