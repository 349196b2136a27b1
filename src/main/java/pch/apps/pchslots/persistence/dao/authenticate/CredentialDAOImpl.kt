package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.Credential.EMAIL
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.Credential.GMT
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.EncryptionMethod.NONE
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.EncryptionMethod.SHA_256
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO.EncryptionMethod.TWO_FISH
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * Implementation of credential retrieval for users and encryption settings
 *
 * @param mPreferences Local storage for the credentials
 */
class CredentialDAOImpl(private val mPreferences: AppPref) : CredentialDAO {

    /**
     * Save the credential to local storage.
     *
     * @param data The credential to be stored
     * @param credential The credential being stored
     * @param method How the data is encrypted when stored
     */
    override fun storeCredential(data: String?, credential: AuthenticateDAO.Credential, method: AuthenticateDAO.EncryptionMethod): CompletableFromAction {
        return CompletableFromAction {
            // Each method and credential pair has its own preference setter. A value saved with
            // one method is read back only with that same method.
            when(method)
            {
                // A null data value is passed to the setter unchanged.
                NONE -> when(credential)
                {
                    EMAIL -> mPreferences.saveEmail(data)
                    GMT -> mPreferences.saveGmt(data)
                }
                TWO_FISH -> when(credential)
                {
                    EMAIL -> mPreferences.saveEmailTwoFish(data)
                    GMT -> mPreferences.saveGmtTwoFish(data)
                }
                SHA_256 -> when(credential)
                {
                    // Both arguments of the hashed setters receive the same data value.
                    EMAIL -> mPreferences.saveEmailHashed(data, data)
                    GMT -> mPreferences.saveGmtHashed(data, data)
                }
            }
        }
    }

    /**
     * Get gmt or email that was used for the user
     *
     * @return Cached gmt or email.
     */
    override fun getCredential(credential: AuthenticateDAO.Credential, method: AuthenticateDAO.EncryptionMethod): SingleFromCallable<String> {
        // Reads happen at subscription, so a preceding saveCredential must have completed for its
        // value to be seen.
        return SingleFromCallable<String> {
            when(method) {
                NONE -> when (credential) {
                    EMAIL -> this@CredentialDAOImpl.mPreferences.email
                    GMT -> this@CredentialDAOImpl.mPreferences.gmt
                }
                TWO_FISH -> when (credential) {
                    EMAIL -> this@CredentialDAOImpl.mPreferences.emailTwoFish
                    GMT -> this@CredentialDAOImpl.mPreferences.gmtTwoFish
                }
                SHA_256 -> when (credential) {
                    EMAIL -> this@CredentialDAOImpl.mPreferences.getUserEmailHash()
                    GMT -> this@CredentialDAOImpl.mPreferences.getGmtHash()
                }
            }
        }
    }
}
