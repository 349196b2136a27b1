/*
 * Turns a stored encrypted email into plain text, mapping null or empty input to an empty string
 * instead of calling the decryptor.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import android.text.TextUtils

import pch.apps.pchslots.utils.EncryptionUtils

/**
 * Decrypts the stored email value.
 */
object DecryptEmail : (String?) -> String {

    override operator fun invoke(encryptedEmail: String?): String {
        if (!TextUtils.isEmpty(encryptedEmail)) {
            return EncryptionUtils.decrypt(encryptedEmail!!)
        } else {
            return ""
        }

    }
}
