package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchslots.utils.ktx.toV1Completable2

import rx.Observable
import rx.Single

/**
 * Upgrades a MINI_REG user to Mini Reg Plus. Only a MINI_REG user gets past the first step.
 */
class UpgradeToMiniRegPlusUseCaseImpl(
    private val sessionService: SessionService,
    private val registrationService: RegistrationService,
    private val userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
    private val appDataService: AppDataService

) : UpgradeToMiniRegPlusUseCase, ValidateResponse {

    override fun upgrade(firstName: String, lastName: String, password: String): Observable<UpgradeAccountResult> {
        return sessionService
                .getUserTypeCached()
                .map { it == UserTypePermission.MINI_REG }
                .flatMap {
                    // A user who is not MINI_REG gets an error. RxJava turns the exception thrown
                    // here into onError, so no result is emitted.
                    if (it) {
                        sessionService
                                .getAuthTicket(password)
                                .onErrorResumeNext { Single.just("") }
                    } else {
                        throw RuntimeException("User must be a Mini Reg user in order to get a Mini Reg Plus upgrade ")
                    }
                }
                .toObservable()
                .flatMap { authTicket ->
                    if (authTicket.isNullOrEmpty()) {
                        // isPasswordValid = false marks a ticket failure. Later results set
                        // isPasswordValid = true, because they come from field validation.
                        Observable.just(
                                UpgradeAccountResult(
                                        isSuccessful = false,
                                        isPasswordValid = false
                                )
                        )
                    } else {
                        registrationService.upgradeToMiniRegPlus(
                                auth_ticket = authTicket,
                                firstName = firstName,
                                lastName = lastName
                        )
                                .flatMap { result ->
                                    validateResponse(result, appDataService, userRegistrationErrorHandlerService)
                                            .flatMap { result2 ->
                                                val upgradeResult = UpgradeAccountResult(
                                                        isSuccessful = result2.passedValidation,
                                                        isPasswordValid = true,
                                                        errorList = result2.errorList
                                                )

                                                // Only a passed validation changes the session. A
                                                // failed one returns its error list and leaves the
                                                // session as it is.
                                                if (result2.passedValidation) {
                                                    // andThen waits for the old token to be invalidated
                                                    // before authenticating with the new ticket. A
                                                    // passed result must carry both authTicket and
                                                    // memberDetailResponse, or !! throws.
                                                    sessionService.invalidateASAuthToken().toV1Completable2()
                                                            .andThen(
                                                                    sessionService
                                                                            .authenticateUser(
                                                                                    ticket = result.authTicket!!,
                                                                                    memberDetailResponse = result.memberDetailResponse!!
                                                                            )
                                                                            .toObservable()
                                                                            .flatMap {
                                                                                // Reloads app data for the new session and saves the
                                                                                // response without clearing the cache. The loaded
                                                                                // value is discarded.
                                                                                appDataService.getAppLoadManager(true, false)
                                                                            }
                                                                            .map {
                                                                                upgradeResult
                                                                            }
                                                            )
                                                } else
                                                    Observable.just(upgradeResult)
                                            }
                                }
                    }
                }
    }
}
