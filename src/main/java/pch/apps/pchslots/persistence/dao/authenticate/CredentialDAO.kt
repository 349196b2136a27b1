/*
 * Declares storage for the user's email or gmt credential, with AuthenticateDAO's enums choosing
 * which credential and which storage method apply.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable

interface CredentialDAO {
    fun getCredential(credential: AuthenticateDAO.Credential, method: AuthenticateDAO.EncryptionMethod): SingleFromCallable<String>
    fun storeCredential(data: String?, credential: AuthenticateDAO.Credential, method: AuthenticateDAO.EncryptionMethod): CompletableFromAction
}
