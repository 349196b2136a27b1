package pch.apps.pchslots.mvp.model.use_cases.sweep

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.utils.UrlUtils
import pch.apps.pchslots.utils.ktx.toV2Observable
import timber.log.Timber

/**
 * This use case will return the next available sweepstake in the rotation.
 */
class GetNextAvailableSweepUseCaseImpl(
        private val mAppDataService: AppDataService,
        private val sweepsLogService: SweepsLogService
) : GetNextAvailableSweepUseCase, CBLUtil {
    /**
     * Get the next available sweep to be presented to the player, based on the tournament count, max rounds and
     * current round.
     *
     * This function follows a very simple algorithm:
     *
     * Take (tournamentCount * maxRounds + currentRound - 1) to compute the "index" in the list that will be used to get the
     * sweepContentPath name.  Take that and split the list at that point.  Now swap the two halfs and concatenate them.
     * Then find the first sweepId that is "on".
     */
    override fun get(tournamentCount: Int, maxRounds: Int, currentRound: Int): Single<Sweepstake> {
        // singleOrError fails the Single if the app-load stream emits nothing or more than one
        // item.
        return mAppDataService
                .getAppLoadManager(false, false)
                .toV2Observable()
                .singleOrError()
                .map { appLoadManager: AppLoadManager ->
                    val index = tournamentCount * maxRounds + currentRound - 1

                    // Drop null and blank entries from the configured sweeps.
                    val appConfigSweeps: List<String>? = appLoadManager.v26Config
                            ?._general
                            ?.sweeps
                            ?.filter { !it.isNullOrBlank() }

                    // No rotation is possible when the list is empty.
                    val modifiedAppConfigSweeps = appConfigSweeps?.let { sweeps ->
                        if (sweeps.isNotEmpty()) {
                            // Rotates the list so it starts at index, wrapping past the end, e.g.
                            // [a,b,c,d] with tournamentCount 1, maxRounds 2, currentRound 1 gives
                            // index 2 and [c,d,a,b], as does index 6.
                            val at = index % sweeps.size
                            val start = sweeps.subList(at, sweeps.size)
                            val end = sweeps.subList(0, at)
                            mutableListOf<String>().apply {
                                addAll(start)
                                addAll(end)
                            }
                        } else {
                            // An empty list falls through to the empty Sweepstake.
                            null
                        }
                    }

                    // The first entry in rotated order whose content is not complete (status 3) is chosen;
                    // entries missing from mapContent are skipped.
                    val targetId = modifiedAppConfigSweeps?.firstOrNull { id ->
                        appLoadManager.mapContent?.get(id)?.let { it._status != 3 } ?: false
                    }

                    if (targetId != null) {
                        val content = appLoadManager.mapContent?.get(targetId)
                        val action = content
                                ?._actions
                                ?.find {
                                    // Styling comes only from this action; if it is absent every
                                    // field below falls back to an empty string.
                                    it._actionName == "SubscreenController-FSSweeps"
                                }

                        // The image URL is the extracted base URL followed by the action's image
                        // path; either part may be empty.
                        Sweepstake(
                                contentPathName = targetId,
                                imageUrl = "${UrlUtils.extractBaseUrl(appLoadManager.baseUrl ?: "")}${action?.pchAppImageRectangle ?: ""}",
                                gradientStart = action?.pchAppBackgroundGradientStart ?: "",
                                gradientEnd = action?.pchAppBackgroundGradientEnd ?: "",
                                buttonTextColor = action?.pchAppButtonTextColor ?: "",
                                buttonBorderColor = action?.pchAppButtonBorderColor ?: ""
                        )
                    } else {
                        // An empty contentPathName marks "no sweep" for the step below.
                        Sweepstake()
                    }

                }.flatMap { result: Sweepstake ->
                    val sendOfferEvent = if (result.contentPathName.isNotEmpty()) {
                        // The analytics event is sent only for a real sweep, tagged with the
                        // central business location.
                        sweepsLogService
                                .onSweepPopUpShown(
                                        result.contentPathName,
                                        getCentralBusinessLocation()
                                )

                    } else {
                        // No sweepstake to report, only log it.
                        Completable.fromAction { Timber.d("No Sweep offer available, not sending event to analytics") }
                    }
                    // The result is emitted only after the event completes, so a failed event
                    // fails the whole Single.
                    sendOfferEvent
                            .andThen(Single.just(result))
                }
    }
}
