/*
 * Loads cached cloud variables for the given credentials, turns the result into an rx Single and
 * pairs it with those same credentials.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.utils.ktx.toV1Single

import rx.Single

internal class CloudDataFetcher(
    private val service: SessionServiceImpl
) : (UserCredentials) -> Single<out Pair<UserCredentials, HashMap<String, Any>>> {
    override fun invoke(credentials: UserCredentials) = service.mCloudVariablesDao.getCachedVariables(credentials)
        .toV1Single()
        .map(CredentialsWithCloudData(credentials))
}
