/*
 * Gathers the user name, decrypted email, platform, client version, selected server and
 * save-responses flag from three services, then packs them into one main-menu configuration.
 * Single.zip waits for all six sources. It emits only after every source succeeds, and an error
 * from any source fails the whole Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherService
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.ConfigLauncherMainMenuConfig
import pch.apps.pchslots.utils.cons.Constants.Urls
import pch.apps.pchslots.utils.ktx.toV2Single

class GetConfigLauncherMainMenuConfigUseCaseImpl(
        private val appDataService: AppDataService,
        private val configLauncherService: ConfigLauncherService,
        private val userDetailsService: UserDetailsService
) : GetConfigLauncherMainMenuConfigUseCase {

    /**
     * Platform and client version are read as soon as this method is called, because Single.just
     * takes a value that is already computed, while the other sources produce theirs when
     * subscribed. The lambda's parameters must stay in the same order as the six sources.
     */
    override fun configLauncherMainMenuConfig() = Single.zip(
            userDetailsService.getUserFullName().toSingle().toV2Single(),
            userDetailsService.getUserEmailDecrypted().toSingle().toV2Single(),
            Single.just(appDataService.getPlatform()),
            Single.just(appDataService.getClientVersion()),
            configLauncherService.getServerConfig(),
            configLauncherService.getSaveServerResponses(),
            { username: String,
              email: String,
              platform: String,
              clientVersion: String,
              serverFlag: Server,
              saveResponses: Boolean ->

                createMainMenuConfig(
                        username,
                        email,
                        platform,
                        clientVersion,
                        serverFlag,
                        saveResponses
                )
            }
    )


    companion object {

        // currentServer comes from the fixed Urls.midtierUrl rather than from serverFlag, and
        // appVersion is a literal, so neither depends on the fetched values; the selected server
        // and flag travel only inside AppSettings.
        private fun createMainMenuConfig(
                username: String,
                email: String,
                platform: String,
                clientVersion: String,
                serverFlag: Server,
                saveResponses: Boolean
        ): ConfigLauncherMainMenuConfig {
            return ConfigLauncherMainMenuConfig(
                    username = username,
                    email = email,
                    currentServer = Urls.midtierUrl,
                    appVersion = "2.7.101.150",
                    platform = platform,
                    clientVersion = clientVersion,
                    appSettings = AppSettings(serverFlag, saveResponses)
            )
        }
    }
}
