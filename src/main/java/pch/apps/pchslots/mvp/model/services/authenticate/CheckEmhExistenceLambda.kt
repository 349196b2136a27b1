/*
 * Stores a SHA-256 hash of the decrypted emailTwoFish value as the EMAIL credential, but only when
 * the email passed in is null or empty; any other email completes at once without touching
 * storage.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import android.text.TextUtils
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.utils.EncryptionUtils
import pch.apps.pchslots.utils.ktx.toV1Completable
import rx.Completable

internal class CheckEmhExistenceLambda(private val emailTwoFish: String,
                                       private val sessionService: SessionServiceImpl)
    : (String?) -> Completable {

    override fun invoke(email: String?) : Completable {
        return when (TextUtils.isEmpty(email)) {
            true -> {
                // Decrypt the email and hash it with SHA-256
                val emailSHA256 = EncryptionUtils.sha256(EncryptionUtils.decrypt(emailTwoFish))

                // storeCredential is converted with toV1Completable to fit the rx.Completable
                // return type shared with the else branch.
                sessionService
                    .credentialDAO
                    .storeCredential(emailSHA256,
                       AuthenticateDAO.Credential.EMAIL,
                       AuthenticateDAO.EncryptionMethod.SHA_256)
                    .toV1Completable()
            }
            else -> Completable.complete()
        }
    }
}
