/*
 * Decides what follows a slot spin: normal play, end of round or end of tournament. For the two
 * ending cases it builds a SlotMachineEvent and persists it. Tournament default values load first,
 * and the classification runs inside fromCallable. Then EMH credentials are fetched and, for
 * non-normal results, an EndGameResult is saved before the same AfterSpinResult is emitted. The
 * defaults supply fallback prize amounts and the formatted today drawing prize used in both end
 * events.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Single
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView.TournamentStatus
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult
import pch.apps.pchslots.utils.ktx.toV2Single2
import timber.log.Timber

class GetAfterSpinActionUseCaseImpl(private val tournamentService: TournamentService,
                                    private val sessionService: SessionService) : GetAfterSpinActionUseCase {

    /**
     * The string, flag, list and lifeFeedManager arguments are not read during classification;
     * they only pass into the saved EndGameResult.
     */
    override fun getAfterSpinAction(
        spinResult: SpinResult?,
        afterSpinData: AfterSpinData,
        actionName: String,
        slotsContentPath: String,
        isSweepstakesAvailable: Boolean,
        trackerIcons: List<String>,
        lifeFeedManager: LifeFeedManager?
    ): Single<AfterSpinResult> = tournamentService.getSlotTournamentDefaultValues().toV2Single2()
        .flatMap { defaultValues ->
            Single.fromCallable {
                // Any !! on a missing SpinResult field throws inside fromCallable, so the returned
                // Single errors instead of emitting.
                when {
                    // No spin result yields NORMAL with only the type set, so nothing is persisted
                    // later.
                    spinResult == null -> AfterSpinResult(AfterSpinType.NORMAL)
                    // Zero remaining spins ends the round; any other count falls to the
                    // in-progress branch.
                    afterSpinData.remainingSpinsNumber == 0 -> {
                        // A null round number counts as 0 here; round 7 or later ends the
                        // tournament.
                        if ((spinResult.roundNumber ?: 0) >= 7) {
                            Timber.d("afterSpinCheck tournament end ")
                            // Raw tournament tokens are scaled down by the multiplier, e.g. 30
                            // tokens with multiplier 3 give 10.
                            val tournamentTokens = spinResult.tournamentTokens!! / afterSpinData.tournamentTokenMultiplier
                            // Adds the round payout to the scaled tokens and removes the raw ones:
                            // payout 50, raw 30 and scaled 10 give 50 + 10 - 30 = 30.
                            val tournamentTokensWithBonus = spinResult.tokenPayoutForCompleteRound!! + tournamentTokens - spinResult.tournamentTokens!!
                            // Continuing the example, a round multiplier of 2 turns 30 into 15
                            // round tokens.
                            val roundTokens = tournamentTokensWithBonus / afterSpinData.roundTokenMultiplier
                            val winner = spinResult.yesterdayWinners?.firstOrNull()
                            // Falls back to the default yesterday prize when there is no first
                            // winner or its cash amount is null or 0; the value is later cut to
                            // Int.
                            val cashPrize = if (winner == null || (winner?.cashAmount ?: 0L) == 0L) defaultValues.yesterdayCashPrize else winner?.cashAmount ?: 0
                            val drawingWinner = spinResult.yesterdayDrawingWinners?.firstOrNull()
                            val drawingCashAmount = drawingWinner?.cashAmount
                            // Same fallback for the drawing prize, based on the first drawing
                            // winner.
                            val drawingPrize = if (drawingCashAmount == null || drawingCashAmount == 0L) defaultValues.yesterdayDrawingPrize else drawingCashAmount
                            val tournamentEndEvent = SlotMachineEvent.TournametdEndEvent(
                                spinResult.roundScore!!, roundTokens, tournamentTokensWithBonus,
                                spinResult.roundNumber!!, spinResult.tournamentScore!!, tournamentTokens, spinResult.tournamentTokens!!, spinResult.dailyHighScore!!, spinResult.allTimeHighScore!!, spinResult.dailyLeaderBoard, spinResult.yesterdayWinners, spinResult.yesterdayDrawingWinners,
                                spinResult.allTimeLeaderBoard, spinResult.todayCashPrize, cashPrize.toInt(), drawingPrize.toInt(), afterSpinData.roundTokenMultiplier,
                                afterSpinData.tournamentTokenMultiplier, afterSpinData.numOfWinners, spinResult.dailyTokens!!, afterSpinData.topTokenEntryTokenScore,
                                StringUtils.formatNumber(defaultValues.todayDrawingPrize))
                            val slotMachineEvent = SlotMachineEvent(pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent.Type.TOURNAMENT_END, tournamentEndEvent = tournamentEndEvent)
                            AfterSpinResult(AfterSpinType.END_OF_TOURNAMENT, TournamentStatus.TOURNAMENT_DONE, slotMachineEvent, spinResult.roundNumber!!)
                        } else {
                            Timber.d("afterSpinCheck round end ")
                            // In the round-end case the whole round payout is divided by the round
                            // multiplier with no tournament adjustment, e.g. 40 with multiplier 2
                            // gives 20.
                            val roundTokens = spinResult.tokenPayoutForCompleteRound!! / afterSpinData.roundTokenMultiplier
                            val roundEndEvent = SlotMachineEvent.RoundEndEvent(
                                spinResult.roundScore!!, roundTokens,
                                spinResult.tokenPayoutForCompleteRound!!, spinResult.roundNumber!!, afterSpinData.roundTokenMultiplier,
                                afterSpinData.tournamentTokenMultiplier, spinResult.tournamentScore!!, spinResult.dailyLeaderBoard, spinResult.todayCashPrize, StringUtils.formatNumber(defaultValues.todayDrawingPrize), spinResult.dailyTokens!!, afterSpinData.topTokenEntryTokenScore, afterSpinData.numOfWinners)
                            val slotMachineEvent = SlotMachineEvent(pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent.Type.ROUND_END, roundEndEvent = roundEndEvent)
                            AfterSpinResult(AfterSpinType.END_OF_ROUND, TournamentStatus.ROUND_DONE, slotMachineEvent, spinResult.roundNumber!!)
                        }
                    }
                    else -> AfterSpinResult(AfterSpinType.NORMAL, TournamentStatus.INPROGRESS, roundNumber = spinResult.roundNumber!!)
                }
            }.flatMap {
                // Credentials are fetched for every result, including NORMAL ones that never use
                // them.
                sessionService.getCredentials(SessionService.CredentialsType.EMH).toV2Single2()
                    .flatMap { credentials ->
                        if (it.afterSpinType != AfterSpinType.NORMAL) {
                            Timber.d("Persisting the EndGame Result for: ${it.afterSpinType}")
                            // andThen emits the result only after the save completes; a failed
                            // save fails the whole Single.
                            tournamentService.saveEndGameResult(credentials, EndGameResult(it.slotsMachineEvent, isSweepstakesAvailable, actionName, slotsContentPath, trackerIcons, it.tournamentStatus, lifeFeedManager, it.roundNumber, afterSpinData.completedToday))
                                .andThen(Single.just(it))
                        } else Single.just(it)
                    }
            }
        }

}
