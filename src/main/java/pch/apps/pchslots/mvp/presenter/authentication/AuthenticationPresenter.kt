/*
 * Declares the presenter contract for authentication screens: registration-event tracking,
 * privacy-manager timestamp and consent handling, filling publisher data into a JSON object, and
 * UI-tap logging, all bound to an AuthenticationView.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import org.json.JSONObject

import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView

interface AuthenticationPresenter : Presenter<AuthenticationView> {
    fun trackRegistrationEvent(registrationEvent: String,
                                     registrationViewClassName: String,
                                     source: RegistrationEventsUseCase.EventSource?)
    fun storePrivacyManagerTimeStamp()
    /**
     * Both strings are nullable, and userInteractedWithPM selects which consent path the
     * implementation takes.
     */
    fun notifyPrivacyManagerChangeAndStoreSellUserDataFlag(privacyString: String?, consentString: String?, userInteractedWithPM: Boolean, shouldSellUserData: Boolean)
    fun populatePubData(pubDataJson: JSONObject)
    fun onUITap(screenName: UITapLogService.UITapName, linkTappedName: UITapLogService.UITapType)
}
