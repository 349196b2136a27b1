/*
 * Presents the slot machine screen. Each method starts a use case or service call, converts it to
 * an RxJava 1 stream with the toV1 helpers and runs it on the io scheduler, and most methods
 * deliver the result on the main thread. Results go straight to the view, to
 * SlotMachinesPresenterAction with a case code, or to processError, whose prompt resets the view's
 * spin count. The public game fields are shared state: spin, setupGame and setAfterSpinListener
 * read them when they build a request, and the getters read spinResult. The logging and timing
 * calls only log their own failures.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.eventbus.slot_machine.SlotsMachineEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackGameCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackTournamentCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.GetAfterSpinActionUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.InitMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineInitTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineLoadTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SpinMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AnimationType
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.PreInitMachineData
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetNextAvailableSweepUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.PayLineDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.PayLineResult
import pch.apps.pchslots.persistence.dao.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV1Observable2
import pch.apps.pchslots.utils.ktx.toV1Single2
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class SlotMachinesPresenterImpl(
        pathInterface: ActionPathHelper,
        private val mAppPref: AppPref,
        private val mTournamentService: TournamentService,
        private val mAppDataService: AppDataService,
        val mMyTrueTime: MyTrueTime,
        val mSlotsLogService: SlotsLogService,
        val trackGameCompleteUseCase: TrackGameCompleteUseCase,
        val trackTournamentCompleteUseCase: TrackTournamentCompleteUseCase,
        private val initMachineUseCase: InitMachineUseCase,
        private val spinMachineUseCase: SpinMachineUseCase,
        private val getAfterSpinActionUseCase: GetAfterSpinActionUseCase,
        private val mGetNextAvailableSweepUseCase: GetNextAvailableSweepUseCase,
        private val mCheckForPendingEndGameUseCase: CheckForPendingEndGameUseCase,
        private val drasaTixUseCase: DrasaTixUseCase,
        private val uiTapUseCase: UITapUseCase,
        //slot machine
        private val setSlotMachineInitTimeUseCase: SetSlotMachineInitTimeUseCase,
        private val setSlotMachineLoadTimeUseCase: SetSlotMachineLoadTimeUseCase)
    : RX1PresenterImpl<SlotMachinesView>(pathInterface), SlotMachinesPresenter {


    /**
     * Game state that is read when requests are built. spin, setupGame, setAfterSpinListener, the
     * sweep lookup, the ad check and the auto-spin logs all use machineId and the fields below, so
     * these fields must hold the current machine's values.
     */
    var machineId: Int = 0
    var winStreak: Int = 0
    var spinResult: SpinResult? = null
    /**
     * Starts at -1, and only incrementSpinCount changes it here. spin and setupGame send whatever
     * value it holds at the time of the call.
     */
    var spinCount = -1
    var bonusLevel: Int = 0
    var multiplier: Int = 0
    /**
     * chooseCorrespondingWinAnimation reads this list as bet thresholds in ascending order of
     * value. Each entry's value is the lowest bet that selects its animation.
     */
    var animationTypes: List<AnimationType>? = null
    /**
     * Passed to the after-spin use case and to the view with every bus event.
     */
    var isRoundComplete = false

    var lifeFeedManager: LifeFeedManager? = null

    override var tournamentStatus: SlotMachinesView.TournamentStatus? = null



    var gameId: Int = 0
    var roundNumber: Int = -1
    var lineBet: Int = 0
    var coinBet: Int = 0
    /**
     * Keyed by pay line id. getPayLines looks up each pay line id from spinResult in this map.
     */
    var payLineDefinitions: Map<Int, PayLineDefinition>? = null
    /**
     * getSelectedPayLineCount decrements this value on each call, until the value is 0.
     */
    var freeSpinsRemaining: Int = 0

    /**
     * Sent unchanged to the after-spin use case, along with lifeFeedManager, which may be null.
     */
    var pathNames: List<String> = ArrayList()


    /**
     * Only advances the counter that the next spin or setupGame request sends; it starts no spin.
     */
    override fun incrementSpinCount() {
        spinCount++
    }

    /**
     * The result goes through SlotMachinesPresenterAction, which stores it in spinResult
     * (getPayLines, getBetAmount and chooseCorrespondingWinAnimation read that field) and shows
     * the reels; the after-spin step then reports to afterSpinListener.
     */
    override fun spin(afterSpinListener: (AfterSpinType) -> Unit) {
        // The request carries the current action and the lineBet, roundNumber, machineId,
        // spinCount and coinBet fields, so these must hold this spin's values before spin is
        // called.
        val obs = spinMachineUseCase.spin(action, lineBet, roundNumber, machineId, spinCount, coinBet)
            .toV1Observable2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscribe(obs,
                { result: SpinResult? ->
                    SlotMachinesPresenterAction(this, SlotMachinesPresenterAction.PROCESS_SLOT_MACHINE_RESULTS_RESPONSE).call(result)
                    // Runs after the action call in the same callback, so the after-spin request
                    // is built from the state that call left. A failed spin goes to processError
                    // instead and skips this step.
                    setAfterSpinListener(afterSpinListener)
                },
                { e: Throwable -> processError(e) }
                )
    }

    override fun onLogSlotAutoSpinActivated() {
        // The log key combines round and machine. For example, round 2 and machine 3 give 2 * 7 +
        // 3 = 17.
        val subscription = mSlotsLogService.onAutoSpinTap(SlotsLogService.AutoSpinOption.ACTIVATE, roundNumber * 7 + machineId)
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete { throwable: Throwable ->
                    Timber.d(throwable, "error trying to log Slot Auto Spin Activate")
                    // Returning true turns every error into completion, so a logging failure is
                    // only logged and never reaches the UI.
                    true
                }
                .subscribe()

        addSubscription(subscription)
    }


    override fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType) {
        // Fire-and-forget analytics: success does nothing, and a failure is only debug-logged.
        val subscription = uiTapUseCase.onUITap(name, type)
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable: Throwable ->
                    Timber.d(throwable, "error trying to log UITap")
                })

        addSubscription(subscription)
    }



    /**
     * AfterSpinData copies the fields at call time, so freeSpinsRemaining, multiplier, winStreak,
     * coinBet, roundNumber, machineId and bonusLevel must already reflect the spin being finished.
     * spinResult is passed as it is, even when it is null.
     */
    override fun setAfterSpinListener(afterSpinLogic: (AfterSpinType) -> Unit) {
        // A null action name or content path becomes an empty string. The callback runs only on
        // success, and errors show the generic error prompt.
        val s = getAfterSpinActionUseCase.getAfterSpinAction(spinResult,
                AfterSpinData(
                        freeSpinsRemaining,
                        multiplier,
                        winStreak,
                        coinBet,
                        roundNumber,
                        machineId,
                        bonusLevel
                ),
            pathHelper.getCurrentAction()?._name ?: "",
            pathHelper.getCurrentContentPathName() ?: "",
            isRoundComplete,
            pathNames,
            lifeFeedManager
        )
            .toV1Single2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        // a_2's after-spin branch (any selector but 16 and 17) publishes the round or tournament
        // end and then calls afterSpinLogic.
        subscribe(s, a_2(18, this, afterSpinLogic), { e: Throwable -> processError(e) })
    }

    /**
     * Asks for the next sweepstake for this round and machine. A non-empty content path shows the
     * sweepstake, an empty path falls through to the ad check, and errors go to processError.
     */
    override fun onLeftSwipeViewUpdated() {
        val s = mGetNextAvailableSweepUseCase.get(roundNumber, 7, machineId)
            .toV1Single2()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        val o2 = s.subscribe({ sweepstake: Sweepstake ->
            if (sweepstake.contentPathName.isNotEmpty()) {
                view?.showSweepstake(sweepstake)
            } else {
                checkForAdsAfterGame()
            }
        }, { throwable: Throwable -> processError(throwable) })

        addSubscription(o2)
    }

    /**
     * After sending the event, the flow continues the same way whether the send succeeds or fails.
     * ACCEPT shows the message for pathName, and any other event type runs the ad check.
     */
    override fun onPopupSweepEvent(
        eventType: DrasaTixUseCase.EventType,
        pathName: String,
        valueShown: Boolean
    ) {

        val s = drasaTixUseCase.send(eventType, pathName, valueShown)
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val event = s.subscribe(
            {
                if (eventType == DrasaTixUseCase.EventType.ACCEPT) {
                    view?.showMessage(pathName)
                } else {
                    checkForAdsAfterGame()
                }
            },
            { throwable: Throwable ->
                Timber.d(throwable, "error trying to log sweep event: $eventType")
                if (eventType == DrasaTixUseCase.EventType.ACCEPT) {
                    view?.showMessage(pathName)
                } else {
                    checkForAdsAfterGame()
                }
            }
        )

        addSubscription(event)
    }


    /**
     * The timestamp comes from System.currentTimeMillis() on the calling thread at the moment of
     * the call, not when the io work runs.
     */
    override fun trackSlotMachineLoadTime() {
        val s = setSlotMachineLoadTimeUseCase.setTime(System.currentTimeMillis())

        val obs = s
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable: Throwable ->
                    Timber.d(throwable, "error trying to log init time")
                })

        addSubscription(obs)
    }

    /**
     * Same pattern as trackSlotMachineLoadTime, but it goes through the init time use case.
     */
    override fun trackSlotMachineInitTime() {
        val s = setSlotMachineInitTimeUseCase.setTime(System.currentTimeMillis())

        val obs = s
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable: Throwable ->
                    Timber.d(throwable, "error trying to log init time")
                })

        addSubscription(obs)
    }

    //------ methods to return data

    override fun getPayLines(): ArrayList<PayLineDefinition> {
        // Example: pay lines with ids 1, 4 and 1, and definitions only for ids 1 and 2, give
        // [def1, def1]. Id 4 is skipped and repeats are kept. A null spin result or null
        // definitions give an empty list.
        val payLinesDef = ArrayList<PayLineDefinition>()

        spinResult.let {
            it?.paylines?.forEach { payLine: PayLineResult ->
                payLineDefinitions?.let {
                    val payLineDefinition = it[payLine.payLineId]
                    if (payLineDefinition != null) {
                        payLinesDef.add(payLineDefinition)
                    }
                }
            }
        }

        return payLinesDef
    }

    /**
     * Returns scoreCreditedForSpin from the stored spin result, or 0 while spinResult is null.
     */
    override fun getBetAmount(): Int? {
        return if (spinResult != null) spinResult!!.scoreCreditedForSpin else 0
    }

    override fun getSelectedPayLineCount(): Int {
        // Only exactly 0 returns -1. Any other value is decremented first and the new value is
        // returned; for example, 3 becomes 2 and 2 is returned.
        if (freeSpinsRemaining == 0) return -1

        return --freeSpinsRemaining
    }

    override fun chooseCorrespondingWinAnimation() {
        // Requires spinResult, its prize and isCashReward to be non-null, and for a cash prize
        // also the prize value. The reels are hidden only when the dialog's callback runs.
        if (spinResult!!.prize!!.isCashReward!!) {
            val callBack: () -> Unit = {
                view?.hideReels()
            }
            view?.showDialog(spinResult!!.prize!!.value!!, mAppPref.getUserFirstName(), callBack)
            return
        }
        // Without a cash prize, the bet amount picks an animation by comparing it against the
        // animationTypes thresholds.
        val nBet = getBetAmount() ?: 0

        // Example with values 10, 50 and 100: a bet of 5 is below the first threshold, so the
        // reels are hidden and no animation is set.
        if (nBet < (animationTypes?.get(0)?.value ?: 0)) {
            view?.hideReels()
            return
        }

        // A bet at or above the last value, such as 100 or 120, uses the last animation.
        if (nBet >= (animationTypes?.last()?.value ?: 0)) {
            view?.setBet(animationTypes!![animationTypes!!.size - 1].animationBaseOnType)
            return
        }

        // pick the animation whose value range contains the bet
        animationTypes?.forEachIndexed { index:Int, each:AnimationType->
            if (nBet >= each.value && nBet < (animationTypes?.get(index + 1)?.value ?: 0)) {
                // A bet of 60 matches index 1, because 60 >= 50 and 60 < 100. With a sorted list
                // the loop never tests the last index, because bets at or above its value returned
                // above.
                view?.setBet(each.animationBaseOnType)
                return
            }
        }
    }

    /**
     * Reloads the app load manager. For a non-null result it hides progress and shows the balance
     * with mMyTrueTime's current time; errors go to processError.
     */
    override fun hideWinAnimation() {
        val observable = mAppDataService.getAppLoadManager(false, false)
                .subscribeOn(Schedulers.io())

        subscribe(observable,
                { appLoadManager: AppLoadManager? ->
                    if (appLoadManager != null) {
                        view?.hideProgress()
                        view?.showBalance(mMyTrueTime.currentTime.time)
                    }
                },
                { e: Throwable -> processError(e) }
        )
    }

    override fun resumePendingGame() {

        // Checks for a pending end of game. Both outcomes go to SlotMachinesPresenterAction, where
        // the CHECK_SWEEPS_AVAIL success or fail code chooses the case.
        val s = mCheckForPendingEndGameUseCase.check()
            .toV1Single2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        subscribe(s, SlotMachinesPresenterAction(this, SlotMachinesPresenterAction.CHECK_SWEEPS_AVAIL_SUCCESS),
                SlotMachinesPresenterAction(this, SlotMachinesPresenterAction.CHECK_SWEEPS_AVAIL_FAIL))
    }

    override fun onLogSlotAutoSpinDeactivated() {

        // Uses the same round * 7 + machine key as activation, so the activate and deactivate logs
        // for one machine share it. Errors are swallowed here too.
        val subscription = mSlotsLogService.onAutoSpinTap(SlotsLogService.AutoSpinOption.DEACTIVATE, roundNumber * 7 + machineId)
                .toV1Completable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete { throwable: Throwable ->
                    Timber.d(throwable, "error trying to log Slot Auto Spin Deactivate")
                    true
                }
                .subscribe()

        addSubscription(subscription)
    }

    override fun isHandledError(ex: Throwable): Boolean {

        // Only RxTournamentRequestFailure and its subclasses count as handled; every other
        // throwable returns false.
        return ex is RxTournamentRequestFailure
    }

    override fun setupGame(resultStatus: Int, screenSize: String) {

        // Without a current action no request is made; the view only resets its spin count to its
        // cancel code.
        if (action == null) {
            view?.let { it.setSpinCount(it.cancelStatusCode) }
            return
        }

        // The pre-init data copies gameId, roundNumber, machineId and spinCount at call time.
        // resultStatus and screenSize pass through unchanged.
        val obs = initMachineUseCase.initSlotMachine(action, pathHelper.getCurrentContentPathName(), screenSize, resultStatus, false, PreInitMachineData(gameId, roundNumber, machineId, spinCount))
                .toV1Observable2()
                .subscribeOn(Schedulers.io())


        // Success and failure both go to SlotMachinesPresenterAction, told apart by the
        // cached-init-data and failed-to-load case codes.
        subscribe(obs.observeOn(AndroidSchedulers.mainThread()),
                SlotMachinesPresenterAction(this, SlotMachinesPresenterAction.INIT_SLOT_MACHINE_CASE_CACHED_INIT_DATA_RESPONSE),
                SlotMachinesPresenterAction(this, SlotMachinesPresenterAction.LOAD_INIT_DATA_FAILED_TO_LOAD_INIT_DATA))
    }

    override fun getUserFirstName(): String {
        return mAppPref.getUserFirstName()
    }

    fun checkForAdsAfterGame() {

        // The content key is machineId followed by "_AdsCP"; for example, machine 12 gives
        // "12_AdsCP". A non-empty content list shows that title. A missing or empty list hides
        // progress instead. Errors are ignored and make no view call.
        val obs = mAppDataService.getAppLoadManager(false, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        val o2 = obs.subscribe({ appLoadManager: AppLoadManager ->
            val slotTitle = String.format("%s_AdsCP", machineId)
            if ((appLoadManager.contentMap?.get(slotTitle)?.size ?: 0) > 0) {
                view?.showTitle(slotTitle)
            } else {
                view?.hideProgress()
            }
        }, { })

        addSubscription(o2)
    }

    override fun refreshTimerOnFinished() {

        // Reloads the app load manager and always continues with autoSpinOn set to true.
        val observable = mAppDataService.getAppLoadManager(false, true).subscribeOn(Schedulers.io())

        subscribe(observable,
                { manager: AppLoadManager? -> onTimerRefreshed(true, manager) },
                { e: Throwable -> processError(e) })
    }

    /**
     * A null manager changes nothing. Otherwise progress is hidden, and then either the spin count
     * reset (the cancel code, or 0) waits for view.runOnReady, or, when autoSpinOn is false, the
     * balance is shown.
     */
    private fun onTimerRefreshed(autoSpinOn: Boolean, manager: AppLoadManager?) {
        if (manager != null) {
            view?.hideProgress()

            if (autoSpinOn) {
                val callback: () -> Unit = {
                    view?.setSpinCount(view?.cancelStatusCode ?: 0)
                }
                view?.runOnReady(callback)
            } else {
                view?.showBalance(mMyTrueTime.currentTime.time)
            }
        }
    }

    override fun initialize() {

        // Subscribes to the shared SlotsMachineEventBus subject. Each call adds another
        // subscriber, so every event reaches the view once per call.
        val bus = SlotsMachineEventBus.getInstance()
        Timber.tag("SlotsMachineEventBus").d("subscribing observer to %s events", "SlotsMachineEventBus")

        val slotMachineEventsSubscription: Subscription = bus.eventBus.subject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SlotMachineEvent> {
                    override fun onNext(event: SlotMachineEvent) {
                        // TOURNAMENT_END events go to handleEvent, and all other types go to
                        // showEvent. Both pass isRoundComplete as it stands when the event
                        // arrives.
                        if (event.type == SlotMachineEvent.Type.TOURNAMENT_END) {
                            view?.handleEvent(event, isRoundComplete)
                        } else {
                            view?.showEvent(event, isRoundComplete)
                        }
                    }

                    override fun onError(e: Throwable) {
                        // By the Rx contract no events follow onError, so after a bus error this
                        // subscription receives nothing more.
                        Timber.d(e, "Error occurred on SlotMachineEvent")
                    }

                    override fun onCompleted() {
                    }
                })

        // Created on first use, so the bus subscription always has a container to join.
        if (tempSubscriptions == null) {
            tempSubscriptions = CompositeSubscription()
        }
        tempSubscriptions?.add(slotMachineEventsSubscription)
    }


    //------ private class and methods.

    fun processError(e: Throwable) {
        // Every failure routed here is debug-logged. Then a general error prompt with an "OK"
        // label is shown, and its callback sets the spin count to the view's cancel code.
        Timber.d(e, "Error!")

        val callback: () -> Unit = {
            view?.setSpinCount(view!!.cancelStatusCode)
        }
        view?.showActionPrompt(
            Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value,
            "OK", callback)
    }

}
