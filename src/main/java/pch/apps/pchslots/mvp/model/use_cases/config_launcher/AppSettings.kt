/*
 * Holds the chosen server and whether server responses should be saved.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server

data class AppSettings(
        val selectedServer: Server,
        val shouldSaveServerResponses: Boolean
)
