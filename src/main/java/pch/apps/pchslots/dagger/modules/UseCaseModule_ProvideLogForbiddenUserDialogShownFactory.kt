/*
 * Supplies LogForbiddenUserDialogShown by fetching a SessionLogService from its provider and
 * wrapping it in LogForbiddenUserDialogShownImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShownImpl

class UseCaseModule_ProvideLogForbiddenUserDialogShownFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionLogServiceProvider: Provider<SessionLogService>
) : Provider<LogForbiddenUserDialogShown> {
    /**
     * Each call fetches the session log service again and returns a separate Impl, and no instance
     * is kept on the factory.
     */
    override fun get(): LogForbiddenUserDialogShown {
        val sessionLogService: SessionLogService = sessionLogServiceProvider.get()
        return LogForbiddenUserDialogShownImpl(
            sessionLogService
        )
    }
}
