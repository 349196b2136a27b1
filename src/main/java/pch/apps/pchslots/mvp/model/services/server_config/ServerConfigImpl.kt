package pch.apps.pchslots.mvp.model.services.server_config

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants.Urls

/**
 * Applies the server the QA tools stored in AppPref. Nothing stored (0) or an unknown value means
 * production.
 */
class ServerConfigImpl(private val appPref: AppPref) : ServerConfig {

    /**
     * The stored value as it is; callers map unknown values to production themselves.
     */
    override val serverEnvironment: Single<Int>
        get() = Single.fromCallable { appPref.getServerFlag() }

    /**
     * Points Constants.Urls at the stored server. The QA tools restart the app after a change,
     * so this runs once, at start-up.
     */
    override fun setServerConfig() {
        Urls.server = Server.fromValue(appPref.getServerFlag()) ?: Server.PROD
    }
}
