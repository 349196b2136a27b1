/*
 * Supplies the ad-preference page URL asynchronously; refresh defaults to true.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import rx.Single

interface ShowAdPreferenceUseCase {
    fun getAdPreferenceUrl(refresh: Boolean = true): Single<String>
}
