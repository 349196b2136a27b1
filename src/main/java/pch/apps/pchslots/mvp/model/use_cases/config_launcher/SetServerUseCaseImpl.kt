/*
 * Switches the stored server. It clears the session, stores the server's value, then calls
 * setBreakMidTier(false), in that order.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class SetServerUseCaseImpl(private val mAppPref: AppPref) : SetServerUseCase {

    override fun setServer(server: Server): Completable {
        // Nothing is written until the Completable is subscribed.
        return Completable.fromAction {
            mAppPref.clearSession()
            mAppPref.setServerValue(server.value)
            mAppPref.setBreakMidTier(false)
        }
    }
}
