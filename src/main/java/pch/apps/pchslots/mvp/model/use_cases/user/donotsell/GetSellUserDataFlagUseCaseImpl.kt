package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SellUserDataResult
import pch.apps.pchslots.persistence.dao.compliance.model.SourcePointSellUserDataFlag
import timber.log.Timber

internal class GetSellUserDataFlagUseCaseImpl(private val userComplianceService: UserComplianceService) : GetSellUserDataFlagUseCase {
    override fun get(): Single<SellUserDataResult> {
        // Both reads run in parallel on Schedulers.io(). If either one fails, the zip fails and the
        // fallback below applies.
        return Single.zip<Boolean, SourcePointSellUserDataFlag, SellUserDataResult>(
                userComplianceService.sellUserDataFlag.subscribeOn(Schedulers.io()),
                userComplianceService.sellUserDataFlagSourcePointValue.subscribeOn(Schedulers.io()),
                BiFunction<Boolean, SourcePointSellUserDataFlag, SellUserDataResult>
                { sellUserData: Boolean, sellUserDataSourcePointValue: SourcePointSellUserDataFlag ->
                    SellUserDataResult(sellUserData, sellUserDataSourcePointValue.sellUserData)
                }
        ).onErrorResumeNext { throwable ->
            Timber.d(throwable, "There was an error while retrieving the DO NOT SELL FLAG, returning default data")
            // Any error falls back to true for both the local flag and the SourcePoint flag, so
            // callers never receive an error.
            Single.just(SellUserDataResult(true, true))
        }
    }
}
