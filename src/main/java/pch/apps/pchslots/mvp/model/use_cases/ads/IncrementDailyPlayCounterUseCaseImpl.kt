/*
 * Adds one to the stored rewarded-play counter each time the returned Completable runs, first
 * stamping the counter date with the app id if no date is stored.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import android.text.TextUtils
import io.reactivex.Completable
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

class IncrementDailyPlayCounterUseCaseImpl(private val preferences: AppPref) :
    IncrementDailyPlayCounterUseCase {

    override fun increment(): Completable {
        // Nothing happens until subscription, and each new subscription increments the counter
        // again.
        return Completable.fromAction {
            if (TextUtils.isEmpty(preferences.getCounterDate())) {
                preferences.setCounterDate(preferences.getAppId())
            }
            val counter = preferences.getRewardedPlayCounter() + 1
            preferences.setRewardedPlayCounter(counter)
            Timber.d("Rewarded play counter $counter")
        }
    }

}
