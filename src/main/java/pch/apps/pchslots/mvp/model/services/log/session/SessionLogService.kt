/*
 * Declares the contract for session analytics. Each method reports one session or account event,
 * such as install, visit, sign-in, registration, upgrade, logout, modal display, return or
 * reactivation. Each returns an RxJava Completable, which ends in success or an error but carries
 * no value. The nested enums turn flow choices into the fixed strings sent with those events. Many
 * calls take the same property bundles as arguments: visit, user session, SDK and location type.
 */
package pch.apps.pchslots.mvp.model.services.log.session

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType
import pch.apps.pchslots.mvp.model.services.log.model.EventTrackable
import pch.apps.pchslots.mvp.model.services.log.model.PromoProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.PCHUserSessionProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties
import pch.apps.pchslots.mvp.model.services.log.session.model.VisitEventProperties
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData

interface SessionLogService {
    /**
     * Maps each upgrade kind to its string. FULL_REG and MINIREG_PLUS carry the same strings as
     * the matching ModalType constants.
     */
    enum class RegTypeUpgrade(val regType : String) {
        FULL_REG("FullReg"),
        MINIREG_PLUS("MiniReg+"),
        ADD_PASSWORD("AddPassword")
    }

    /**
     * The modal kind passed to onRegistrationOrSignInModalShown. The modalType string, not the
     * constant name, is the value each constant holds.
     */
    enum class ModalType(val modalType: String) {
        FULL_REG("FullReg"),
        MINIREG_PLUS("MiniReg+"),
        COMPLETE_NAME("CompleteName"),
        SET_PASSWORD("SetPassword"),
        SIGN_IN("Sign-in")
    }

    /**
     * Constant names differ from their strings here. UNRECOGNIZED_SCREEN carries "Begin Screen"
     * and SWEEPSTAKE carries "Gameplay", so code that reads the source string sees those values,
     * not the names.
     */
    enum class ModalSource(val source : String) {
        HAMBURGER("HB"),
        DROPDOWN("DROPDOWN"),
        UNRECOGNIZED_SCREEN("Begin Screen"),
        SWEEPSTAKE("Gameplay"),
        PROMO("Promo")
    }

    /**
     * AUTO_LOGIN_USER_ATTRIBUTION and AUTO_LOGIN both carry "AutoLogin". The method string alone
     * cannot tell them apart; only the enum constant itself can.
     */
    enum class SignInMethod(val method: String) {
        AUTO_LOGIN_USER_ATTRIBUTION("AutoLogin"),
        AUTO_LOGIN("AutoLogin"),
        MODAL("Modal")
    }

    /**
     * Implements EventTrackable by overriding eventName, so each constant supplies its own event
     * name. The caller of onUserReturned picks the three-day or seven-day case.
     */
    enum class UserReturnedDay(override val eventName: String) : EventTrackable {
        USER_RETURNED_THREE("User_Returned_Three"),
        USER_RETURNED_SEVEN("User_Returned_Seven")
    }

    /**
     * Same pattern as UserReturnedDay: each constant's eventName is the reactivation event name
     * for the 30-day or 60-day case, passed to onUserReactivation.
     */
    enum class UserReactivationDay(override val eventName: String) : EventTrackable {
        USER_REACTIVATION_30("Reactivation_30"),
        USER_REACTIVATION_60("Reactivation_60")
    }

    fun onEmailVerifyShown(locationType: CentralBusinessLocationType): Completable

    fun onLogOut(sdkProperties: SdkProperties): Completable

    /**
     * regType is a plain String, not RegTypeUpgrade, so any text is accepted. A RegTypeUpgrade's
     * regType value fits here.
     */
    fun onRegisterAccount(visitEventProperties: VisitEventProperties,
                          pchUserSessionProperties: PCHUserSessionProperties,
                          userSessionProperties: PersonalUserSessionProperties,
                          locationType: CentralBusinessLocationType,
                          sdkProperties: SdkProperties,
                          isNewUser: Boolean,
                          regType: String,
                          promoOptionalData: PromoOptionalData): Completable

    fun onRegistrationFail(reason : String, locationType: CentralBusinessLocationType): Completable
    /**
     * Calling this with no argument passes isStarted = false.
     */
    fun onMixPanelStarted(isStarted: Boolean = false): Completable
    /**
     * The parameter is nullable, so null is a valid argument.
     */
    fun setPromoProperties(promoProperties: PromoProperties?): Completable

    /**
     * Here oat is a non-null String, unlike onRegistrationOrSignInModalShown, where oat may be
     * null.
     */
    fun onAccountUpgrade(oat : String,
                                  visitEventProperties: VisitEventProperties,
                                  pchUserSessionProperties: PCHUserSessionProperties,
                                  personalUserSessionProperties: PersonalUserSessionProperties,
                                  sdkProperties: SdkProperties,
                                  locationType: CentralBusinessLocationType,
                                  isNewUser: Boolean): Completable
    fun onSignInFail(reason : String, signInMethod: SignInMethod, locationType: CentralBusinessLocationType): Completable

    fun onUnRecognizedVisit(reason : String, visitEventProperties: VisitEventProperties,
                            sdkProperties: SdkProperties,
                            locationType: CentralBusinessLocationType): Completable
    fun onRegistrationOrSignInModalShown(modalType: ModalType, oat: String?, modalSource: ModalSource, locationType: CentralBusinessLocationType): Completable
    fun OnForbiddenUserDialogShown(): Completable
    /**
     * The first argument is of type UserCredentials, and gdprStatus is passed alongside it as a
     * Boolean.
     */
    fun onInstallForEmailEvent(personalUserSessionProperties: UserCredentials, gdprStatus : Boolean) : Completable

    /**
     * mediaSource and originalSourceCampaign may be null, while installDate and cbl are always
     * required.
     */
    fun onInstall(mediaSource : String?,
                  originalSourceCampaign : String?,
                  installDate: String,
                  cbl: CentralBusinessLocationType
    ): Completable

    /**
     * Unlike onSignIn and onRecognizedVisit, which also take isPreschedule, this call has no
     * locationType parameter.
     */
    fun onSilverUserDetected(visitEventProperties: VisitEventProperties,
                             pchUserSessionProperties: PCHUserSessionProperties,
                             userSessionProperties: PersonalUserSessionProperties,
                             sdkProperties: SdkProperties,
                             isPreschedule: Boolean
    ): Completable

    /**
     * Use this event when a user has signed into an existing account.
     */
    fun onSignIn(
        signInMethod: SignInMethod,
        visitEventProperties: VisitEventProperties,
        pchUserSessionProperties: PCHUserSessionProperties,
        userSessionProperties: PersonalUserSessionProperties,
        sdkProperties: SdkProperties,
        locationType: CentralBusinessLocationType,
        isPreschedule: Boolean
    ): Completable

    fun onRecognizedVisit(visitEventProperties: VisitEventProperties,
                          pchUserSessionProperties: PCHUserSessionProperties,
                          userSessionProperties: PersonalUserSessionProperties,
                          sdkProperties: SdkProperties,
                          locationType: CentralBusinessLocationType,
                          isPreschedule: Boolean): Completable

    /**
     * Both promoName and promoOptionalData are required, and the UserReturnedDay constant selects
     * which return event applies.
     */
    fun onUserReturned(
        returnedDay: UserReturnedDay,
        locationType: CentralBusinessLocationType,
        promoName: String,
        promoOptionalData: PromoOptionalData
    ): Completable

    fun onUserReactivation(
        reactivationDay: UserReactivationDay,
        locationType: CentralBusinessLocationType,
        promoName: String,
        promoOptionalData: PromoOptionalData
    ): Completable
}
