package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SellUserDataResult

/**
 * The use case which returns the flag for dont sell user data
 */
interface GetSellUserDataFlagUseCase {
    /**
     * Emits the current sell-user-data flag result once, or an error.
     */
    fun get(): Single<SellUserDataResult>
}
