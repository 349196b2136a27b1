/*
 * Wraps one lambda so it can be passed as an RxJava 1 Func1, an RxJava 2 Function or an AndroidX
 * ActivityResultCallback through a single class. The kind code given at construction decides,
 * separately in each interface method, which static helper receives the lambda and the incoming
 * value. Each method has its own set of codes and its own fallback, so the same kind can route
 * differently depending on which interface the caller invokes.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCallerKt
import io.reactivex.functions.Function
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelperImpl
import pch.apps.pchslots.mvp.model.services.ads.AppNexusParamsServiceImpl
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceServiceImpl
import pch.apps.pchslots.mvp.model.services.config_launcher.ConfigLauncherServiceImpl
import pch.apps.pchslots.mvp.model.services.log.mail_opt_in.TrackMailOptInsLogServiceImpl
import pch.apps.pchslots.mvp.model.services.promo.PromoServiceImpl
import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesServiceImpl
import pch.apps.pchslots.mvp.model.services.tournament.TournamentServiceImpl
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsServiceImpl
import pch.apps.pchslots.mvp.model.services.util.GetUniqueInstallIdentifier
import rx.functions.Func1

/**
 * kind must match the interface the adapter is used through. For example, kind 17 reaches a
 * tournament helper via call but falls to the GetUniqueInstallIdentifier default via apply.
 */
class CallbackAdapter(
    private val kind: Int,
    private val function: (Any?) -> Any?
) :
    Func1<Any?, Any?>,
    Function<Any?, Any?>,
    ActivityResultCallback<Any?> {
    /**
     * Codes 3 and 4 apply the lambda directly and return its result, and codes 5 to 7 and 15 to 26
     * go to named helpers. Any other code, including 0 to 2 and 8 to 14, falls to
     * UserDetailsServiceImpl.invokeUserDetails.
     */
    override fun call(parameter: Any?): Any? = when (kind) {
        17 -> TournamentServiceImpl.invokeAllTimeLeaderBoard(function, parameter)
        18 -> TournamentServiceImpl.invokeAllTimeLeaderBoardFallback(function, parameter)
        21 -> TournamentServiceImpl.invokeUserGameStatsMapper(function, parameter)
        20 -> TournamentServiceImpl.invokeDailyLeaderBoardFallback(function, parameter)
        25 -> TournamentServiceImpl.invokeYesterdayWinnersFallback(function, parameter)
        6 -> ActionPathHelperImpl.invokeLoadAppLoadManager(function, parameter)
        16 -> TournamentServiceImpl.invokeLifeFeedMapper(function, parameter)
        5 -> ActionPathHelperImpl.invokePerformPathAction(function, parameter)
        15 -> SlotMachinesServiceImpl.invokeSlotMachineMapper(function, parameter)
        19 -> TournamentServiceImpl.invokeDailyLeaderBoard(function, parameter)
        7 -> ActionPathHelperImpl.invokeGetPathStatus(function, parameter)
        22 -> TournamentServiceImpl.invokeAllTimeLeaderBoardObservableList(function, parameter)
        26 -> TournamentServiceImpl.invokeYesterdayWinnersMapper(function, parameter)
        24 -> TournamentServiceImpl.invokeSpinResultMapper(function, parameter)
        4 -> function(parameter)
        23 -> TournamentServiceImpl.invokeAllTimeLeaderBoardObservable(function, parameter)
        3 -> function(parameter)
        else -> UserDetailsServiceImpl.invokeUserDetails(function, parameter)
    }

    /**
     * Code 0 applies the lambda directly and codes 8 to 14 go to named helpers; anything else ends
     * in GetUniqueInstallIdentifier.DefaultImpls.invokeResponseSource.
     */
    override fun apply(`object`: Any?): Any? = when (kind) {
        12 -> TrackMailOptInsLogServiceImpl.invokePromoTrackSource(function, `object`)
        13 -> PromoServiceImpl.invokePromoDataSource(function, `object`)
        11 -> ConfigLauncherServiceImpl.invokeGetServer(function, `object`)
        0 -> function(`object`)
        10 -> ConfigLauncherServiceImpl.invokeGetEndpointSource(function, `object`)
        14 -> PromoServiceImpl.invokePromoCacheSource(function, `object`)
        9 -> UserComplianceServiceImpl.invokeMapCompliance(function, `object`)
        8 -> AppNexusParamsServiceImpl.invokeAppNexusParams(function, `object`)
        else -> GetUniqueInstallIdentifier.DefaultImpls.invokeResponseSource(function, `object`)
    }

    /**
     * Code 1 routes to ActivityResultCallerKt.a and every other code to ActivityResultCallerKt.b;
     * the helper's return value is discarded, since this callback returns Unit.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> ActivityResultCallerKt.a(function, result)
            else -> ActivityResultCallerKt.b(function, result)
        }
    }
}
