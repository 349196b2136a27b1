package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

class ReStartDeclineCounterUseCaseImpl(
    private val preferences: AppPref
) : ReStartDeclineCounterUseCase {

    override fun restart(forceRestart: Boolean): Completable {
        // fromAction defers the preference reads until subscription, so the check uses current
        // values.
        return Completable.fromAction {
            val shouldReStart =
                Utility.hasDateChanged(preferences.getCounterDate(), preferences.getAppId())
            // forceRestart resets even when the dates match.
            if (forceRestart || shouldReStart) {
                reStartDeclineCounter()
            }
        }
    }

    /**
     * Both decline counters and the last decline info are cleared together.
     */
    private fun reStartDeclineCounter() {
        Timber.d("Restarting decline counter for rewarded ads")
        preferences.setRewardedDeclineCounter(0)
        preferences.setModalDeclineCounter(0)
        preferences.setCounterDate("")
    }


}
