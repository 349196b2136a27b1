package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesService
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.tournament.model.UserGameStats
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AnimationType
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.GlitchType
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.MachineInitData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.PreInitMachineData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.SlotMachineServicesResult
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.getAvailableSweeps
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.AnimationThresholds
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.persistence.dao.slot_machine.model.SlotMachineBundle
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FramesResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.PayLineDefinition
import pch.apps.pchslots.utils.ktx.v2Observable
import timber.log.Timber

class InitMachineUseCaseImpl(private val mSessionService: SessionService,
                             private val mSlotMachinesService: SlotMachinesService,
                             internal val mTournamentService: TournamentService,
                             private val mAppDataService: AppDataService): InitMachineUseCase {

    override fun initSlotMachine(action: Action?,
                                 pathName: String?,
                                 screenSize: String,
                                 numLifeFeedEntries: Int,
                                 forceLifeFeedUpdate: Boolean,
                                 preInitMachineData: PreInitMachineData): Observable<MachineInitData> {

        // A null action skips every service call and yields a default result whose round fields
        // are all 0 and whose rules and facts urls are empty.
        return action?.let {
            mAppDataService.getAppLoadManager(false, false).v2Observable().switchMap { appManager ->

                val sizeBasedUrl = getAssetsBundleUrl(screenSize, action.slotAssetsBundleUrl1x,
                        action.slotAssetsBundleUrl2x, action.slotAssetsBundleUrl3x, appManager.baseUrl)
                val assetsBundleName = getAssetBundleName(sizeBasedUrl)
                val content = appManager.mapContent?.get(pathName)
                val reelConfig = action.reelSpriteConfig

                processAppLoadManager(appManager, assetsBundleName, sizeBasedUrl, reelConfig, numLifeFeedEntries, forceLifeFeedUpdate, action, content).switchMap { mergedData ->
                    mTournamentService.getTodaySlotTournamentDrawingPrize().toObservable().v2Observable().switchMap { drawingPrize ->
                        Observable.just(processAndMergeData(mergedData, action, preInitMachineData, getAvailableSweeps(appManager).isNotEmpty(), drawingPrize))
                    }
                }
            }
        } ?: Observable.just(getDefaultResult(action))
    }

    // Zips every service the machine needs into a single result.
    internal fun processAppLoadManager(appLoadManager: AppLoadManager, assetsBundleName: String?,
                                       assetsBundleUrl: String?, reelSpriteConfig: FramesResponse,
                                       numLifeFeedEntries: Int, forceLifeFeedUpdate: Boolean,
                                       action: Action?, content: Content?): Observable<SlotMachineServicesResult> {

            // Throws if the app load manager has no v26 config; because this runs inside
            // switchMap, the exception reaches the subscriber as an error.
            val generalConfig = appLoadManager.v26Config!!._general
            val topTokenEntryTokenScore = generalConfig.topTokenEntryTokenScore
            var multiplier = generalConfig.tokenMultiplier
            // A token multiplier of 0 is stored as 1, so the merged result never carries 0 from
            // this path.
            if (multiplier == 0) multiplier = 1

            // Zip emits only once every source has emitted, and any source error fails the whole
            // zip. The life feed is the exception, because it falls back to an empty feed.
            return Observable.zip(
                    mSlotMachinesService.getSlotMachineBundle(assetsBundleName!!, assetsBundleUrl!!).v2Observable().subscribeOn(Schedulers.io()),
                    mSlotMachinesService.getSlotMachineConfig(action?.slotBackendMachineId ?: 0).v2Observable().subscribeOn(Schedulers.io()),
                    mSlotMachinesService.getPayTable(action?.slotBackendMachineId ?: 0).v2Observable().subscribeOn(Schedulers.io()),
                    Observable.just(reelSpriteConfig),
                    mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable().flatMap { creds ->
                        mTournamentService.getUserTournamentStats(
                                creds, content?._id ?: 0, 1)}.v2Observable().subscribeOn(Schedulers.io()),
                    Observable.just(content),
                    Observable.just(appLoadManager.baseUrl),
                    getLifeFeedManager(numLifeFeedEntries, forceLifeFeedUpdate),
                    Observable.just(multiplier),
                    { slotMachineBundle: SlotMachineBundle, machineResponse: MachineResponse,
                      payTable: List<PayTableBaseItem>, framesResponse: FramesResponse, userStats: UserGameStats,
                      auxContent: Content, baseUrl: String, lifeFeedManager: LifeFeedManager,
                      auxTokenMultiplier: Int ->
                        mergeSlotMachineServiceResults(slotMachineBundle, machineResponse, payTable, framesResponse,
                                userStats, auxContent, baseUrl, lifeFeedManager, auxTokenMultiplier,
                                topTokenEntryTokenScore)
                    })
    }

    internal fun processAndMergeData(result: SlotMachineServicesResult?, action: Action?,
                                     data: PreInitMachineData, hasSweeps: Boolean,
                                     drawingPrize: Long): MachineInitData {
        result?.let {
            val machine = result.machineResponse
            // The pay table items are changed in place, so every item gets the action's instant
            // win value, or "" when there is none.
            val payValue = action?.slotInstantWinValue ?: ""
            result.payTable?.forEach { item ->
                item.cashValue = payValue
            }
            val frames = result.framesResponse
            val stats = result.userStats

            // The round announced by the action must match the user's round and the daily limit must not be reached
            val roundNumber = action?.slotRoundNumber
            // The round check runs only when the action names a round.
            if (roundNumber != null) {
                val actionRound = roundNumber.toInt()
                // A null stats never equals the action round, so missing stats also yields
                // WRONG_ROUND. A daily limit of 0 means no limit; with limit 5 and 5 completed
                // today, init is refused.
                if (stats?.roundNumber != actionRound ||
                        (data.dailyLimit != 0 && data.completedToday >= data.dailyLimit)) {
                    // Only the tournament score and the drawing prize are kept; every other
                    // tournament field is 0.
                    return MachineInitData(null, null, GlitchType.WRONG_ROUND, null, null,
                            MachineInitData.TournamentInfo(0, 0, stats?.tournamentScore ?: 0, 0, 0, drawingPrize, 0, 0, 0),
                            null, false)
                }
            }

            // Both responses must be present with errorCode 0; otherwise init ends with
            // GENERIC_ERROR.
            if (machine?.errorCode == 0 && frames?.errorCode == 0) {
                val payLines = getPayLineDefinition(machine.machine?.payLineDefinitions)
                val trackerIcons = getTrackerIcons(result.content, result.baseUrl
                        ?: "")
                val contentId = result.content?._id ?: 0
                var tokenMultiplier = 1
                var winnerCount = 1
                // winnerCount is read after the multiplier parse, so a non-numeric multiplier such
                // as "x2" leaves both values at 1.
                try {
                    tokenMultiplier = (result.content?.pchAppSlotsTokenMultiplier ?: "1").toInt()
                    winnerCount = result.content?.pchAppSlotsWinnerCount ?: 1
                } catch (e: NumberFormatException) {
                    tokenMultiplier = 1
                }

                // This comes from the general config multiplier, which is at least 1 here; it is 0
                // only when the result has none.
                val syncFrequency = result.tokenMultiplier ?: 0
                val animationTypes = setWinAnimationLimits(result.content?.animationThresholds)
                return MachineInitData(
                        
                        result, payLines, checkForGlitches(stats, data),
                        animationTypes, trackerIcons,

                        MachineInitData.TournamentInfo(contentId, tokenMultiplier,

                                stats?.tournamentScore ?: 0,
                                stats?.tournamentTokens ?: 0,
                                stats?.tournamentDailyTokens ?: 0,

                                drawingPrize,

                                stats?.dailyPlayLimit ?: 0,
                                stats?.completedToday ?: 0,
                                winnerCount),

                        MachineInitData.RoundInfo(
                                stats?.roundNumber ?: 0,
                                stats!!.roundScore,
                                stats.roundNumber,
                                stats.currentSpin,
                                stats.spinsRemaining,
                                action?._rulesUrl ?: "",
                                action?._factsUrl ?: "",
                                syncFrequency),

                        hasSweeps)
            }
            return MachineInitData(null, null, GlitchType.GENERIC_ERROR, null, null, null, null, false)
        }
        // A null merged result is reported as GENERIC_ERROR, the same as a failed machine or
        // frames response.
        return MachineInitData(null, null, GlitchType.GENERIC_ERROR, null, null, null, null, false)
    }

    private fun setWinAnimationLimits(thresholds: AnimationThresholds?): List<AnimationType> {
        val animationTypes = mutableListOf<AnimationType>()
        animationTypes.add(AnimationType(AnimationType.AnimationTypes.GREAT, thresholds?.greatJob
                ?: 0))
        animationTypes.add(AnimationType(AnimationType.AnimationTypes.AWESOME, thresholds?.awesomeWin
                ?: 0))
        animationTypes.add(AnimationType(AnimationType.AnimationTypes.BIG, thresholds?.bigWin
                ?: 0))
        animationTypes.add(AnimationType(AnimationType.AnimationTypes.EPIC, thresholds?.epicWin
                ?: 0))

        // Sorts ascending by threshold; missing thresholds become 0 and sort first, and equal
        // values keep the GREAT, AWESOME, BIG, EPIC order because the sort is stable.
        animationTypes.sortWith(kotlin.Comparator { lhs, rhs -> when {
            lhs.value < rhs.value -> -1
            lhs.value > rhs.value -> 1
            else -> 0
        }})
        return animationTypes
    }

    private fun getTrackerIcons(content: Content?, baseUrl: String): List<String> {
        val icons = mutableListOf<String>()
        // Always seven icon urls, in round order from 1 to 7.
        icons.add("$baseUrl${content?.pchAppSlotsRound01Icon}")
        icons.add("$baseUrl${content?.pchAppSlotsRound02Icon}")
        icons.add("$baseUrl${content?.pchAppSlotsRound03Icon}")
        icons.add("$baseUrl${content?.pchAppSlotsRound04Icon}")
        icons.add("$baseUrl${content?.pchAppSlotsRound05Icon}")
        icons.add("$baseUrl${content?.pchAppSlotsRound06Icon}")
        icons.add("$baseUrl${content?.pchAppSlotsRound07Icon}")
        return icons
    }

    // Falls back to an empty feed when the life feed cannot be loaded.
    private fun getLifeFeedManager(i: Int, b: Boolean): Observable<LifeFeedManager> = mTournamentService.getLifeFeed(i, b)
            .v2Observable().onErrorResumeNext(Observable.just(LifeFeedManager()))

    // Takes the last path segment of the url without its ".zip" extension.
    internal fun getAssetBundleName(sizeBasedUrl: String?): String? {
        sizeBasedUrl?.let {

            if (it.isNotEmpty()) {
                Timber.d("The assetsBundleUrl is : %s", it)
                val urlSplit = it.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (urlSplit.isNotEmpty()) {
                    Timber.d("The urlSplit size : %s", urlSplit.size)
                    val assetsBundleFullName = urlSplit[urlSplit.size - 1]
                    if (assetsBundleFullName.isNotEmpty()) {
                        Timber.d("The assetsBundleFullName: %s", assetsBundleFullName)
                        // The name must contain ".zip", or indexOf returns -1 and substring
                        // throws. The cut is at the first ".zip": "a/b/reels.zip" gives "reels",
                        // and "a/b/reels.zip/" gives the same because trailing empty segments are
                        // dropped.
                        return assetsBundleFullName.substring(0, assetsBundleFullName.indexOf(".zip"))
                    }
                }
            }
        }
        return null
    }

    internal fun getAssetsBundleUrl(screenSize: String, smallUrl: String, normalUrl: String,
                                    largeUrl: String, baseUrl: String?): String? {

        var sizeBasedUrl: String?

        when (screenSize) {

            "SCREENLAYOUT_SIZE_SMALL" -> sizeBasedUrl = smallUrl
            "SCREENLAYOUT_SIZE_NORMAL" -> sizeBasedUrl = normalUrl
            "SCREENLAYOUT_SIZE_LARGE", "SCREENLAYOUT_SIZE_XLARGE", "SCREENLAYOUT_SIZE_UNDEFINED" -> sizeBasedUrl = largeUrl
            else -> sizeBasedUrl = ""
        }

        // An unknown screen size maps to "", so the result is the base url alone. baseUrl must be
        // non-null, or this throws.
        sizeBasedUrl = sizeBasedUrl?.let { baseUrl!! + it }
        return sizeBasedUrl
    }

    private fun checkForGlitches(stats: UserGameStats?, data: PreInitMachineData): GlitchType {
        var glitch = GlitchType.NONE
        // -1 for completedToday or spinCounter, and 0 for round, mean no earlier value to compare
        // against. The checks run in order and the first mismatch wins, so a spin mismatch is
        // reported only when the tournament and round match. stats must be non-null whenever a
        // compared value is set.
        if (data.completedToday != -1 && (data.completedToday != stats!!.completedToday)) {
            return GlitchType.WRONG_TOURNAMENT
        }

        if (data.round != 0 && (data.round != stats!!.roundNumber)) return GlitchType.WRONG_ROUND

        if (data.spinCounter != -1 && (data.spinCounter != stats!!.currentSpin)) glitch = GlitchType.WRONG_SPIN
        return glitch
    }

    private fun getDefaultResult(action: Action?): MachineInitData {
        return MachineInitData(null, null, null, null, null, null,
                MachineInitData.RoundInfo(0, 0, 0, 0, 0, action?._rulesUrl ?: "", action?._factsUrl ?: "", 0), false)
    }

    private fun getPayLineDefinition(list: List<PayLineDefinition>?): Map<Int, PayLineDefinition> {
        val dict = HashMap<Int, PayLineDefinition>()
        if (list != null) {
            for (i in list) {
                // A missing id is keyed as 0, and for duplicate ids the last definition wins.
                dict[i.id ?: 0] = i
            }
        }
        return dict
    }

    private fun mergeSlotMachineServiceResults(bundle: SlotMachineBundle?, machine: MachineResponse?,
                                               table: List<PayTableBaseItem>?, frames: FramesResponse?,
                                               stats: UserGameStats?, content: Content?, baseUrl: String?,
                                               lifeFeedManager: LifeFeedManager,
                                               multiplier: Int, topTokenEntryTokenScore: Int = 0): SlotMachineServicesResult {

        // If any required service result is null, an empty result is returned instead of a partial
        // one.
        return if (bundle == null || machine == null || table == null || frames == null || stats == null || content == null) {
            SlotMachineServicesResult()
        } else {
            Timber.d("User stats: %s", stats.roundNumber)
            SlotMachineServicesResult(bundle, machine, table, frames, stats, content, baseUrl
                    ?: "", lifeFeedManager, multiplier, topTokenEntryTokenScore)
        }
    }
}
