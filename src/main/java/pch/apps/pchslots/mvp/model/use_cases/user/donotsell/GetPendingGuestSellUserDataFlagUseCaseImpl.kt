package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.ComplianceSessionData
import pch.apps.pchslots.utils.ktx.toV2Single2

class GetPendingGuestSellUserDataFlagUseCaseImpl(val sessionService: SessionService,
                                                 val userComplianceService: UserComplianceService) : GetPendingGuestSellUserDataFlagUseCase {
    override fun get(): Single<Boolean> {
        // Both sources run on Schedulers.io() in parallel. zip waits for both, and an error from
        // either fails the result.
        return Single.zip(userComplianceService.pendingGuestSellUserDataFlag.subscribeOn(Schedulers.io()),
                          sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                              .toV2Single2().subscribeOn(Schedulers.io()),
                          { pendingGuestSellUserDataFlag: Boolean,
                            credentials: UserCredentials ->

                              ComplianceSessionData(pendingGuestSellUserDataFlag,
                                                    credentials)
                          })
            // only if the user is logged in and there is pending dont sell user data flag
            .map { complianceSessionData ->
                !complianceSessionData.credentials.getAreGuestCredentials() && complianceSessionData.sellUserDataFlag == true
            }
            .flatMap { result ->
                when (result) {
                    // A true result stores false for the pending flag, so a later call returns
                    // false until the flag is set again.
                    true -> userComplianceService.storePendingGuestSellUserDataFlag(false)
                        .andThen(Single.just(result))
                    else -> Single.just(result)
                }
            }
    }
}
