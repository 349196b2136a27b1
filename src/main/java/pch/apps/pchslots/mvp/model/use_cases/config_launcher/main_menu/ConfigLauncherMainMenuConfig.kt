/*
 * Carries what the launcher main menu displays: user identity, server address, versions, platform
 * and AppSettings.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu

import pch.apps.pchslots.mvp.model.use_cases.config_launcher.AppSettings

data class ConfigLauncherMainMenuConfig(
        val username:      String,
        val email:         String,
        val currentServer: String,
        val appVersion:    String,
        val platform:      String,
        val clientVersion: String,
        val appSettings:   AppSettings
)
