package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusView

/**
 * Presenter for the mini registration plus screen.
 */
interface MiniRegPlusPresenter : Presenter<MiniRegPlusView> {

    /**
     * Takes every registration field at once. skipDelay drops the short wait before a successful
     * result is shown; confirmEmail is the re-entered address checked in CONFIRM_EMAIL mode.
     */
    fun submitRegistration(skipDelay: Boolean,
            firstName: String,
            lastName: String,
            email: String,
            password: String,
            confirmEmail: String)

    fun onContinue()

    fun onRegistrationEvent(source: RegistrationEventsUseCase.EventSource?, registrationEvent: String)
}
