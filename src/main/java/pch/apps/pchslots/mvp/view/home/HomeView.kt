/*
 * Home-screen view contract covering loading and refresh indicators, the page content for a key,
 * the token balance and a single call that carries all tournament figures, winner lists and the
 * life feed.
 */
package pch.apps.pchslots.mvp.view.home

import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.slot_machine.model.HomePageInfo
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import java.util.Date

interface HomeView : View {
    fun showLoading()
    fun hideLoading()
    fun showRefresh()
    /**
     * The callback is nullable, so a caller may pass null, and the view decides when to run it.
     */
    fun runWhenReady(function: (() -> Unit)?)

    /**
     * The key may be null; reinit and animate are passed through separately, so the view can
     * redraw with or without animation.
     */
    fun showHomePage(key: String?, homeContent: HomePageInfo, reinit: Boolean, animate: Boolean)
    fun showBalance(balance: Long)

    /**
     * The tournament's timer counts from the current time, as showBalance sets it.
     */
    fun updateCurrentTime(currentTime: Date) = showBalance(currentTime.time)

    /**
     * Most figures are nullable Int so any may be missing, while dailyPrize, winnerMsgs and tokens
     * are always given; winners arrive as four separate lists named top, mid, low and bottom.
     */
    fun showHomeData(
        balance: Int?,
        bet: Int?,
        lines: Int?,
        spins: Int?,
        score: Int?,
        level: Int?,
        dailyPrize: Boolean,
        top: List<SpinResultWinner>?,
        mid: List<SpinResultWinner>?,
        low: List<SpinResultWinner>?,
        bottom: List<SpinResultWinner>?,
        winnerMsgs: SlotTournamentDefaultValues,
        lifeFeed : LifeFeedManager?,
        tokens: Int
    )

}
