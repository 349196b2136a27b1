package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single

/**
 * The use case returns true in case session is not guest and there is pending guest sell user data flag which needs to be synced
 */
interface GetPendingGuestSellUserDataFlagUseCase {
    /**
     * Emits false for guest sessions or when no pending flag is stored.
     */
    fun get(): Single<Boolean>
}
