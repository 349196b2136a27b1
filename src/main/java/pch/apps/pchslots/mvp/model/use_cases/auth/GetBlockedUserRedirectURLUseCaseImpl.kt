/*
 * Reads the blocked-user redirect URL from the loaded app config. A fixed default is used when the
 * config or its general section lacks one, so the Single emits a URL even then.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.utils.ktx.toV2Single2

class GetBlockedUserRedirectURLUseCaseImpl(
    private val appDataService: AppDataService
) : GetBlockedUserRedirectURLUseCase {

    override fun getURL(): Single<String> {
        // The mapping runs on the config stream and the result is converted afterwards. A failure
        // to load the config still errors the Single.
        return appDataService.getAppLoadManager(false, false).toSingle().map { appLoad ->
            appLoad.v26Config?._general?.pchMobileUrl ?: "https://www.sweepstakes.example"
        }.toV2Single2()
    }

}
