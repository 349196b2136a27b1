/*
 * Yields a per-install identifier: it reads the stored one from the given DAO and, when that value
 * is empty, generates a random UUID and saves it.
 */
package pch.apps.pchslots.mvp.model.services.util

import io.reactivex.Single
import java.util.UUID
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO

interface GetUniqueInstallIdentifier {
    fun getUUID(authenticationDAO: AuthenticateDAO): Single<String> {
        return authenticationDAO.getIdentifier()
            .flatMap { uuid ->
                if (uuid.isEmpty()) {
                    val newUUID = UUID.randomUUID().toString()
                    // The new UUID is emitted only after the save completes, so a failed save
                    // fails the Single.
                    return@flatMap authenticationDAO.saveIdentifier(newUUID)
                        .andThen(Single.just(newUUID))
                }
                return@flatMap Single.just(uuid)
            }
    }
}
