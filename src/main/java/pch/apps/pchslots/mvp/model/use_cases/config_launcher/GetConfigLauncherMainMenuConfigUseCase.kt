/*
 * Supplies, as one asynchronous result, the configuration shown on the launcher main menu.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.ConfigLauncherMainMenuConfig

interface GetConfigLauncherMainMenuConfigUseCase {
    fun configLauncherMainMenuConfig(): Single<ConfigLauncherMainMenuConfig>
}
