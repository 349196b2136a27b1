/*
 * Adds one to the stored rewarded-decline counter each time the returned Completable runs, first
 * stamping the counter date with the app id if no date is stored.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import android.text.TextUtils
import io.reactivex.Completable
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

class IncrementDeclineCounterUseCaseImpl(
    private val preferences: AppPref
) : IncrementDeclineCounterUseCase {

    override fun increment(): Completable {
        // The work runs only on subscription; the date is stamped when it reads as null or empty.
        return Completable.fromAction {
            if (TextUtils.isEmpty(preferences.getCounterDate())) {
                preferences.setCounterDate(preferences.getAppId())
            }
            val counter = preferences.getRewardedDeclineCounter() + 1
            preferences.setRewardedDeclineCounter(counter)
            Timber.d("Rewarded ad declined, counter: $counter")
        }
    }

}
