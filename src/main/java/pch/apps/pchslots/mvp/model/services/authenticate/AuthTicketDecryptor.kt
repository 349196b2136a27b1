/*
 * Turns an encrypted auth ticket string into plain text by passing it to EncryptionUtils.decrypt.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.utils.EncryptionUtils

internal object AuthTicketDecryptor : (String) -> String {
    override fun invoke(encryptedTicket: String) : String {
        return EncryptionUtils.decrypt(encryptedTicket)
    }
}
