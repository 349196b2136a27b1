package pch.apps.pchslots.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import org.spongycastle.crypto.engines.TwofishEngine
import org.spongycastle.crypto.modes.CBCBlockCipher
import org.spongycastle.crypto.paddings.PKCS7Padding
import org.spongycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.spongycastle.crypto.params.KeyParameter
import org.spongycastle.crypto.params.ParametersWithIV
import pch.apps.pchslots.utils.cons.Constants

/**
 * The encodings that sign-in and promo data use: Twofish (CBC, PKCS7) for values that are stored
 * or carried encrypted, SHA-256 for the email hash (emh) the servers know a user by.
 */
object EncryptionUtils {

    private const val BASE64_FLAGS = Base64.URL_SAFE or Base64.NO_WRAP
    private const val BLOCK_SIZE = 16

    /**
     * The 256-bit Twofish key, the SHA-256 digest of the shared secret.
     */
    private val key: ByteArray by lazy {
        MessageDigest.getInstance("SHA-256").digest(Constants.Encryption.ENCRYPTION_SECRET.toByteArray(Charsets.UTF_8))
    }

    /**
     * Gathers the gmt and emh read from an SSO cookie.
     */
    class UserCredentialsHolder {
        var gmt: String = ""
        var emh: String = ""
    }

    /**
     * Lower-case hex of the SHA-256 of the UTF-8 text.
     */
    fun sha256(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * The emh that stands for an email: the same hash of the lower-case address that sign-in
     * stores, so a link carrying the email signs in the same user.
     */
    fun encrypt(email: String): String = sha256(email.lowercase(Locale.ROOT))

    /**
     * URL-safe Base64 of a random IV followed by the cipher text, so equal inputs give different
     * outputs.
     */
    fun encryptTwoFish(value: String): String {
        val iv = ByteArray(BLOCK_SIZE).also { SecureRandom().nextBytes(it) }
        val output = process(true, iv, value.toByteArray(Charsets.UTF_8), 0)
        return Base64.encodeToString(iv + output, BASE64_FLAGS)
    }

    /**
     * Undoes encryptTwoFish. Text that is not such a value throws (IllegalArgumentException or
     * InvalidCipherTextException).
     */
    fun decryptTwoFish(value: String): String {
        val data = Base64.decode(value, BASE64_FLAGS)
        require(data.size > BLOCK_SIZE && data.size % BLOCK_SIZE == 0) { "Not an encrypted value" }
        return String(process(false, data.copyOf(BLOCK_SIZE), data, BLOCK_SIZE), Charsets.UTF_8)
    }

    fun decrypt(value: String): String = decryptTwoFish(value)

    /**
     * UTF-8 text of a URL-safe Base64 value.
     */
    fun decode(value: String): String = String(Base64.decode(value, BASE64_FLAGS), Charsets.UTF_8)

    private fun process(encrypt: Boolean, iv: ByteArray, input: ByteArray, offset: Int): ByteArray {
        val cipher = PaddedBufferedBlockCipher(CBCBlockCipher(TwofishEngine()), PKCS7Padding())
        cipher.init(encrypt, ParametersWithIV(KeyParameter(key), iv))
        val output = ByteArray(cipher.getOutputSize(input.size - offset))
        var length = cipher.processBytes(input, offset, input.size - offset, output, 0)
        length += cipher.doFinal(output, length)
        return output.copyOf(length)
    }
}
