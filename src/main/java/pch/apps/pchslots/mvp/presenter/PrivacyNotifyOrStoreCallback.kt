package pch.apps.pchslots.mvp.presenter

import io.reactivex.Single

/**
 * Notifies the privacy manager update, or only stores the sell user data flag
 * when no notification is requested.
 */
internal class PrivacyNotifyOrStoreCallback(
        private val presenter: MainPresenterImpl,
        private val privacyString: String,
        private val requestUuid: String,
        private val sellUserData: Boolean
) : (Any?) -> Single<out Boolean> {
    override fun invoke(notify: Any?): Single<out Boolean> {
        // On the notify path the sell-user-data flag is not stored here. The other path passes
        // Single.just(false) as its value. A null notify throws.
        return if (notify as Boolean) presenter
                .notifyPrivacyManagerUpdateUseCase
                .notify(presenter.privacyManagerTimestamp, privacyString, true, requestUuid)
        else presenter.storeSellUserDataFlagUseCase.store(privacyString, sellUserData)
                .andThen(Single.just(false))
    }
}
