/*
 * Declares the full-registration presenter contract: setup from optional provider data, validation
 * of a field payload, form submission, and tracking of the registration source.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.FullRegistrationView

interface FullRegistrationPresenter : Presenter<FullRegistrationView> {
    fun init(dataFromProvider: String?)
    fun validateFormField(payload: String)
    fun submitRegistration(formData: FullRegFormData)
    /**
     * The source comes before the view class name, which is the reverse of the order in
     * AuthenticationPresenter.trackRegistrationEvent.
     */
    fun trackRegistrationSource(source: RegistrationEventsUseCase.EventSource?, registrationViewClassName: String)
}
