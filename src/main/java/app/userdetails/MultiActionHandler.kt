package app.userdetails

import io.reactivex.functions.Action
import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.mvp.model.services.rewards.TokenBalance
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAOImpl
import pch.apps.pchslots.services.timer.AlarmsBroadcastReceiver
import pch.apps.pchslots.ui.animation.LorviDexSprite
import pch.apps.pchslots.ui.drop_down.RewardedVideoTokenAwardFragment
import pch.apps.pchslots.ui.slot_machine.reels.Reel
import rx.functions.Action1
import timber.log.Timber

/**
 * One object serves several callback interfaces, so first and second must match whichever callback
 * or kind is invoked.
 */
class MultiActionHandler(val kind: Int,
                                val first: Any,
                                val second: Any
) : Action, AlarmsBroadcastReceiver.AlarmsHandler, LorviDexSprite.OnFinishListener, Action1<Any?> {

    override fun onFinish() {
        (first as LorviDexSprite).setAlpha(0f)
        first.cleanup()
        (second as RewardedVideoTokenAwardFragment).lorviDex = null
    }

    override fun call(p0: Any?) {
        val reel = second as Reel
        // The argument is ignored; second must be a Reel.
        Timber.d("Error creating reel " + reel.tag.toString())
    }

    override fun run() {
        when(kind){
            0 -> {
                val impl = first as UserDetailsDAOImpl
                val balance = second as TokenBalance
                // Both counts are stored as their toString form.
                impl.preferences.setAllTimeTokens(balance.allTime.toString())
                impl.preferences.setTokenBalance(balance.balance.toString())
            }
            else -> {
                val impl = first as UserDetailsDAOImpl
                // Stored as JSON so that UserDetailsCallable's default kind can parse it back with
                // the same Gson.
                impl.preferences.setUserAttributionResult(impl.gson.toJson(second as UserAttributionResult))
            }
        }
    }
}
