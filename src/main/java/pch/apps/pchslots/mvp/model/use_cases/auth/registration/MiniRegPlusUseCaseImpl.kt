package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.utils.ktx.toV1Completable2
import rx.Observable
import rx.Single

class MiniRegPlusUseCaseImpl(
    private val cloudVariablesDao: CloudVariablesDao,
    private val sessionService: SessionService,
    private val registrationService: RegistrationService,
    private val userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
    private val appDataService: AppDataService
) : MiniRegPlusUseCase, ValidateResponse {
    override fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): Observable<MiniRegPlusResult> {
        return registrationService.registerMiniRegPlusUser(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName
        )
            .flatMap { result ->
                result.validateResponse(
                    appDataService = appDataService,
                    userRegistrationErrorHandlerService = userRegistrationErrorHandlerService,
                    checkRegLevel = true
                )
                    .flatMap {
                        val regLevel =
                            result.memberDetailResponse?.memberDetailStatusResponse?.memberDetailResponse?.regLevel
                        // A null regLevel is passed to fromAction as it is; the flag is false only
                        // when the level maps to FULL_REG_GOLD.
                        val isFullRegGold = UserTypePermission.fromAction(regLevel) == UserTypePermission.FULL_REG_GOLD
                        
                        val miniRegPlusResult =
                            MiniRegPlusResult(it.passedValidation, !isFullRegGold, it.errorList)
                        
                        // Only a successful result touches the session; a failed one is emitted
                        // unchanged and the current user stays signed in.
                        if (miniRegPlusResult.isSuccessful()) {
                            sessionService.isSessionActive()
                                // An existing session is closed and its cloud variables cleared before signing in the new user
                                .flatMap { isActive ->
                                    if (isActive) {
                                        // toSingle re-emits isActive after logout and clearing
                                        // finish, so the next step waits for both.
                                        sessionService.logOut()
                                            .andThen(cloudVariablesDao.clearVariables().toV1Completable2())
                                            .toSingle { isActive }
                                    } else {
                                        Single.just(isActive)
                                    }
                                }
                                .flatMap {
                                    // authTicket and memberDetailResponse must be non-null once
                                    // the result succeeds; if either is null, the stream errors
                                    // here.
                                    sessionService.authenticateUser(
                                        result.authTicket!!,
                                        result.memberDetailResponse!!,
                                        true
                                    )
                                }
                                .flatMap {
                                    // App data loads with authorization only after the new user is
                                    // authenticated.
                                    appDataService.getAppLoadManager(true, false).toSingle()
                                }
                                .map {
                                    // The value of each earlier step is dropped; subscribers
                                    // always get the result built before sign-in.
                                    miniRegPlusResult
                                }
                                .toObservable()
                        } else {
                            Observable.just(miniRegPlusResult)
                        }
                    }
            }
    }
}
