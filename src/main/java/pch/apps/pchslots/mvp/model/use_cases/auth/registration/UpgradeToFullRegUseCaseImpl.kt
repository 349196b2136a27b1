/*
 * Upgrades a MINI_REG_PLUS user to full registration and reports the outcome as an
 * UpgradeAccountResult. The flow checks the cached user type, exchanges the password for an auth
 * ticket, and sends the form with that ticket to the registration service. It then validates the
 * response through validateResponse. On success it resets the session, logs mail opt-ins for a
 * recent registration and reloads app data. RxJava 2 and RxJava 1 types are mixed, with
 * toV1Completable bridging the completables.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import io.reactivex.Single
import io.reactivex.functions.Function3
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData
import pch.apps.pchslots.utils.ktx.toV1Completable
import rx.Completable
import rx.Observable

/**
 * The validateResponse and getCentralBusinessLocationSingle methods come from the ValidateResponse
 * and CBLUtil interfaces, not from the injected services.
 */
class UpgradeToFullRegUseCaseImpl(
    private val sessionService: SessionService,
    private val registrationService: RegistrationService,
    private val userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
    private val appDataService: AppDataService,
    private val userAttributionService: UserAttributionService,
    private val promoService: PromoService,
    private val trackMailOptInsLogService: TrackMailOptInsLogService
) : UpgradeToFullRegUseCase, ValidateResponse, CBLUtil {

    /**
     * Emits one result per call and signals an error when the user type is wrong. An empty ticket
     * gives (false, false) without contacting registration. Otherwise the second flag is true, and
     * the first flag and the error list come from validation.
     */
    override fun upgrade(data: FullRegFormData?, password: String): Observable<UpgradeAccountResult> {
        return sessionService.getUserTypeCached()
            .flatMap { userTypePermission ->
                if (userTypePermission != UserTypePermission.MINI_REG_PLUS) {
                    // Throwing inside flatMap turns into an onError on the returned stream, so
                    // callers see a failure rather than a result object.
                    throw RuntimeException("Must be MINIREG PLUS to be eligible to upgrade to FULLREG")
                }
                // A failed ticket lookup yields an empty ticket
                sessionService.getAuthTicket(password)
                    .onErrorResumeNext { rx.Single.just("") }
            }
            .toObservable()
            .flatMap { oldAuthTicket ->
                if (oldAuthTicket.isNullOrEmpty()) {
                    // Covers both a failed ticket lookup and a lookup that returned an empty
                    // string.
                    Observable.just(UpgradeAccountResult(false, false))
                } else {
                    // This mutates the caller's form object. When data is null nothing is set and
                    // null is forwarded to upgradeToFullReg.
                    data?.country = "USA"
                    registrationService.upgradeToFullReg(data, oldAuthTicket)
                        .flatMap { registrationResult ->
                            validateResponse(registrationResult, appDataService, userRegistrationErrorHandlerService, true)
                                .flatMap { validationResult ->
                                    val upgradeAccountResult = UpgradeAccountResult(
                                        validationResult.passedValidation,
                                        true,
                                        validationResult.errorList
                                    )
                                    // On success the result is only emitted after authentication,
                                    // subscription logging and the app load all finish. The app
                                    // load manager's value is discarded in favour of the result
                                    // built above, and an error in any of these steps fails the
                                    // whole upgrade stream.
                                    if (validationResult.passedValidation) {
                                        // Invalidate the current AS auth token before logging in with the new ticket
                                        sessionService.invalidateASAuthToken().toV1Completable()
                                            .andThen(
                                                sessionService.authenticateUser(
                                                    registrationResult.authTicket!!,
                                                    registrationResult.memberDetailResponse!!
                                                )
                                                    .flatMapCompletable { processSubscriptionData() }
                                                    .andThen(Observable.just(validationResult))
                                                    .flatMap { appDataService.getAppLoadManager(true, false) }
                                                    .map { upgradeAccountResult }
                                            )
                                    } else {
                                        // A failed validation skips all session changes, so the
                                        // user keeps the current session.
                                        Observable.just(upgradeAccountResult)
                                    }
                                }
                        }
                }
            }
    }

    /**
     * Completes immediately unless the session reports a recent registration. In that case it
     * gathers the data needed to log mail opt-ins.
     */
    private fun processSubscriptionData(): Completable {
        return sessionService.isRegistrationRecent()
            .flatMapCompletable { isRegRecent ->
                if (isRegRecent) {
                    // zip waits for all three values, and an error from any source fails the
                    // completable. Through the success path in upgrade, that error also fails the
                    // upgrade.
                    Single.zip(
                        getCentralBusinessLocationSingle(),
                        userAttributionService.getTrackingToken(),
                        promoService.getExtraPromoProperties(),
                        Function3 { cbl,
                                    trackingToken,
                                    promoOptionalData ->
                            AdditionalData(
                                cbl,
                                trackingToken,
                                promoOptionalData)
                        }
                    )
                        .flatMapCompletable { t -> trackMailOptInsLogService.trackMailOptIns(t.cbl, t.trackingToken, t.promoOptionalData) }
                        .toV1Completable()

                } else Completable.complete()
            }
    }

}
