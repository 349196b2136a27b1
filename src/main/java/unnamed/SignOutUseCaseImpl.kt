/*
 * Signs the user out as one Completable whose steps run strictly one after another. The steps are
 * an optional menu-tap log, the session log-out, a log-out event carrying library versions,
 * clearing cloud variables and content-path properties, and finally a forced reload of the app
 * load manager. Service results are converted with the toV2 helpers so they can be chained with
 * andThen.
 */
package unnamed

import android.app.Application
import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.SignOutUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.GetLibraryVersionsUtil
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.utils.ktx.toV2Completable
import pch.apps.pchslots.utils.ktx.toV2Observable
import pch.apps.pchslots.utils.ktx.toV2Single

class SignOutUseCaseImpl(
    private val sessionService: SessionService,
    private val appDataService: AppDataService,
    private val cloudVariablesDao: CloudVariablesDao,
    private val navigationLogService: NavigationLogService,
    private val sessionLogService: SessionLogService,
    private val context: Application
) : SignOutUseCase, CBLUtil, GetLibraryVersionsUtil {

    /**
     * andThen subscribes each step only after the previous one completes, so an error stops the
     * chain and skips every later step, including the cleanup of cloud variables.
     */
    override fun logOut(trackHamburgerTap: Boolean): Completable {

        val signOutLabel: String = "Sign Out"
        // log out

        val logOut = sessionService
            .logOut()
            .toV2Completable()

        val deleteCloudVariables = cloudVariablesDao.clearVariables()

        val sdkPropertiesSingle = getLibraryVersions(context)
            .toV2Single()

        // flatMapCompletable waits for the library-versions Single to emit before calling onLogOut
        // with it; an error from that Single skips the log call.
        val logOutSdkPropertiesCB = sdkPropertiesSingle
            .flatMapCompletable {
                sessionLogService.onLogOut(sdkProperties = it)
            }

        // Both branches run the same tail. true only adds, in front, the hamburger-menu tap log
        // with the Sign Out label and the location from CBLUtil.
        return if (trackHamburgerTap) {
            navigationLogService.onHamburgerMenuOptionTap(
                optionName = signOutLabel,
                cbl = this.getCentralBusinessLocation()
            )
                .andThen(logOut)
                .andThen(logOutSdkPropertiesCB)
                .andThen(deleteCloudVariables)
                .andThen(appDataService.clearAllContentPathProperties().toV2Completable())
                .andThen(
                    appDataService
                        .getAppLoadManager(forceRefresh = true, refreshPCData = true)
                        .toV2Observable()
                        .ignoreElements()
                )
        } else {
            // As in the other branch, ignoreElements drops the reloaded app load manager values
            // and completes when that Observable does, so sign-out finishes only after the forced
            // reload ends.
            logOut
                .andThen(logOutSdkPropertiesCB)
                .andThen(deleteCloudVariables)
                .andThen(appDataService.clearAllContentPathProperties().toV2Completable())
                .andThen(
                    appDataService
                        .getAppLoadManager(forceRefresh = true, refreshPCData = true)
                        .toV2Observable()
                        .ignoreElements()
                )
        }
    }
}
