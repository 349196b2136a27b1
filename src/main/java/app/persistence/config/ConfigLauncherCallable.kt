package app.persistence.config

import java.util.concurrent.Callable

import pch.apps.pchslots.persistence.dao.config_launcher.ConfigLauncherDAOImpl

/**
 * Reads a stored config launcher value from [impl]; [whereToGetString] selects which one.
 */
class ConfigLauncherCallable(
    val impl: ConfigLauncherDAOImpl,
    val whereToGetString: Int
) : Callable<Any?> {

    override fun call(): Any? =
        when (whereToGetString) {
            // Only 0 reads saveServerResponses; every other value, including negatives, reads
            // serverFlag.
            0 ->
                impl.preferences.getSaveServerResponses()

            else ->
                impl.preferences.getServerFlag()
        }
}
