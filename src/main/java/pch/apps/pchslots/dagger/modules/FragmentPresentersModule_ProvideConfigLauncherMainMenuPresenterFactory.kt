/*
 * Builds the config launcher main menu presenter on request. get() pulls one value from each of
 * five injected providers and hands them, in the same order, to the
 * ConfigLauncherMainMenuPresenterImpl constructor. Nothing is cached between calls, so each get()
 * yields a new presenter.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.GetConfigLauncherMainMenuConfigUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetSaveResponsesUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.SetServerUseCase
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCase
import pch.apps.pchslots.mvp.presenter.config_launcher.main_menu.ConfigLauncherMainMenuPresenterImpl

class FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory(
    val module: FragmentPresentersModule,
    val pathHelper: Provider<ActionPathHelper>,
    val mainMenuConfigUseCase: Provider<GetConfigLauncherMainMenuConfigUseCase>,
    val setServerUseCase: Provider<SetServerUseCase>,
    val setSaveResponsesUseCase: Provider<SetSaveResponsesUseCase>,
    val loggedExceptionsUseCase: Provider<GetLoggedExceptionsUseCase>
) : Provider<Any> {
    /**
     * Returns Any rather than a presenter type, so callers must cast the result. If any provider's
     * get() throws, no presenter is built and the exception propagates.
     */
    override fun get(): Any {
        val helper = pathHelper.get()
        val configUseCase = mainMenuConfigUseCase.get()
        val serverUseCase = setServerUseCase.get()
        val saveResponsesUseCase = setSaveResponsesUseCase.get()
        val exceptionsUseCase = loggedExceptionsUseCase.get()
        return ConfigLauncherMainMenuPresenterImpl(
            helper,
            configUseCase,
            serverUseCase,
            saveResponsesUseCase,
            exceptionsUseCase
        )
    }
}
