package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusView

/**
 * Presenter for the mini registration plus screen.
 */
interface MiniRegPlusPresenter : Presenter<MiniRegPlusView> {

    /**
     * Takes every registration field at once, including the opt-in choice.
     */
    fun submitRegistration(optIn: Boolean,
            firstName: String,
            lastName: String,
            email: String,
            password: String,
            zipCode: String)

    fun onContinue()

    fun onRegistrationEvent(source: RegistrationEventsUseCase.EventSource?, registrationEvent: String)
}
