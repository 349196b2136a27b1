/*
 * Creates the processing animation presenter by resolving an action path helper and two
 * sweepstakes entry use cases from their providers and passing them to the concrete presenter. It
 * implements the same Provider interface it consumes, so a consumer that asks for the presenter
 * type can be handed this factory.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.entries.StartSweepsUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchslots.mvp.presenter.ProcessingAnimationPresenter
import pch.apps.pchslots.mvp.presenter.ProcessingAnimationPresenterImpl

class PresentersModule_ProvideProcessingAnimationPresenterFactory(
        val module: PresentersModule,
        val actionPathHelperProvider: Provider<ActionPathHelper>,
        val startSweepsUseCaseProvider: Provider<StartSweepsUseCase>,
        val sweepsEntryAnimInitUseCaseProvider: Provider<SweepsEntryAnimInitUseCase>) : Provider<ProcessingAnimationPresenter> {

    /**
     * Providers are resolved when get is called, not when the factory is built, so each call
     * yields a new presenter wired to whatever the providers return at that moment.
     */
    override fun get(): ProcessingAnimationPresenter {
        return ProcessingAnimationPresenterImpl(
                actionPathHelperProvider.get(),
                startSweepsUseCaseProvider.get(),
                sweepsEntryAnimInitUseCaseProvider.get()
        )
    }
}
