/*
 * Implements the authentication presenter by handing work to use cases and sending registration,
 * session-popup and UI-tap analytics. storePrivacyManagerTimeStamp fetches a time asynchronously
 * into privacyManagerTimeStamp, which notifyPrivacyManagerChangeAndStoreSellUserDataFlag and
 * populatePubData later read. If that fetch has not delivered yet, they read the initial 0.
 * Use-case work is subscribed on the io scheduler and observed on the main thread. The privacy
 * methods convert their RxJava 2 results with toV1Single2 so that RxJava 1 schedulers can be
 * applied. populatePubData is the only method that blocks its caller.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.timer.GetCurrentTimeStampUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPubDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.NotifyPrivacyManagerUpdateUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.StoreSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.utils.ktx.toV1Single2

import timber.log.Timber

/**
 * pathInterface goes only to the base presenter. Every other dependency is a use case this class
 * invokes.
 */
class AuthenticationPresenterImpl(pathInterface: ActionPathHelper,
                                  private val registrationEventsUseCase: RegistrationEventsUseCase,
                                  private val trackSessionPopUpUseCase: TrackSessionPopUpUseCase,
                                  private val uiTapUseCase: UITapUseCase,
                                  private val storeSellUserDataFlagUseCase: StoreSellUserDataFlagUseCase,
                                  private val getPubDataUseCase: GetPubDataUseCase,
                                  private val getCurrentTimeStampUseCase: GetCurrentTimeStampUseCase,
                                  private val notifyPrivacyManagerUpdateUseCase: NotifyPrivacyManagerUpdateUseCase,
                                  private val getPendingGuestSellUserDataFlagUseCase: GetPendingGuestSellUserDataFlagUseCase
) : Rx2PresenterImpl<AuthenticationView>(pathInterface),
    AuthenticationPresenter {


    // Timestamp of when the Privacy Manager was last opened
    var privacyManagerTimeStamp: Long = 0

    override fun trackRegistrationEvent(registrationEvent: String,
                                              registrationViewClassName: String,
                                              source: RegistrationEventsUseCase.EventSource?) {
        // Logging of the registration event is handed to a shared helper, passing the use case and
        // this presenter.
        OnRegistrationEventDefaultImpls.logRegistrationEvent2(registrationEvent, registrationEventsUseCase, this)

        // also track the session popup call to cloud
        trackSessionPopUpUseCase.track(registrationViewClassName, getContentPathName(), source)
            .onErrorComplete { e ->
                Timber.d(e, "Error while sending Session Popup Shown event")
                // Returning true turns every error into completion, so a failed popup call is
                // logged at debug level and never reaches subscribe.
                true
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    override fun storePrivacyManagerTimeStamp() {
        // The time is fetched off the main thread, so privacyManagerTimeStamp changes only when
        // the callback runs. Errors are dropped and leave the previous value in place.
        getCurrentTimeStampUseCase.get()
            .toV1Single2()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                privacyManagerTimeStamp = it
                Timber.d("Privacy Manager Opened timestamp: $privacyManagerTimeStamp")
            }, { })
    }

    override fun notifyPrivacyManagerChangeAndStoreSellUserDataFlag(privacyString: String?, consentString: String?, userInteractedWithPM: Boolean, shouldSellUserData: Boolean) {
        // Three cases follow. A non-empty string with user interaction notifies the compliance use
        // case, then stores the flag. A non-empty string without interaction first checks for a
        // pending guest flag. A null or empty string only logs.
        if (privacyString!=null && privacyString.isNotEmpty() && userInteractedWithPM) {
            // The third argument is false here and true in the guest branch. The timestamp is
            // whatever storePrivacyManagerTimeStamp last delivered.
            notifyPrivacyManagerUpdateUseCase.notify(privacyManagerTimeStamp, privacyString,false, consentString)
                .flatMap(){
                    // The flag is stored only after notify succeeds. andThen(Single.just(it))
                    // passes notify's result on, so the log shows whether the compliance API was
                    // notified.
                    storeSellUserDataFlagUseCase.store(privacyString, shouldSellUserData)
                        .andThen(Single.just(it))
                }
                .toV1Single2()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag Completed, privacyString: $privacyString notified the compliance API?: $it")
                }, { Timber.e(it, "notifyPrivacyManagerChangeAndStoreSellUserDataFlag failed, privacyString: $privacyString") })
        } // If not, the flow did not start via the privacy manager user confirmation
        else if(privacyString!=null && privacyString.isNotEmpty()) {
            // This runs when the string is present but the call did not come from a confirmation
            // in the privacy manager.
            this.getPendingGuestSellUserDataFlagUseCase
                .get()
                .flatMap(){
                    // If a guest flag is pending, only notify runs and nothing is stored here.
                    // Otherwise the flag is stored and false is emitted to mean no notification
                    // was sent.
                    if(it) notifyPrivacyManagerUpdateUseCase.notify(privacyManagerTimeStamp, privacyString, true, consentString)
                    else storeSellUserDataFlagUseCase.store(privacyString, shouldSellUserData).andThen(Single.just(false))
                }
                .toV1Single2()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag triggered without user interaction,  notified the compliance API?: $it")
                }, { })
        }
        else {
            Timber.d("notifyPrivacyManagerChangeAndStoreSellUserDataFlag triggered but usPrivacyString: $privacyString")
        }
    }

    override fun populatePubData(pubDataJson: JSONObject) {
        // blockingGet waits on the calling thread for the pub data and throws if the Single fails.
        val pubData = getPubDataUseCase.get(privacyManagerTimeStamp).blockingGet()
        // An empty gmt leaves pubDataJson untouched. Otherwise the keys below are written,
        // replacing any that already exist.
        if (pubData.gmt.isNotEmpty()){
            pubDataJson.put("EnvironmentName", pubData.environmentName)
            pubDataJson.put("GlobalMemberToken", pubData.gmt)

            // SourceTracking and ComplianceData are nested objects built fresh on each call.
            pubDataJson.put("SourceTracking", JSONObject().apply {
                put("CblCode", pubData.sourceTracking.cblCode)
                put("PageUrl", pubData.sourceTracking.pageUrl)
                put("UserAgentId", pubData.sourceTracking.userAgentId)
            })

            pubDataJson.put("ComplianceData", JSONObject().apply {
                put("DomainCode", pubData.complianceData.domainCode)
                put("RequestToken", pubData.complianceData.requestToken)
                put("RequestEpochTs", pubData.complianceData.requestEpochTs)
            })
        }
    }

    override fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType) {
        // Only this subscription is passed to addDisposable.
        addDisposable(uiTapUseCase.onUITap(name, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.d(it, "error trying to log UITap") }))
    }
}
