/*
 * Routes the results of the slot machine presenter's asynchronous work back into
 * SlotMachinesPresenterImpl, choosing what to do from an integer code fixed when each action is
 * built. Cached init data is copied into the presenter's fields and then drives the view to build
 * the reels, life feed, tournament panel and coins. A spin result either logs game and tournament
 * events and shows the reels, or, when the server sent user stats or the tournament expired, rolls
 * back the local counters and reconciles them with the server. The spin branch reads the
 * spinCount, machineId, roundNumber and freeSpinsRemaining values that the init branch fills in.
 * The remaining codes show the balance, end-of-game events or a network message, fall back to ads,
 * or hand a Throwable to processError.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.GlitchType
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.MachineInitData
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Each instance handles exactly one branch, picked by code. The payload is cast to the type that
 * branch expects, so pairing a code with the wrong payload type ends in a ClassCastException.
 */
class SlotMachinesPresenterAction(val presenter: SlotMachinesPresenterImpl, val code: Int) : Action1<Any?> {
    override fun call(`object`: Any?) {
        when (code) {
            INIT_SLOT_MACHINE_CASE_CACHED_INIT_DATA_RESPONSE -> {
                val machineInitData = `object` as MachineInitData
                val glitchType = machineInitData.glitchType
                // WRONG_ROUND passes the tournament score (0 when tournament info is missing) and
                // an InitSlotMachineCallback to runAfterDelay. Any glitch type other than
                // WRONG_ROUND or NONE gets a generic error prompt.
                when (glitchType) {
                    GlitchType.WRONG_ROUND -> presenter.view?.runAfterDelay(machineInitData.tournamentInfo?.tournamentScore ?: 0,
                            InitSlotMachineCallback(presenter))
                    // Missing nested values fall back to 0 or an empty list, so the counters used
                    // later by spin handling are never null.
                    GlitchType.NONE -> {
                        presenter.bonusLevel = machineInitData.slotMachineServicesResult?.topTokenEntryTokenScore ?: 0
                        presenter.payLineDefinitions = machineInitData.payLineDefinitionMap
                        presenter.lineBet = machineInitData.tournamentInfo?.tournamentID ?: 0
                        presenter.multiplier = machineInitData.tournamentInfo?.tournamentTokenMultiplier ?: 0
                        presenter.coinBet = machineInitData.tournamentInfo?.numOfWinners ?: 0
                        presenter.winStreak = machineInitData.roundInfo?.roundTokenMultiplier ?: 0
                        presenter.bonusLevel = machineInitData.slotMachineServicesResult?.topTokenEntryTokenScore ?: 0
                        presenter.animationTypes = machineInitData.winAnimationThreshold ?: arrayListOf()
                        presenter.freeSpinsRemaining = machineInitData.roundInfo?.remainingSpinsNumber ?: 0
                        presenter.spinCount = machineInitData.roundInfo?.spinCounter ?: 0
                        presenter.machineId = machineInitData.roundInfo?.round ?: 0
                        presenter.roundNumber = machineInitData.tournamentInfo?.completedToday ?: 0
                        presenter.gameId = machineInitData.tournamentInfo?.dailyLimit ?: 0
                        presenter.isRoundComplete = machineInitData.isSweepstakesAvailable
                        presenter.pathNames = machineInitData.trackerIcons ?: arrayListOf()
                        presenter.lifeFeedManager = machineInitData.slotMachineServicesResult?.lifeFeedManager

                        presenter.view?.showPrize(machineInitData.roundInfo?.rules
                                ?: "", machineInitData.roundInfo?.facts ?: "")

                        // Every !! here asserts that the bundle, machine response, frames, pay
                        // table and the presenter's action delays and reel colors are present. A
                        // null throws NullPointerException, and the steps after it in this branch
                        // never run.
                        presenter.view?.loadBundle(machineInitData.slotMachineServicesResult!!.slotMachineBundle!!, presenter.action!!.slotLeftAnimationDelay!!,
                                presenter.action!!.slotRightAnimationDelay!!)

                        presenter.view?.showMachine(machineInitData.slotMachineServicesResult!!.slotMachineBundle!!.reelSprite!!,
                                machineInitData.slotMachineServicesResult!!.machineResponse!!.machine.reelDefinitions!!, machineInitData.slotMachineServicesResult!!.framesResponse!!.frames!!.hmFrames,
                                machineInitData.slotMachineServicesResult!!.machineResponse!!.machine.imageNames!!, presenter.action!!.slotReelColor1!!, presenter.action!!.slotReelColor2!!, presenter.action!!.slotReelColor3!!,
                                machineInitData.slotMachineServicesResult!!.payTable!!)


                        // lifeFeedManager was just copied from a nullable field, so init data
                        // without one throws here.
                        presenter.view?.showLifeFeed(presenter.lifeFeedManager!!)

                        // The drawing prize defaults to 0L before formatting, so a missing value
                        // is still shown as a formatted zero.
                        presenter.view?.showTournamentInfo(machineInitData.tournamentInfo?.tournamentScore
                                ?: 0, machineInitData.tournamentInfo?.tournamentTokens
                                ?: 0, presenter.bonusLevel, machineInitData.tournamentInfo?.tournamentDailyTokens
                                ?: 0, StringUtils.formatNumber(machineInitData.tournamentInfo?.todayDrawingPrize
                                ?: 0L), machineInitData.roundInfo?.roundNumber ?: 0)

                        presenter.view?.showCoins(presenter.freeSpinsRemaining, machineInitData.roundInfo?.roundScore
                                ?: 0)

                        // Spinning is shown last, after the machine, feed, tournament panel and
                        // coins are on screen.
                        presenter.view?.showSpinning()
                    }

                    else -> presenter.view?.showActionPrompt(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value, "OK",
                            InitSlotMachineCallback2(presenter))
                }
            }
            DISMISS_LOADING -> {
                // The payload is ignored; only the current time from mMyTrueTime is passed on.
                presenter.view?.showBalance(presenter.mMyTrueTime.currentTime.time)
            }

            CHECK_SWEEPS_AVAIL_SUCCESS -> {
                val endGameResult = `object` as EndGameResult
                val slotMachineEvent = endGameResult.slotMachineEvent

                // Without a slot machine event nothing changes. With one, roundNumber and
                // completedToday are asserted non-null before they overwrite machineId and
                // roundNumber.
                if (slotMachineEvent != null) {

                    presenter.tournamentStatus = endGameResult.tournamentStatus
                    presenter.machineId = endGameResult.roundNumber!!
                    presenter.roundNumber = endGameResult.completedToday!!
                    presenter.view?.showEventWithFeed(slotMachineEvent, endGameResult.isSweepstakesAvailable, endGameResult.lifeFeedManager)
                }
            }

            CHECK_SWEEPS_AVAIL_FAIL -> {
                // The failure is only logged at debug level; the flow continues by checking for
                // ads.
                Timber.d(`object` as Throwable?, "There was an error while checking if there are sweeps available, displaying an ad...")
                presenter.checkForAdsAfterGame()
            }


            LOAD_INIT_DATA_FAILED_TO_LOAD_INIT_DATA -> presenter.processError(`object` as Throwable)
            PROCESS_SLOT_MACHINE_RESULTS_RESPONSE -> {
                // A null spin result is ignored entirely.
                val spinResult = `object` as SpinResult?
                if (spinResult != null) {
                    val roundScore = spinResult.roundScore ?: 0
                    val coinBet = spinResult.tokenPayoutForCompleteRound ?: 0
                    val tournamentScore = spinResult.tournamentScore ?: 0
                    val tournamentTokens = spinResult.tournamentTokens ?: 0

                    // This is the normal path: no server stats and the tournament is still
                    // running. Any other result goes to the rollback branch below.
                    if (spinResult.userGameStats == null && spinResult.isTournamentExpired.not()) {
                        // The game-start event is sent on the first spin. If it is not the first
                        // spin and no free spins remain, game-complete is sent with the round
                        // score and payout. The event id is roundNumber * 7 + machineId, e.g.
                        // roundNumber 2 and machineId 3 give 17.
                        if (presenter.spinCount == 1) {
                            val subscription = presenter.mSlotsLogService.onGameStart(SlotsGameEventProperties(
                                    presenter.roundNumber * 7 + presenter.machineId,
                                    presenter.getContentPathName()
                                            ?: ""))
                                    .toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { t -> Timber.e(t, "LOCAL GSLOG: SlotsGameStart event logged failed!!!"); true }
                                    .subscribe()
                            // onErrorComplete returns true, so a failed log call is written to
                            // Timber and finishes quietly instead of reaching the view. The
                            // presenter holds the subscription.
                            presenter.addSubscription(subscription)
                        } else if (presenter.freeSpinsRemaining == 0) {
                            val slotsGameEventProperties = SlotsGameEventProperties(
                                    presenter.roundNumber * 7 + presenter.machineId,
                                    presenter.getContentPathName()
                                            ?: "",
                                    roundScore, coinBet)

                            val subscription = presenter.trackGameCompleteUseCase.track(slotsGameEventProperties)
                                    .toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { t -> Timber.e(t, "SlotsGameComplete event logged failed!!!"); true }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        }
                        // Tournament start is logged on the first spin of machineId 1. Tournament
                        // complete is logged when no spins remain on machineId 7. Both use
                        // roundNumber + 1, so roundNumber 0 is sent as 1.
                        if (presenter.spinCount == 1 && presenter.machineId == 1) {
                            val subscription = presenter.mSlotsLogService.onTournamentStart(SlotsTournamentEventProperties(presenter.roundNumber + 1))
                                    .toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { t -> Timber.e(t, "LOCAL GSLOG: SlotsTournamentStart event logged failed!!!"); true }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        } else if (presenter.freeSpinsRemaining == 0 && presenter.machineId == 7) {
                            val tournamentCompleteEvent = SlotsTournamentEventProperties(
                                    presenter.roundNumber + 1, tournamentScore, tournamentTokens)
                            val subscription = presenter.trackTournamentCompleteUseCase.track(tournamentCompleteEvent)
                                    .toV1Completable()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorComplete { t -> Timber.e(t, "SlotsTournamentComplete event logged failed!!!"); true }
                                    .subscribe()
                            presenter.addSubscription(subscription)
                        }

                        // The result is stored before the icon lookups, which read it back through
                        // presenter.spinResult.
                        presenter.spinResult = spinResult

                        // Both icons are passed only for cash rewards; other prizes leave them
                        // null.
                        val spriteIconName = if (spinResult.prize?.isCashReward == true) presenter.spinResult?.prize?.spriteIconName else null
                        val instaWinIconUrl = if (spinResult.prize?.isCashReward == true) presenter.spinResult?.prize?.instaWinIconUrl else null

                        // When no free spins remain, the action is marked complete before the
                        // reels are shown.
                        if (presenter.freeSpinsRemaining == 0) {
                            Timber.d("End of round marking action as completed")
                            presenter.markActionStatusComplete()
                        }

                        // The stop count comes from the stoppingPositions array's size. Both
                        // arrays are asserted non-null here.
                        presenter.view?.showReels(spinResult.reelDefinitions!!, spinResult.stoppingPositions!!,
                                spinResult.stoppingPositions?.size ?: 0, spriteIconName, instaWinIconUrl)
                    } else {
                        // The reels are shown with no data and a count of 5. Then spinCount and
                        // freeSpinsRemaining are each moved back by one.
                        presenter.view?.showReels(null, null, 5, null, null)
                        presenter.spinCount--
                        presenter.freeSpinsRemaining++
                        if (spinResult.isTournamentExpired) {
                            // An expired tournament defers ProcessResultsErrorCallback until the
                            // view is ready.
                            presenter.view?.runOnReady(ProcessResultsErrorCallback(presenter))
                        } else {
                            // userGameStats is non-null here, because this branch is reached with
                            // an unexpired tournament only when the server sent stats.
                            val userRoundHistory = spinResult.userGameStats
                            val userRoundResultPrize = spinResult.todayDrawingPrize

                            // The checks run in order and only the first mismatch counts; -1 or 0
                            // in the local value skips that check. E.g. local roundNumber 3
                            // against completedToday 4 gives WRONG_TOURNAMENT, and the round is
                            // not compared.
                            var glitchType = GlitchType.NONE
                            if (presenter.roundNumber != -1 && presenter.roundNumber != userRoundHistory!!.completedToday) {
                                glitchType = GlitchType.WRONG_TOURNAMENT
                            } else if (presenter.machineId != 0 && presenter.machineId != userRoundHistory!!.roundNumber) {
                                glitchType = GlitchType.WRONG_ROUND
                            } else if (presenter.spinCount != -1 && presenter.spinCount != userRoundHistory!!.currentSpin) {
                                glitchType = GlitchType.WRONG_SPIN
                            }

                            // The server stats are only taken over while tournament and round still match
                            if (glitchType != GlitchType.WRONG_TOURNAMENT && glitchType != GlitchType.WRONG_ROUND) {
                                // The local counters take the server values only for NONE and
                                // WRONG_SPIN. After a tournament or round mismatch they keep their
                                // local values.
                                presenter.freeSpinsRemaining = userRoundHistory!!.spinsRemaining
                                presenter.spinCount = userRoundHistory!!.currentSpin
                                presenter.machineId = userRoundHistory!!.roundNumber
                                presenter.roundNumber = userRoundHistory!!.completedToday
                                presenter.gameId = userRoundHistory!!.dailyPlayLimit

                                presenter.view?.showCoins(presenter.freeSpinsRemaining, userRoundHistory!!.roundScore)
                                // The round number from the server stats and the literal 7 are
                                // passed along with the tournament totals and the formatted prize.
                                presenter.view?.showSpinResult(userRoundHistory!!.tournamentScore, userRoundHistory!!.tournamentTokens,
                                        presenter.bonusLevel, userRoundHistory!!.tournamentDailyTokens,
                                        StringUtils.formatNumber(userRoundResultPrize),
                                        userRoundHistory!!.roundNumber,
                                        7)
                            }

                            Timber.d("Glitch type: %s", glitchType)
                            // For NONE and WRONG_SPIN no callback is passed to runAfterDelay.
                            val runnable: (() -> Unit)?
                            if (glitchType == GlitchType.WRONG_TOURNAMENT || glitchType == GlitchType.WRONG_ROUND) {
                                if (glitchType == GlitchType.WRONG_TOURNAMENT) {
                                    Timber.d("Wrong tournament!!")
                                    // On a wrong tournament, the content path is reset when gameId
                                    // is 0 or roundNumber is still below gameId. Both are local
                                    // values here, since the server values were not adopted. E.g.
                                    // roundNumber 2 and gameId 5 reset the path; 5 and 5 do not.
                                    if (presenter.gameId == 0 || presenter.roundNumber < presenter.gameId) {
                                        Timber.d("RESETTING SLOT MACHINE CONTENT PATH!!")
                                        presenter.resetPath(false)
                                    }
                                }
                                runnable = ProcessResultsGlitchCallback(glitchType, presenter)
                            } else {
                                runnable = null
                            }

                            // The delay call uses the server's tournament score, or 0 when the
                            // stats are missing.
                            presenter.view?.runAfterDelay(spinResult.userGameStats?.tournamentScore ?: 0, runnable)
                        }
                    }
                }
            }
            GET_LATEST_SLOT_MACHINE_RESULTS_NETWORK_ERROR -> {
                // Only a message resource is shown; the payload is not read.
                presenter.view?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
            }
            // ERROR and any unmatched code cast the payload to a non-null Throwable, so a null
            // payload fails the cast before processError runs.
            ERROR -> presenter.processError(`object` as Throwable)
            else -> presenter.processError(`object` as Throwable)
        }
    }

    /**
     * Each code from 0 to 7 is unique, so every value selects exactly one branch of call.
     */
    companion object {
        val INIT_SLOT_MACHINE_CASE_CACHED_INIT_DATA_RESPONSE = 6
        val LOAD_INIT_DATA_FAILED_TO_LOAD_INIT_DATA = 7
        val PROCESS_SLOT_MACHINE_RESULTS_RESPONSE = 4
        val GET_LATEST_SLOT_MACHINE_RESULTS_NETWORK_ERROR = 5
        val ERROR = 1
        val CHECK_SWEEPS_AVAIL_SUCCESS = 2
        val CHECK_SWEEPS_AVAIL_FAIL = 3
        val DISMISS_LOADING = 0
    }
}
