/*
 * Builds ad parameters by first waiting for app load data and plain credentials together, then
 * requesting a token and wrapping it in a result.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import android.util.Pair
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.model.AppNexusParamsResult
import pch.apps.pchslots.utils.ktx.toV2Single
import timber.log.Timber

class AppNexusParamsUseCaseImpl(
    private val appDataService: AppDataService,
    private val sessionService: SessionService,
    private val appNexusParamsService: AppNexusParamsService
) : AppNexusParamsUseCase {

    /**
     * Zip emits once both sources succeed; an error from either source ends the chain before any
     * token is requested.
     */
    override fun getAppNexusParams(): Single<AppNexusParamsResult> =
        Single.zip(
            appDataService.getAppLoadManager(false, false).toSingle().toV2Single(),
            sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single(),
            { appLoadManager, credentials -> Pair(appLoadManager, credentials) }
        ).flatMap {
            // The token request starts only after the zip emits, and a failed request fails the
            // returned Single.
            appNexusParamsService
                .getAppNexusToken(1)
                .map {
                    Timber.d("AppNexus - Token: $it")
                    // Success is always true here; a failed token request surfaces as an error,
                    // not as a false result. Incentivised ads are allowed once a token came back.
                    AppNexusParamsResult(
                        success = true,
                        token = it,
                        incentAllowed = it.isNotEmpty()
                    )
                }
        }


}
