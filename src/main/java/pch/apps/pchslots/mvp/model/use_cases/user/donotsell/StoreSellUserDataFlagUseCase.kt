package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Completable

/**
 * Returns a Completable, so callers get only completion or an error, never a value.
 */
interface StoreSellUserDataFlagUseCase {
    fun store(usPrivacyString: String, sellUserData: Boolean): Completable
}
