package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.databinding.SlotMachineGameInfoBinding
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.common.left_slider.round.RoundInfoView
import pch.apps.pchslots.ui.common.left_slider.tournament_end.BoardView

/**
 * The game's information in the left slider: the round panel after each round, and the
 * tournament board after the last one.
 */
class GameInfoView(context: Context) : FrameLayout(context) {

    val binding: SlotMachineGameInfoBinding

    /**
     * Set by initialize; the panels are filled only after it.
     */
    var initialized = false
        private set

    val roundInfo: RoundInfoView
        get() = binding.roundInfo

    /**
     * The animations the game screen keeps in its lifecycle.
     */
    val animationViews: List<Animation?>
        get() = listOf(binding.board) + roundInfo.swipePanel.getAnimationViews() + roundInfo.tournamentEnd.getAnimationViews()

    init {
        val board = BoardView(context, null)
        board.visibility = View.GONE
        addView(board, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val round = RoundInfoView(context, null)
        addView(round, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = SlotMachineGameInfoBinding(this, board, round)
    }

    fun initialize(slideLeftView: SlideLeftViewInterface) {
        roundInfo.slideLeftView = slideLeftView
        initialized = true
    }

    @Suppress("UNUSED_PARAMETER")
    fun showRoundEndScreen2(
        roundScore: Int,
        roundTokens: Int,
        roundMultiplierDrawableRes: Int,
        tournamentMultiplierValue: Int,
        tournamentScore: Int,
        leaderboard: List<SpinResultWinner>,
        todayWinners: Int,
        todayCashPrize: String,
        todayEntries: Int,
        todayTokens: Int,
        todayDrawings: String,
        expanded: Boolean
    ) {
        binding.board.visibility = View.GONE
        roundInfo.visibility = View.VISIBLE
        roundInfo.showRoundEnd(
            StringUtils.formatNumber(roundScore.toLong()), StringUtils.formatNumber(roundTokens.toLong()), roundMultiplierDrawableRes,
            StringUtils.formatNumber(tournamentScore.toLong()), leaderboard, todayWinners, todayCashPrize, todayEntries, todayTokens,
            todayDrawings
        )
    }

    @Suppress("UNUSED_PARAMETER", "LongParameterList")
    fun showTournamentEndScreen(
        roundScore: Int,
        roundTokens: Int,
        roundSealRes: Int,
        tournamentMultiplier: Int,
        tournamentSealRes: Int,
        tournamentScore: Int,
        tournamentTokens: Int,
        dailyHighScore: Int,
        leaderboard: List<SpinResultWinner>,
        yesterdayWinners: List<SpinResultWinner>,
        drawingWinners: List<SpinResultWinner>,
        allTimeLeaders: List<SpinResultWinner>,
        allTimeHighScore: Int,
        todayCashPrize: Long,
        yesterdayCashPrize: Int,
        yesterdayDrawingPrize: Int,
        winnersToday: Int,
        tokensForEntry: Int,
        todayTokens: Int,
        drawingPrize: String,
        expanded: Boolean
    ) {
        roundInfo.visibility = View.VISIBLE
        roundInfo.showTournamentEnd(
            StringUtils.formatNumber(roundScore.toLong()), StringUtils.formatNumber(roundTokens.toLong()), roundSealRes, tokensForEntry,
            todayTokens, drawingPrize
        )
        // The board's token box counts up from the day's tokens before the tournament's bonus.
        binding.board.binding.tokensReward.adapter.tokensRewardView.binding.scoreBox
            .setScore(StringUtils.formatNumber(todayTokens.toLong()))
    }

    /**
     * The round panel gives way to the tournament board, which plays its end animation.
     */
    fun getBoardScreenAnimation(duration: Long, bonusTokens: Int, expanded: Boolean): Animator? {
        roundInfo.visibility = View.GONE
        binding.board.visibility = View.VISIBLE
        return binding.board.createTournamentEndAnimator(duration, bonusTokens, expanded)
    }
}
