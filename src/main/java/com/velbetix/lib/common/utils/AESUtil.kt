/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding under the fixed key held
 * in this object, using Base64 text as the ciphertext form. encrypt turns UTF-8 text into Base64
 * ciphertext and decrypt reverses it. Both build a new Cipher on every call, so no cipher state is
 * shared between calls.
 */
package com.velbetix.lib.common.utils

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Base64

object AESUtil {

    /**
     * ECB uses no IV, so the same plaintext under the same key always gives the same ciphertext.
     */
    private const val CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding"

    /**
     * 密钥
     */
    val key = "REPLACE_WITH_32_BYTE_AES_KEY_000".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun decrypt(sSrc: String?): String {
        // A null input gives an empty string.
        sSrc ?: return ""
        val raw: ByteArray = key
        val skeySpec = SecretKeySpec(raw, "AES")
        return try {
            val cipher: Cipher = Cipher.getInstance(CIPHER_ALGORITHM) //algorithm/mode/padding
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            val encryptedBytes = Base64.decodeBase64(sSrc)
            String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
        } catch (e: Exception) {
            // Any failure, such as text that is not Base64 ciphertext under this key, returns the
            // input unchanged.
            sSrc
        }
    }

    @JvmStatic
    fun encrypt(sSrc: String?): String {
        sSrc ?: return ""
        val raw: ByteArray = key
        val skeySpec = SecretKeySpec(raw, "AES")
        try {
            val cipher: Cipher = Cipher.getInstance(CIPHER_ALGORITHM) //algorithm/mode/padding
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
            // encodeToByteArray encodes as UTF-8, matching the UTF-8 decoding in decrypt.
            val encrypted: ByteArray = cipher.doFinal(sSrc.encodeToByteArray())
            return String(Base64.encodeBase64(encrypted), Charsets.UTF_8)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return ""
    }
}
