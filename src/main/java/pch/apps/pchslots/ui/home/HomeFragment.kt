package pch.apps.pchslots.ui.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat

import java.util.Calendar

import javax.inject.Inject

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.libraries.slotcommons.home.TournamentTimerView
import pch.apps.libraries.slotcommons.home.hero.ViewPagerAdapter
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.FragmentHomeBinding
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.home.HomePresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.home.HomeView
import pch.apps.pchslots.persistence.dao.slot_machine.model.HomePageInfo
import pch.apps.pchslots.persistence.dao.slot_machine.model.ScoreboardsInfo
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.ui.common.LifeFeedView
import pch.apps.pchslots.ui.home.left_slider.StatsNavView
import pch.apps.pchslots.ui.slot_machine.popup.TournamentExpiredPopUp
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment

import timber.log.Timber

class HomeFragment : BaseFragment(), HomeView, ActionPathHelper.ActionHelperEventListener,
        TournamentTimerView.TimerObserver {
    @Inject
    lateinit var homePresenter: HomePresenter
    @Inject
    lateinit var resourceHandler: ResourceHandler
    var progressDialog: PCHAppProgressDialog? = null
    private var mainActivity: MainActivityI? = null
    private var timerInterval: Int = 0
    private var playPending: Boolean = false
    private var tournamentExpiredPopUp: TournamentExpiredPopUp? = null
    private var statsNavView: StatsNavView? = null
    private var binding: FragmentHomeBinding? = null

    // ----------------------------------------------------------------------
    // MEMBER FUNCTIONS
    // ----------------------------------------------------------------------
    override fun showMessageResource(@StringRes messageResource: Int) {
        errorForFragment(resourceHandler, messageResource)?.dialog?.show()
    }

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    /**
     * Returns null until injection has set homePresenter.
     */
    override fun getPresenter(): Presenter<HomeView>? =
        if (::homePresenter.isInitialized) homePresenter else null

    override fun getViewInstance(): View = this@HomeFragment

    override fun inject(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectHomeFragment(this@HomeFragment)
    }

    override fun afterActionGamePlayedAlready() {
    }

    override fun afterActionResult(pathName: String) {
        // When home is visible, close dialogs and pause the presenter. Otherwise reload the slot
        // tab with a progress dialog and re-arm the play button.
        if (mainActivity?.isHomeVisible == true) {
            mainActivity?.dismissDialogs()
            homePresenter.onPause()
        } else {
            progressDialog?.show()
            homePresenter.onSlotTabSelected(timerInterval, false)
            playPending = true
        }
    }

    override fun afterBackOnActionExecution() {
    }

    /**
     * Unlike afterActionResult, nothing is reloaded when home is not visible.
     */
    override fun afterErrorOnActionExecution() {
        if (mainActivity?.isHomeVisible == true) {
            mainActivity?.dismissDialogs()
            homePresenter.onPause()
        }
    }

    override fun showLoading() {
        mainActivity?.dismissDialogs()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun showRefresh() {
    }

    override fun runWhenReady(runnable: (() -> Unit)?) {
        tournamentExpiredPopUp?.let {
            it.dismiss()
            lifeCycleViewComposite?.removeChild(it)
        }
        // Any earlier popup is dismissed and removed from the lifecycle composite first, so at
        // most one expired-tournament popup is tracked.
        tournamentExpiredPopUp = null
        addToLifeCycle(TournamentExpiredPopUp(context).also { tournamentExpiredPopUp = it })
        tournamentExpiredPopUp?.also {
            it.onDismissCallback = runnable
            it.show()
        }
    }

    override fun showBalance(balance: Long) {
        if (binding?.tournamentTimerView != null) {
            binding!!.tournamentTimerView.initTimer(balance, this)
        } else Timber.e("The timer was null.")
    }

    @Suppress("LongParameterList")
    override fun showHomeData(
        currency: Int?,
        currentFreeSpins: Int?,
        currentBonusWheels: Int?,
        maxBonusWheels: Int?,
        userTokens: Int?,
        nextFreeSpinsLevel: Int?,
        isKeepPlayingFreeSpins: Boolean,
        leaderboard: List<SpinResultWinner>?,
        highestBankAchievers: List<SpinResultWinner>?,
        lowestBankAchievers: List<SpinResultWinner>?,
        mostPlayed: List<SpinResultWinner>?,
        prizes: SlotTournamentDefaultValues,
        lifeFeedManager: LifeFeedManager?,
        position: Int
    ) {
        // All scoreboard and feed work is skipped when the binding has been cleared by
        // onDestroyView.
        if (binding?.lifeFeedLayout != null) {
            val leaderboardItems = ArrayList<ScoreboardItem>()
            // name and score are asserted non-null. A winner missing either throws.
            leaderboard?.forEach { winner ->
                leaderboardItems.add(
                    ScoreboardItem(
                        winner.name!!,
                        StringUtils.formatNumber(winner.score!!)
                    )
                )
            }

            val highestBankers = ArrayList<ScoreboardItem>()
            highestBankAchievers?.forEach { winner ->
                highestBankers.add(
                    ScoreboardItem(
                        winner.name!!,
                        StringUtils.formatNumber(winner.score!!)
                    )
                )
            }

            val lowestBankers = ArrayList<ScoreboardItem>()
            lowestBankAchievers?.forEach { winner ->
                lowestBankers.add(
                    ScoreboardItem(
                        winner.name!!,
                        StringUtils.formatNumber(winner.score!!)
                    )
                )
            }

            val mostPlayedItems = ArrayList<ScoreboardItem>()
            mostPlayed?.forEach { winner ->
                mostPlayedItems.add(
                    ScoreboardItem(
                        winner.name!!,
                        StringUtils.formatNumber(winner.score!!)
                    )
                )
            }

            // These nullable counts are asserted non-null, so a null value throws here instead of
            // showing a default.
            val scoreBoardInfo = ScoreboardsInfo(
                StringUtils.formatNumber(currency!!),
                StringUtils.formatNumber(userTokens!!),
                StringUtils.formatNumber(nextFreeSpinsLevel!!),
                leaderboardItems,
                lowestBankers,
                mostPlayedItems,
                highestBankers,
                prizes,
                isKeepPlayingFreeSpins,
                currentFreeSpins!!,
                currentBonusWheels!!,
                maxBonusWheels!!,
                position
            )

            // Without a feed manager the feed items are not started, but the stats panel still
            // receives its data.
            if (lifeFeedManager != null) {
                val lifeFeedView = binding!!.lifeFeedView
                // Read the calendar once so all three feed items are offset from the same base
                // time.
                val calendar = Calendar.getInstance()
                // The three feed items start one spin apart from each other
                val firstDate = LifeFeedView.toDate(calendar.timeInMillis + lifeFeedView.MILLISECONDS_TO_SPIN * 1)
                val spinCycles = lifeFeedView.spinCycles
                // Every feed item runs for MILLISECONDS_TO_SPIN * spinCycles. Only the start dates
                // differ.
                lifeFeedView.firstFeedItem.start(
                    lifeFeedManager,
                    firstDate,
                    (lifeFeedView.MILLISECONDS_TO_SPIN * spinCycles).toLong()
                )
                val secondDate = LifeFeedView.toDate(calendar.timeInMillis + lifeFeedView.MILLISECONDS_TO_SPIN * 2)
                lifeFeedView.secondFeedItem.start(
                    lifeFeedManager,
                    secondDate,
                    (lifeFeedView.MILLISECONDS_TO_SPIN * spinCycles).toLong()
                )
                val thirdDate = LifeFeedView.toDate(calendar.timeInMillis + lifeFeedView.MILLISECONDS_TO_SPIN * 3)
                lifeFeedView.thirdFeedItem.start(
                    lifeFeedManager,
                    thirdDate,
                    (lifeFeedView.MILLISECONDS_TO_SPIN * spinCycles).toLong()
                )
            } else {
                Timber.e("The lifeFeedManager was null.")
            }
            statsNavView?.setupData(scoreBoardInfo)
        } else Timber.e("The homeContainer was null.")
    }

    override fun showHomePage(
        title: String?,
        info: HomePageInfo,
        isRetry: Boolean,
        showIndicatorDots: Boolean
    ) {
        // Nothing on the home page updates unless the main activity reports a popup for this
        // fragment's tag. A null tag is looked up as an empty string.
        if (mainActivity?.hasPopup(tag ?: "") == true) {
            if (activity != null) {
                mainActivity?.apply {
                    showPopup(info.tournamentRulesUrl, info.sweepsId)
                }
                Timber.tag("Home").d("initViews")
            }
            if (binding?.lifeFeedLayout != null) {
                var formattedTitle = ""
                // The header keeps the %%Firstname%% substitution only when header text exists and
                // a title was given. Otherwise the hero pages get an empty title.
                if (!TextUtils.isEmpty(info.headerText) && title != null) {
                    formattedTitle = info.headerText.replace("%%Firstname%%", title)
                }

                val imageUrls = info.headerImageUrls
                val heroView = binding!!.heroView
                // mainLayout stays hidden from onActivityCreated until the hero view reports it
                // has initialised. Only then is it made visible.
                heroView.initCallback = {
                    hideLoading()
                    if (binding?.mainLayout != null) {
                        binding!!.mainLayout.visibility = android.view.View.VISIBLE
                    } else {
                        Timber.e("The timer was null.")
                    }
                }
                if (imageUrls.isNotEmpty()) {
                    val size = imageUrls.size
                    heroView.pageIndicator.setPageCount(size)
                    val adapter = ViewPagerAdapter(formattedTitle, imageUrls, heroView.imageLoader)
                    heroView.adapter = adapter
                    val heroBinding = heroView.binding
                    // The same adapter is kept on heroView and set on its pager, so both refer to
                    // one instance.
                    heroBinding.viewPager.adapter = adapter
                    val viewPager = heroBinding.viewPager
                    // Drop the listener from an earlier call before adding a new one, so repeated
                    // showHomePage calls don't stack listeners on the same pager.
                    heroView.pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
                    val pageChangeListener = heroView.getPageChangeListener(size)
                    viewPager.addOnPageChangeListener(pageChangeListener)
                    heroView.pageChangeListener = pageChangeListener
                    heroView.adapter?.let {
                        // Start in the middle of the pages, on the first image
                        val middle = it.count / 2
                        // Worked example: count 1000 with 3 images gives middle 500 and 500 % 3 =
                        // 2, so the pager starts at 498, a multiple of the image count.
                        heroBinding.viewPager.currentItem = middle - middle % imageUrls.size
                    }
                } else {
                    Timber.d("Image url array is EMPTY...HeroView won't changeVisibility anything")
                    heroView.showPlaceholder()
                }
                binding!!.heroView.setUpdateAnimation(true)

                // Put the status text below the progress line and the line below the title
                val progressBinding = binding!!.tournamentProgressView.binding
                val statusText = progressBinding.statusText
                val statusParams = statusText.layoutParams as RelativeLayout.LayoutParams
                // Clear any existing BELOW anchor before adding the new one, so only the progress
                // line is the anchor.
                statusParams.removeRule(RelativeLayout.BELOW)
                val progressLine = progressBinding.progressLine
                statusParams.addRule(RelativeLayout.BELOW, progressLine.id)
                statusText.layoutParams = statusParams
                val lineParams = progressLine.layoutParams as RelativeLayout.LayoutParams
                // Without removing ALIGN_PARENT_BOTTOM, the line would stay pinned to the parent's
                // bottom as well as sitting below the title.
                lineParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lineParams.removeRule(RelativeLayout.BELOW)
                lineParams.addRule(RelativeLayout.BELOW, progressBinding.titleView.id)
                progressLine.layoutParams = lineParams

                val firstUnCompleteRound = info.firstUnCompleteRound
                binding!!.tournamentProgressView.apply {
                    mTotalGames = 7
                    // The game tracker is built only on the first call. Later calls reuse the
                    // existing adapter and refresh only the affected tiles.
                    if (adapter == null) {
                        setupGameTracker(showIndicatorDots, firstUnCompleteRound)
                    }
                    adapter?.let { gamesAdapter ->
                        gamesAdapter.showIndicatorDots = showIndicatorDots
                        val previousRound = gamesAdapter.firstUnCompleteRound
                        val firstAffected = if (previousRound < firstUnCompleteRound) previousRound else firstUnCompleteRound
                        // The changed range covers both the old and new round, inclusive. Example:
                        // previous 2, new 4 gives firstAffected 2, lastAffected 5, count 3, so
                        // tiles 2 to 4 rebind. An unchanged round 3 gives the range 3 to 4, count
                        // 1.
                        val lastAffected = (if (previousRound <= firstUnCompleteRound) firstUnCompleteRound else previousRound) + 1
                        // Store the new round before notifying, so rebinding tiles read the
                        // updated value.
                        gamesAdapter.firstUnCompleteRound = firstUnCompleteRound
                        if (firstAffected != lastAffected) {
                            val affectedCount = lastAffected - firstAffected
                            Timber.d(
                                "First uncompleted round has changed: \nFirst affected tile: %s\tAmount of tems affected:%s",
                                firstAffected,
                                affectedCount
                            )
                            gamesAdapter.notifyItemRangeChanged(firstAffected, affectedCount)
                        }
                    }
                    binding.statusText.text = resources.getString(
                        R.string.slots_home_page_progress_status,
                        firstUnCompleteRound,
                        mTotalGames
                    )
                }

                // The button label resource depends on isRetry. Auto-size then fits whichever
                // label is set.
                @StringRes val st = if (!isRetry) 2131886857 else 2131886856
                binding!!.actionButton.setText(st)
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    binding!!.actionButton,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
                binding!!.actionButton.setOnClickListener { onPlayButtonClick() }
            } else Timber.e("The homeContainer was null.")
        }
    }

    override fun showActionPrompt(
        @StringRes messageResource: Int,
        optionLabel: String,
        callback: () -> Unit
    ) {
        errorWithOptionForFragment(resourceHandler, messageResource, optionLabel, callback)?.dialog?.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated")

        // The second argument is true when home is not visible or no main activity is attached.
        homePresenter.onSlotTabSelected(
            timerInterval,
            !(mainActivity?.isHomeVisible ?: false)
        )

        mainActivity?.refreshHome()

        // Hidden here and revealed by the hero view's initCallback in showHomePage.
        binding!!.mainLayout.visibility = android.view.View.INVISIBLE
        binding!!.leftSwipeView.setSwipeEnable(true)

        context?.let { ctx ->
            val navView = StatsNavView(ctx, null, 0)
            binding!!.leftSwipeView.setContent(navView)
            // Both the stats panel and the action button go through onPlayButtonClick, so they
            // share the playPending gate.
            navView.setupListener { onPlayButtonClick() }
            statsNavView = navView
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // mainActivity stays null when the host doesn't implement MainActivityI. Every use
            // goes through a null-safe call.
            if (context is MainActivityI) {
                mainActivity = context
            }
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() +
                        " must implement Slots Home Slider, Main Activity Interface and Time Event Observer Subscriber"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val secondsInTheHour = 3600 //60*60 seconds in an hour
        val secondsToMilliseconds = 1000
        // Integer arithmetic: the first resource is divided by 1000 before 3600 is divided by it.
        // For example, 60000 gives 60, then 3600 / 60 = 60, plus the second resource. A first
        // resource below 1000 makes the divisor 0 and throws ArithmeticException.
        timerInterval = secondsInTheHour / (resources
            .getInteger(2131427380)
            .div(secondsToMilliseconds)) +
                resources.getInteger(2131427379)

        progressDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        tournamentExpiredPopUp = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding!! access assumes it runs while the view exists, between
        // createContentView and this point.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pause the countdown and hero animation while not visible. onResume restarts the
        // animation and the presenter.
        binding!!.tournamentTimerView.binding.countDownClock.pause()
        binding!!.heroView.setUpdateAnimation(false)
        // View subscriptions are dropped so presenter results don't reach a paused view.
        homePresenter.clearViewSubscriptions()
    }

    //update the header on resume
    override fun onResume() {
        super.onResume()
        // Returning to the fragment always re-enables the play button.
        playPending = true
        homePresenter.onResume()
        binding!!.heroView.setUpdateAnimation(true)
        // Each resume scrolls the page back to the top.
        binding!!.scrollView.fullScroll(android.view.View.FOCUS_UP)
    }

    override fun onTimerFinished() {
        progressDialog?.show()
        // When the timer ends, the slot is reloaded with the same interval computed in onCreate.
        homePresenter.onSlotClicked(timerInterval)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        val binding = FragmentHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    private fun onPlayButtonClick() {
        // playPending allows one play per resume or action result. It is cleared before
        // onViewReady so a second tap does nothing until it is re-armed.
        if (playPending) {
            progressDialog?.show()
            playPending = false
            homePresenter.onViewReady()
            // The tap is logged by comparing the displayed label to the literal "BEGIN". Any other
            // text is logged as KEEP_PLAYING.
            if (binding!!.actionButton.text == "BEGIN") {
                homePresenter.logUITap(UITapLogService.UITapName.BEGIN)
            } else {
                homePresenter.logUITap(UITapLogService.UITapName.KEEP_PLAYING)
            }
        }
    }
}
