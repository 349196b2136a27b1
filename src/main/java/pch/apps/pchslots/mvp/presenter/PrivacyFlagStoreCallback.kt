package pch.apps.pchslots.mvp.presenter

import io.reactivex.Single

/**
 * Stores the sell user data flag and then emits the given result.
 */
internal class PrivacyFlagStoreCallback(
        private val presenter: MainPresenterImpl,
        private val privacyString: String,
        private val sellUserData: Boolean
) : (Any?) -> Single<Boolean> {
    override fun invoke(notified: Any?): Single<Boolean> {
        // store flag
        return presenter.storeSellUserDataFlagUseCase.store(privacyString, sellUserData)
                // proceed regardless
                .andThen(Single.just(notified as Boolean))
    }
}
