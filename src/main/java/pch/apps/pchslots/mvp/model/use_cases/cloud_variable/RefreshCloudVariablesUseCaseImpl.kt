/*
 * Refreshes cloud variables by reading the EMH credentials from the session service and fetching
 * variables through the DAO only when they are usable. The fetched data is not passed on; the
 * caller sees only completion or an error.
 */
package pch.apps.pchslots.mvp.model.use_cases.cloud_variable

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.utils.ktx.toV1Single
import rx.Completable
import timber.log.Timber

class RefreshCloudVariablesUseCaseImpl(
    private val sessionService: SessionService,
    private val cloudVariablesDao: CloudVariablesDao
) : RefreshCloudVariablesUseCase {

    override fun refreshCloudVariables(): Completable =
        sessionService.getCredentials(SessionService.CredentialsType.EMH)
            .flatMapCompletable { userCredentials ->
                if (userCredentials.gmt.isNotBlank() && userCredentials.email.isNotBlank()) {
                    Timber.d("Refreshing user's Cloud Variables.")
                    // Only the fetch's success or error reaches the caller.
                    cloudVariablesDao.fetchVariables(userCredentials).toV1Single().toCompletable()
                } else {
                    Completable.complete()
                }
            }
}
