/*
 * Drives the slots home screen: it loads the app configuration, gathers tournament data from
 * several services into one result and pushes that result to a HomeView. onSlotTabSelected and
 * onSlotClicked both fetch an AppLoadManager, pass it to getTournamentUserStats (which zips nine
 * sources into a HomePageInitResult), then hand the result to processTournamentInfoData.
 * processTournamentInfoData stores the user stats in userGameStats before applyInitResult reads
 * them, so that order must hold. onResume listens for action-path events for the view, and onPause
 * checks for an unfinished slots game. Streams are built with RxJava 1 and converted to RxJava 2
 * (toV2*) before subscribing, and the other way (toV1*) where RxJava 1 schedulers are applied.
 */
package pch.apps.pchslots.mvp.presenter.home

import android.os.Bundle

import java.util.ArrayList

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.mvp.model.services.tournament.model.UserGameStats
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.hub.HubLoadEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.home.HomeView
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.Screen
import pch.apps.pchslots.persistence.dao.slot_machine.model.HomePageInfo
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.utils.ktx.toV1Completable
import pch.apps.pchslots.utils.ktx.toV1Single
import pch.apps.pchslots.utils.ktx.toV2Completable
import pch.apps.pchslots.utils.ktx.toV2Observable
import pch.apps.pchslots.utils.ktx.toV2Single

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * pathInterface is only handed to the Rx2PresenterImpl constructor, while myTrueTime is read each
 * time a result has been shown, to refresh the clock on the view.
 */
class HomePresenterImpl(val myTrueTime: MyTrueTime, pathInterface: ActionPathHelper,
                        private val appDataService: AppDataService,
                        private val sessionService: SessionService,
                        private val tournamentService: TournamentService,
                        private val uiTapUseCase: UITapUseCase,
                        private val hubLoadEventUseCase: HubLoadEventUseCase,
                        private val checkForPendingEndGameUseCase: CheckForPendingEndGameUseCase) : Rx2PresenterImpl<HomeView>(pathInterface), HomePresenter {

    /**
     * Written by processTournamentInfoData and read with a non-null assertion in applyInitResult,
     * so calling applyInitResult before any result has been processed throws a
     * NullPointerException.
     */
    var userGameStats: UserGameStats? = null

    override fun onResume() {
        // Bus events are received on the main thread, and the subscription is converted to RxJava
        // 2 so it can be stored as a view disposable.
        val actionHelperEventsSubscription = ActionHelperEventBus.getInstance().subscribe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toV2Observable()
                .subscribe({ event ->
                    if (!event.handled) {
                        // The flag is set before dispatching, so a later check of this flag skips
                        // the event and it reaches the view at most once through this
                        // subscription.
                        event.handled = true


                        // The view is cast with a nullable cast: with no view attached nothing is
                        // called, but a view that doesn't implement ActionHelperEventListener
                        // makes the cast throw, and the error handler below logs it.
                        when (event.type) {

                            // A finished content path and a content-path reset both return the
                            // requester to the view the same way.
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE,
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CP_RESET -> (view as ActionPathHelper.ActionHelperEventListener?)?.afterActionResult(event.requester)

                            // Action failures carry no requester; the view only learns that the
                            // last action failed.
                            ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR -> (view as ActionPathHelper.ActionHelperEventListener?)?.afterErrorOnActionExecution()

                            else -> {
                            }
                        }

                    }

                }) { Timber.e("There was an error while processing actionHelper events") }
        // Registered as a view disposable, so onPause (clearViewSubscriptions) releases it.
        addViewDisposable(actionHelperEventsSubscription)
    }

    /**
     * Check for a pending slots game that the user didn't finish. If there is one
     * the EndGameResult indicates what Action to execute on the PathInterface
     * to resume this pending game
     */
    override fun onPause() {
        // check() already returns an RxJava 2 type, so RxJava 2 schedulers are used here, and the
        // result goes to addDisposable rather than addViewDisposable.
        addDisposable(checkForPendingEndGameUseCase.check()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ endGameResult ->
                    if (endGameResult.slotMachineEvent != null) {
                        // A pending game is resumed by running the named action on the slots path,
                        // with this presenter passed as the last argument of
                        // executeActionWithParams.
                        pathHelper.executeActionWithParams(endGameResult.actionName,
                                endGameResult.slotsPathName,
                                Bundle().apply {
                                    // The numeric value of the pending event's type goes into the
                                    // bundle so the resumed screen knows which kind of game to
                                    // restore.
                                    putInt("PENDING_GAME_TYPE_PARAM", endGameResult.slotMachineEvent.type.value)
                                },
                                this@HomePresenterImpl)
                    } else {
                        // With no pending game, the view only shows its loading state.
                        view?.showLoading()
                    }

                }) { throwable -> Timber.d(throwable, "There was an error while trying to resume the pending slots game") })
    }

    override fun onViewReady() {
        // The black mask is enabled and tagged with this class's fully qualified name.
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE,
                "${HomePresenterImpl::class.java.name}")

        // Same arguments as in onSlotTabSelected; onSlotClicked passes true as the first argument
        // instead.
        val appLoadManagerObs: Observable<AppLoadManager> = appDataService.getAppLoadManager(false, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Each AppLoadManager the source emits starts the slots path of its SLOTS screen.
        subscribeWithHandlers(appLoadManagerObs.toV2Observable(),
                HomePresenterCallback(this, 4),
                HomePresenterCallback(this, 2))
    }

    override fun logUITap(name: UITapLogService.UITapName) {
        // The RxJava 2 completable is converted to RxJava 1 to apply RxJava 1 schedulers, then
        // back to RxJava 2 for the disposable; a failed tap log is only logged.
        addDisposable(uiTapUseCase.onUITap(name, UITapLogService.UITapType.HOME).toV1Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toV2Completable()
                .subscribe({}) { Timber.d(it, "error trying to log UITap") })

    }

    override fun onSlotTabSelected(currentTabPos: Int, forceRefresh: Boolean) {
        // first() keeps just the first AppLoadManager, so the stream can become a Single even if
        // the source would emit more.
        val appManagerSingle = appDataService.getAppLoadManager(false, true)
                .first()
                .toSingle()
                .subscribeOn(Schedulers.io())
                .flatMap { appLoadManager -> getTournamentUserStats(appLoadManager, currentTabPos, false).first().toSingle() }
                .flatMap { homePageInitResult ->
                    val logCompletable: io.reactivex.Completable = if (forceRefresh) {
                        // A forced refresh logs a hub load event before the result is delivered.
                        hubLoadEventUseCase.logHubLoadEvent()
                    } else {
                        io.reactivex.Completable.complete()
                    }
                    // andThen releases the result only after the log completes, so a failed log
                    // fails the whole chain and goes to onAppLoadError instead of showing the
                    // page.
                    logCompletable
                            .andThen(io.reactivex.Single.just(homePageInitResult))
                            .toV1Single()
                }
                .observeOn(AndroidSchedulers.mainThread())

        // getTournamentUserStats yields null when stats or page info are missing; RxJava 2 can't
        // carry a null, so that case ends in onAppLoadError rather than processTournamentInfoData.
        subscribeSingle(appManagerSingle.toV2Single().map { it!! },
                { processTournamentInfoData(it) },
                { onAppLoadError(it) })
    }

    fun onAppLoadError(e: Throwable) {
        // Hides the loading state so the screen isn't left waiting after a failed load.
        view?.hideLoading()
        Timber.d(e, "There was an error while getting the AppLoadManager in the slots home page!")
    }

    /**
     * Call showHomePage and showHomeData on the HomeView using the HomePageInitResult
     * and the current user stats.
     */
    fun applyInitResult(pageInfo: HomePageInfo, result: HomePageInitResult) {

        // For example, roundNumber 3 means rounds 1 and 2 are done, so firstUnCompleteRound
        // becomes 2 below; a user counts as new only at roundNumber 1 with currentSpin 0.
        val tournamentStats = userGameStats!!

        //Set the users completed rounds and current spin
        pageInfo.firstUnCompleteRound = tournamentStats.roundNumber - 1
        val isNewUser = tournamentStats.currentSpin == 0 && tournamentStats.roundNumber == 1
        // Any daily tournament completed today, even one, sets this flag.
        val hasCompletedADailyTournament = tournamentStats.completedToday > 0

        //Set the daily yesterday prizes
        val prizesTVModel = result.prizes

        // Only the first top scorer's cash amount replaces the default yesterday cash prize; a
        // null or empty list keeps the default from SlotTournamentDefaultValues, while a null
        // cashAmount on that entry throws.
        val runnerUpWinners = result.yesterdayTopScorers
        if (runnerUpWinners != null && !runnerUpWinners.isEmpty()) {
            val dailyRunnerUpWinner = runnerUpWinners[0]
            prizesTVModel.yesterdayCashPrize = dailyRunnerUpWinner.cashAmount!!.toLong()
        }

        // Same rule for the drawing prize: the first drawing winner's amount replaces the default
        // when present.
        val drawingWinners = result.yesterdayDrawingWinners
        if (drawingWinners != null && !drawingWinners.isEmpty()) {
            val dailyDrawingWinner = drawingWinners[0]
            prizesTVModel.yesterdayDrawingPrize = dailyDrawingWinner.cashAmount!!.toLong()
        }

        //Show the home page on the screen
        view?.showHomePage(result.userFirstName, pageInfo, isNewUser, hasCompletedADailyTournament)

        //Show all the data for each tab
        view?.showHomeData(tournamentStats.tournamentScore,
                result.topTokenScore,
                tournamentStats.tournamentTokens,
                tournamentStats.tournamentDailyTokens,
                tournamentStats.dailyHighScore,
                tournamentStats.allTimeHighScore,
                isNewUser,
                result.dailyLeaderBoard,
                result.allTimeLeaderBoard,
                result.yesterdayTopScorers,
                result.yesterdayDrawingWinners,
                prizesTVModel,
                result.lifeFeedManager,
                result.winnerCount!!)

    }

    /**
     * Store the user stats of the HomePageInitResult and show its data on the HomeView.
     */
    private fun processTournamentInfoData(result: HomePageInitResult) {
        userGameStats = result.userStats
        // Run after applyInitResult, so the view's clock is updated only after the home page and
        // its data are shown.
        val callback = { view?.updateCurrentTime(myTrueTime.currentTime) }
        // pageInfo is never null when it arrives from getTournamentUserStats, since the zip
        // returns null instead of a result without it.
        applyInitResult(result.pageInfo!!, result)
        callback()
    }

    /**
     * Holds everything one home-page refresh needs. userStats, both leaderboards and prizes are
     * required, while the other fields may be absent.
     */
    class HomePageInitResult(val userStats: UserGameStats,
                             val pageInfo: HomePageInfo?,
                             val topTokenScore: Int?,
                             val dailyLeaderBoard: List<SpinResultWinner>,
                             val allTimeLeaderBoard: List<SpinResultWinner>,
                             val yesterdayTopScorers: List<SpinResultWinner>?,
                             val yesterdayDrawingWinners: List<SpinResultWinner>?,
                             val prizes: SlotTournamentDefaultValues,
                             val lifeFeedManager: LifeFeedManager?,
                             val winnerCount: Int?,
                             val userFirstName: String?)

    override fun onSlotClicked(currentTabPos: Int) {
        /**
         * Unlike onSlotTabSelected there is no first(): RxJava 1 toSingle fails if the source
         * emits more than one item or none, so this path expects exactly one AppLoadManager.
         */
        val appManagerSingle = appDataService.getAppLoadManager(true, true)
                .toSingle()
                .subscribeOn(Schedulers.io())
                .flatMap { appLoadManager -> getTournamentUserStats(appLoadManager, currentTabPos, true).toSingle() }
                .observeOn(AndroidSchedulers.mainThread())

        subscribeSingle(appManagerSingle.toV2Single().map { it!! },
                { processTournamentInfoData(it) },
                { onAppLoadError(it) })
    }

    /**
     * Builds one combined home-page result from the first item of the SLOTS screen, or null when
     * user stats or page info are missing.
     */
    private fun getTournamentUserStats(manager: AppLoadManager, currentTabPos: Int, forceRefresh: Boolean): Observable<HomePageInitResult?> {

        val slotsScreen = manager.slotsScreen
        // Any missing level gives a null path, but an empty item list throws
        // IndexOutOfBoundsException from get(0).
        val pathItem = slotsScreen?._content?._items?.get(0)
        val tournamentPath = pathItem?._actionPath
        val tournamentContent = pathHelper.getContent(tournamentPath, manager)

        // Without tournament content both the id and the winner count fall back to 0, and those
        // zeros are what the services below receive.
        val tournamentId = tournamentContent?._id ?: 0
        val winnerCount = tournamentContent?.pchAppSlotsWinnerCount ?: 0
        val type = SessionService.CredentialsType.EMH
        // Fetches EMH credentials first, then asks the tournament service for this tournament's
        // user stats with them.
        val userStatsService = sessionService.getCredentials(type).toObservable()
                .flatMap { userCredentials -> tournamentService.getUserTournamentStats(userCredentials, tournamentId, 1) }

        //Map all the slot machine home page items to HomePageInfo object

        val infoService: Observable<HomePageInfo> = Observable.just(createHomePageInfo(slotsScreen, manager))

        //Services to retrieve daily and all time leader boards and users token prizes
        val dailyLBService = tournamentService.getDailyLeaderBoard(tournamentId)
        val allTimeLBService = tournamentService.getAllTimeLeaderBoard()
        val yesterdayWinnersService = tournamentService.getYesterdayWinners(tournamentId)
        // Two plain ints pass through the zip as one list: index 0 is the content winner count and
        // index 1 is the top token entry score; a missing v26Config throws here, before any
        // service runs.
        val extras: List<Int> = listOf(winnerCount, manager.v26Config!!._general.topTokenEntryTokenScore)
        // Life-feed errors become a null feed so the zip still completes, while an error from any
        // other source fails the whole result.
        val lifeFeedService: Observable<LifeFeedManager> = tournamentService.getLifeFeed(currentTabPos, forceRefresh)
                .onErrorResumeNext { Observable.just<LifeFeedManager>(null) }
        // infoService and the extras source each emit exactly once, so the zip below can emit at
        // most one combined result.
        val defaultValuesService: Observable<SlotTournamentDefaultValues> = tournamentService.getSlotTournamentDefaultValues().toObservable()

        //Zip all the services so we can have the data to show on the home page
        return Observable.zip(
                userStatsService.subscribeOn(Schedulers.io()),
                infoService.subscribeOn(Schedulers.io()),
                dailyLBService.subscribeOn(Schedulers.io()),
                allTimeLBService.subscribeOn(Schedulers.io()),
                yesterdayWinnersService.subscribeOn(Schedulers.io()),
                lifeFeedService.subscribeOn(Schedulers.io()),
                Observable.just(extras),
                sessionService.getUserFirstName().toObservable().subscribeOn(Schedulers.io()),
                defaultValuesService.subscribeOn(Schedulers.io())) { stats: UserGameStats?,
                                                                     info: HomePageInfo?,
                                                                     dailyLeaderBoard: List<SpinResultWinner>,
                                                                     allTimeLeaderBoard: List<SpinResultWinner>,
                                                                     yesterdayWinners: DailyYesterdayWinners?,
                                                                     lifeFeed: LifeFeedManager?,
                                                                     extraData: List<Int>,
                                                                     firstName: String?,
                                                                     slotDefaultPrizes: SlotTournamentDefaultValues ->

            if (stats != null && info != null) {
                Timber.d("User stats: " + stats.roundNumber)
                // Read in the same order the extras list was built: winner count first, top token
                // score second.
                val contentWinnerCount = extraData[0]
                val topTokenScore = extraData[1]

                HomePageInitResult(stats,
                        info,
                        topTokenScore,
                        dailyLeaderBoard,
                        allTimeLeaderBoard,
                        yesterdayWinners?.topScorers,
                        yesterdayWinners?.tokenEarnersDrawing,
                        slotDefaultPrizes,
                        lifeFeed,
                        contentWinnerCount,
                        firstName)
            } else {
                // A missing stats or page info becomes null rather than an error; callers turn it
                // into an error through their non-null mapping.
                null
            }
        }
    }

    /**
     * createHomePageInfo reads only its arguments, so it needs no presenter state.
     */
    companion object {

        /**
         * Map the HomePageInfo from the list in the AppLoadManager
         *
         */
        fun createHomePageInfo(slotsScreen: Screen?, manager: AppLoadManager): HomePageInfo {

            // The same first SLOTS item as in getTournamentUserStats, but here the content is
            // looked up directly in manager.mapContent rather than through pathHelper.getContent.
            val actionPath = slotsScreen?._content?._items?.get(0)

            val tournamentContent = manager.mapContent?.get(actionPath?._actionPath)

            val imagePaths = ArrayList<String>()
            // The seven round icons are added only when both baseUrl and content exist, each as
            // baseUrl plus the icon name; for example "base/" plus "r1.png" gives "base/r1.png".
            // Otherwise the list stays empty.
            if (manager.baseUrl != null && tournamentContent != null) {
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound01Icon)
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound02Icon)
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound03Icon)
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound04Icon)
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound05Icon)
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound06Icon)
                imagePaths.add(manager.baseUrl + tournamentContent.pchAppSlotsRound07Icon)
            }

            // Header images come from manager.slotsScreen, not from the slotsScreen parameter.
            val backgroundImages = manager.slotsScreen?._header?._images

            val backgroundImagePaths = ArrayList<String>()
            if (backgroundImages != null) {
                for (path in backgroundImages) {
                    // If header images exist while baseUrl is null, the non-null assertion throws.
                    backgroundImagePaths.add(manager.baseUrl!! + path)
                }
            }


            // Used only as the fallback when the content has no sweepRules.
            val winnerUrl = ""

            // Missing content gives empty strings and an empty banner list, and the round field
            // starts at 0 until applyInitResult overwrites it from the user's round number.
            val pageInfo = HomePageInfo(actionPath?._actionPath  ?: "",
                    tournamentContent?.pchAppSlotsTournamentRulesUrl ?: "",
                    imagePaths,
                    backgroundImagePaths,
                    tournamentContent?.pchAppSlotsHeaderText ?: "",
                    tournamentContent?.pchAppSlotsFooterTextNewUser ?: "",
                    tournamentContent?.pchAppSlotsFooterTextReturningUser ?: "",
                    0,
                    tournamentContent?.slotHomeBanners ?: emptyList(),
                    tournamentContent?.slotHome2MM ?: "",
                    tournamentContent?.pchAppSlotsEventBanner ?: "",
                    tournamentContent?.sweepRules ?: winnerUrl,
                    manager.baseUrl?: ""
                    )

            return pageInfo
        }
    }
}
