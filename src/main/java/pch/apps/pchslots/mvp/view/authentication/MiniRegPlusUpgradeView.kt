/*
 * Upgrade form contract that adds the shared form controls, a blocked-user URL with an optional
 * message, an email prefill and the event source.
 */
package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.view.View

interface MiniRegPlusUpgradeView : View, BaseAuthenticationView {
    fun showBlockedUserExperience(url: String, message: String?)
    fun setEmail(email: String)
    fun getEventSource(): RegistrationEventsUseCase.EventSource
}
