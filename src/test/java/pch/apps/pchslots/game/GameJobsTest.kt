package pch.apps.pchslots.game

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.FullscreenAd
import gameserver.AppLoad
import gameserver.GameState
import gameserver.Tournament
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import pch.apps.libraries.slotcommons.component.FlipView
import pch.apps.pchslots.AppTest
import pch.apps.pchslots.R
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.ProcessingAnimationActivity
import pch.apps.pchslots.ui.common.left_slider.LeftSwipeView
import pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel.RoundStatusView
import pch.apps.pchslots.ui.common.left_slider.tournament_end.BoardView
import pch.apps.pchslots.ui.slot_machine.popup.HowToPlayInfoPopUp
import pch.apps.pchslots.ui.slot_machine.popup.paytable.PayTableSlotMachineInfoPopUp

/**
 * The game's content paths as the main presenter runs them once the app data has loaded: the
 * slot tournament, the full-screen sweep and its entry animation, the sweepstakes wall.
 */
class GameJobsTest : AppTest() {

    /** The stand-in serves the whole class; each test reads only its own requests. */
    @Before
    fun clearServed() {
        server.served.clear()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun served(request: String) = server.served.any { it.startsWith(request) }

    /** The app at home, with the given content path run. */
    private fun runPath(path: String): MainActivity {
        val main = launchHome()
        main.mainPresenter.executeActionPath(path)
        return main
    }

    private fun openMachine(): MainActivity {
        val main = runPath(AppLoad.SLOTS)
        idleUntil("the slot machine") { isShown(main, "SLOT_MACHINE") && served("POST /midtier/slots/tournament/user/stats 200") }
        idleFor(3000)
        return main
    }

    private fun counter(main: MainActivity) = main.findViewById<TextView>(R.id.valueCounter)!!.text.toString().toInt()

    /** The guest this device plays as: the stand-in numbers user agents from 1000. */
    private val guest get() = server.state.player(null, "1000")

    @Test
    fun slotsPathOpensTheMachineAndASpinPlays() {
        val main = openMachine()
        val spins = counter(main)
        tap(main, R.id.btnSpin)
        idleUntil("the spin") { served("POST /midtier/slots/tournament/play 200") && counter(main) == spins - 1 }
        idleUntil("the round's score") { main.findViewById<TextView>(R.id.valueScore)!!.text.toString() == "%,d".format(guest.roundScore) }
    }

    /**
     * A member's last spin of a round ends it; its sweep offer opens the sweep, whose entry plays its
     * animation and pays its token bonus. Once the award has played, the path ends at home, which
     * resumes the round's end in a new machine. Drawn as on a device, so that the slider scrolls open
     * on the round's end and the award plays out; frames come as the clock moves, as a device's vsync
     * does (unpaused, each frame moves the clock and a running animation keeps the looper busy).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aMembersLastSpinOffersASweepWhoseEntrySubmitsItsTokenBonus() {
        ShadowChoreographer.setPaused(true)
        val nina = member("nina@example.org", "spin4fun", "Nina")
        val player = server.state.player(nina, "")
        player.spin = GameState.SPINS_PER_ROUND - 1
        val main = launchMember(nina)
        idleUntil("the promo's bonus pop-up") { dialogWith(R.id.btn1) != null }
        dialogWith(R.id.btn1)!!.findViewById<View>(R.id.btn1)!!.performClick()
        idleUntil("the promo's machine") { isShown(main, "SLOT_MACHINE") && dialogWith(R.id.btn1) == null && main.findViewById<View>(R.id.btnSpin)!!.isShown }
        idleFor(3000)
        tap(main, R.id.btnSpin)
        idleUntil("the sweep offer", 90_000) { dialogWith(R.id.actionButton) != null }
        assertEquals(2, player.round)
        dialogWith(R.id.actionButton)!!.findViewById<View>(R.id.actionButton)!!.performClick()
        idleUntil("the offered sweep", 60_000) { isShown(main, "FULL_SCREEN_SWEEP") && "Daily Cash Sweepstakes" in texts(main.window.decorView) }
        tap(main, R.id.sweepButton)
        idleFor(2000)
        val animation = shadowOf(main).nextStartedActivity
        assertEquals("ProcessingEntry801", animation.getStringExtra("actionName"))
        val processing = Robolectric.buildActivity(ProcessingAnimationActivity::class.java, animation).setup().get()
        idleUntil("game/start") { served("POST /midtier/game/start 200") }
        idleUntil("the animation's end") { processing.isFinishing }
        shadowOf(main).receiveResult(animation, shadowOf(processing).resultCode, shadowOf(processing).resultIntent)
        idleUntil("the token bonus") { served("POST /midtier/game/scoresubmit 200") && isShown(main, "DROP_DOWN_TOKEN_AWARDED") }
        idleUntil("the round's end, resumed in the machine") { isShown(main, "SLOT_MACHINE") }
        idleFor(3000)
        val mask = main.findViewById<View>(R.id.newBlackMask)!!
        assertEquals("the black mask over the resumed round end", View.GONE, mask.visibility)
        // Its offer shows again, over the loader the pending game resumes behind; No thanks takes both away.
        idleUntil("the sweep offer again") { dialogWith(R.id.lblNoThanks) != null }
        dialogWith(R.id.lblNoThanks)!!.findViewById<View>(R.id.lblNoThanks)!!.performClick()
        idleUntil("no dialog over the machine") { noDialogOver(main) }
        assertEquals("the black mask after No thanks", View.GONE, mask.visibility)
    }

    private fun slider(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("SLOT_MACHINE")!!.requireView().findViewById<LeftSwipeView>(R.id.leftSwipeView)!!

    /** The last round's last spin, up to the tournament's end on the slider's round part (frames come as the clock moves). */
    private fun endTheTournament(): MainActivity {
        ShadowChoreographer.setPaused(true)
        guest.completedToday = 0
        guest.round = GameState.ROUNDS
        guest.spin = GameState.SPINS_PER_ROUND - 1
        guest.roundScore = 120
        guest.tournamentScore = 120
        guest.dailyHighScore = 0
        guest.allTimeHighScore = 3100
        val main = openMachine()
        tap(main, R.id.btnSpin)
        idleUntil("the tournament's end", 90_000) { slider(main).gameInfoView?.roundInfo?.let { "Tournament Over" in texts(it) } == true }
        return main
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLastRoundsLastSpinEndsTheTournamentOnItsBoard() {
        val main = endTheTournament()
        // Before the board, for its 9 s, the round part shows the tournament's end:
        // the round's score, which is the tournament's (the day's high), and its tokens.
        val shown = texts(slider(main).gameInfoView!!.roundInfo)
        val (score, tokens) = guest.dailyHighScore.let { "%,d".format(it) to "%,d".format(it / Tournament.POINTS_A_TOKEN) }
        assertTrue("the round part shows $shown", score in shown && tokens in shown && "Game Paused" !in shown)
        fun board(view: View): BoardView? = view as? BoardView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { board(g.getChildAt(it)) } }
        idleUntil("the tournament's board", 90_000) { board(main.window.decorView)?.visibility == View.VISIBLE }
        idleFor(3000)
        assertEquals(1, guest.completedToday)
        // The last round's sweep offer (the rotation wraps to the first sweep), put off.
        idleUntil("the sweep offer") { dialogWith(R.id.lblNoThanks) != null }
        dialogWith(R.id.lblNoThanks)!!.findViewById<View>(R.id.lblNoThanks)!!.performClick()
        // Below the story, the tokens panel's pager and links lie on the screen; Next and each Back turn its pages.
        val (story, panel) = board(main.window.decorView)!!.binding.let { it.story to it.tokensReward }
        idleUntil("the Back button's slide-in, the board's last animation") { panel.findViewById<View>(R.id.thirdArrow)!!.alpha == 0f }
        assertTrue("the tokens panel is not on the screen", panel.binding.viewPager.getGlobalVisibleRect(Rect()))
        // The story shows the tournament's score; the tokens page its count, drawn.
        assertTrue("the story shows ${texts(story)}", score in texts(story))
        assertEquals(1f, panel.adapter.tokensRewardView.binding.scoreBox.swipeBoxBinding.score.alpha)
        tap(main, R.id.linkText)
        assertEquals("Next's page", 1, panel.binding.viewPager.currentItem)
        val leaders = server.state.board(server.state.today).map { it.first }
        assertTrue("the leaderboard shows ${texts(panel.adapter.leaderBoardView)}", texts(panel.adapter.leaderBoardView).any { it in leaders })
        assertTrue("the all-time page shows the all-time high score", "3,100" in texts(panel.adapter.allTimeTotalsView))
        // A tap on Back lands on the button inside the SlideButtonView, which holds its click listener.
        tap(main) { panel.binding.slideButton.getChildAt(0).findViewById<View>(R.id.slideButton)!! }
        assertEquals("the tokens panel's Back's page", 0, panel.binding.viewPager.currentItem)
        tap(main, R.id.linkText)
        tap(main, R.id.navigateText)
        assertEquals("the story's Back's page", 0, panel.binding.viewPager.currentItem)
    }

    /** Back on the tournament's end, in its 9 s before the board, closes the slider onto the machine. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backOnTheTournamentsEndClosesTheSlider() {
        val main = endTheTournament()
        val menu = slider(main).binding.swipeMenu
        idleUntil("the slider open") { menu.scrollX != 0 && menu.scrollX == menu.y }
        val status = slider(main).gameInfoView!!.roundInfo.tournamentEnd.findViewById<RoundStatusView>(R.id.roundStatus)!!
        tap(main) { status.buttonsBinding.slideButton.getChildAt(0).findViewById<View>(R.id.slideButton)!! }
        idleUntil("the slider closed") { menu.scrollX == 0 }
    }

    /**
     * Home's Play opens the machine again after Back; a long press on Spin plays the round out on its
     * own, and its end shows the round's score on the slider's panel, then the day's leaderboard, and
     * offers a sweep, in the day's second tournament too (the sweeps' rotation wraps). Once the offer
     * is put off, Back and Next turn the panel's pages.
     */
    @Test
    fun aLongPressOnASecondVisitAutoSpinsToTheRoundsEndAndItsOffer() {
        guest.completedToday = 1
        guest.round = 1
        guest.spin = GameState.SPINS_PER_ROUND - 3
        guest.roundScore = 120
        guest.tournamentScore = 120
        val main = launchHome()
        idleUntil("home's Play") { main.findViewById<View>(R.id.actionButton)!!.isShown }
        tap(main, R.id.actionButton)
        idleUntil("the slot machine") { isShown(main, "SLOT_MACHINE") }
        main.onBackPressed()
        idleUntil("home's Play again") { isShown(main, "HOME") && main.findViewById<View>(R.id.actionButton)!!.isShown }
        tap(main, R.id.actionButton)
        idleUntil("the slot machine again") { isShown(main, "SLOT_MACHINE") && main.findViewById<View>(R.id.btnSpin)!!.isShown }
        idleFor(3000)
        tap(main, R.id.btnSpin, long = true)
        idleUntil("the round's end", 90_000) { guest.round == 2 }
        assertEquals(3, server.served.count { it.startsWith("POST /midtier/slots/tournament/play 200") })
        // Round 1's score is the tournament's.
        val score = "%,d".format(guest.tournamentScore)
        val panel = slider(main).gameInfoView!!.roundInfo.swipePanel
        val round = panel.adapter.roundStatusView
        val tournament = panel.adapter.tournamentStatusView
        idleUntil("the round's score on its end") { round.roundEndBinding.scoreBox.isShown && score in texts(round.roundEndBinding.scoreBox) }
        idleUntil("the sweep offer", 90_000) { dialogWith(R.id.actionButton) != null }
        // The tournament's score, and the day's leaders, which flip by.
        val leaders = server.state.board(server.state.today).map { it.first }
        assertTrue(score in texts(tournament) && texts(tournament).any { it in leaders })
        dialogWith(R.id.lblNoThanks)!!.findViewById<View>(R.id.lblNoThanks)!!.performClick()
        assertEquals("the leaderboard's page", 1, panel.binding.pager.currentItem)
        tap(main) { tournament.buttonsBinding.slideButton.getChildAt(0).findViewById<View>(R.id.slideButton)!! }
        assertEquals("Back's page", 0, panel.binding.pager.currentItem)
        assertTrue("Next is not on the screen", round.buttonsBinding.label.getGlobalVisibleRect(Rect()))
        tap(main) { round.buttonsBinding.label }
        assertEquals("Next's page", 1, panel.binding.pager.currentItem)
        // The second leader flips in with its name at the first's size.
        val flip = tournament.roundEndBinding.swipeBox.flipView!!
        idleUntil("the second leader") { flip.nextFlipIsBottom }
        fun nameSize(face: View) = (face as FlipView.InnerView).getNameTextView().textSize
        assertEquals(nameSize(flip.topView), nameSize(flip.bottomView), 0f)
    }

    /**
     * Round 2's end is followed by its interstitial once the sweep offer is put off; the machine
     * shows again unmasked, and Back stays at home, whose Play opens round 3. Drawn as on a device,
     * so that the round's end plays out frame by frame.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun round2sInterstitialLeadsBackToHomeAndOnToRound3() {
        ShadowChoreographer.setPaused(true)
        guest.completedToday = 0
        guest.round = 2
        guest.spin = GameState.SPINS_PER_ROUND - 1
        val main = launchHome()
        idleUntil("home's Play") { main.findViewById<View>(R.id.actionButton)!!.isShown }
        tap(main, R.id.actionButton)
        idleUntil("the slot machine") { isShown(main, "SLOT_MACHINE") && main.findViewById<View>(R.id.btnSpin)!!.isShown }
        idleFor(3000)
        FullscreenAd.SHOWN.clear()
        tap(main, R.id.btnSpin)
        idleUntil("the sweep offer", 90_000) { dialogWith(R.id.lblNoThanks) != null }
        dialogWith(R.id.lblNoThanks)!!.findViewById<View>(R.id.lblNoThanks)!!.performClick()
        idleUntil("the interstitial, then no dialog over the machine") { FullscreenAd.SHOWN.contains("interstitial-slots") && noDialogOver(main) }
        // Its close reaches the presenter through the ad bus a moment later.
        idleFor(1000)
        assertEquals("the black mask after the interstitial", View.GONE, main.findViewById<View>(R.id.newBlackMask)!!.visibility)
        // Home reloads over the network, which a device's answers later than the action bus's replay of the
        // path's end; the stand-in, in process, might answer first, so it waits (its dispatcher holds state).
        synchronized(server.state) {
            main.onBackPressed()
            idleFor(1000)
        }
        idleUntil("home's Play again") { isShown(main, "HOME") && main.findViewById<View>(R.id.actionButton)!!.isShown }
        idleFor(5000)
        tap(main, R.id.actionButton)
        idleUntil("round 3's machine") { isShown(main, "SLOT_MACHINE") && main.findViewById<View>(R.id.btnSpin)!!.isShown }
        idleFor(3000)
        assertEquals(GameState.SPINS_PER_ROUND, counter(main))
        tap(main, R.id.btnSpin)
        idleUntil("round 3's first spin") { guest.round == 3 && guest.spin == 1 }
    }

    @Test
    fun theInfoButtonsShowThePayTableAndHowToPlay() {
        val main = openMachine()
        main.findViewById<View>(R.id.btnPayTable)!!.performClick()
        idleFor(1000)
        assertTrue(ShadowDialog.getLatestDialog().run { this is PayTableSlotMachineInfoPopUp && isShowing })
        main.findViewById<View>(R.id.btnPayLines)!!.performClick()
        idleFor(1000)
        assertTrue(ShadowDialog.getLatestDialog().run { this is HowToPlayInfoPopUp && isShowing })
    }

    @Test
    fun aRoundWithNoSpinsLeftSendsNoSpin() {
        guest.spin = 10
        val main = openMachine()
        assertEquals(0, counter(main))
        tap(main, R.id.btnSpin)
        idleFor(3000)
        assertTrue(server.served.none { it.contains("tournament/play") })
    }

    /** Job 9: a promo that features a sweepstakes opens it from the sweepstakes wall, which lists every sweepstakes to enter. */
    @Test
    fun aSweepstakesPromoOpensItFromTheSweepstakesWall() {
        // A member of its own, who has entered no sweepstakes: the promo features the first.
        val main = launchMember(member("wall@example.com", "spin4fun"), "SWEEPS")
        val opened = mutableListOf<String?>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                opened += f.arguments?.getParcelable<Action>("full_screen_sweep_action")?._name ?: f.tag
            }
        }, false)
        idleUntil("the featured sweep, opened from the wall") { "Daily Cash Sweepstakes" in opened.dropWhile { it != "SWEEPSTAKES_WALL" } }
        // Back from the sweep is the wall.
        idleUntil("the wall") {
            if (isShown(main, "FULL_SCREEN_SWEEP")) main.onBackPressed()
            isShown(main, "SWEEPSTAKES_WALL")
        }
        val wall = { main.supportFragmentManager.findFragmentByTag("SWEEPSTAKES_WALL")!!.requireView() }
        val rows = wall().findViewById<RecyclerView>(R.id.sweepstakesList)!!
        idleUntil("both sweepstakes on the wall") { rows.childCount == AppLoad.SWEEPS.size }
        rows.getChildAt(1).performClick()
        idleUntil("the other sweep") { isShown(main, "FULL_SCREEN_SWEEP") && "Weekly Car Sweepstakes" in texts(main.window.decorView) }
        main.onBackPressed()
        idleUntil("the wall again") { isShown(main, "SWEEPSTAKES_WALL") }
        val back = wall().findViewById<TextView>(R.id.returnButton)!!
        assertTrue(back.isShown)
        assertEquals("RETURN TO SLOTS", back.text.toString())
        back.performClick()
        idleUntil("home, by the wall's return button") { isShown(main, "HOME") }
    }
}
