package pch.apps.pchslots.ui.common.left_slider

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R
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
            StringUtils.formatNumber(tournamentScore.toLong()), leaderboard.map(::scoreboardItem), todayWinners, todayCashPrize, todayEntries, todayTokens,
            todayDrawings
        )
    }

    /**
     * The round part shows the last round; the board's story shows the tournament's score and
     * tokens, and its pages the day's leaderboard, yesterday's winners and the all-time leaders,
     * as home's stats pages do.
     */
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
        val pages = binding.board.binding.tokensReward.adapter
        // The board's token box counts up from the day's tokens before the tournament's bonus.
        pages.tokensRewardView.binding.scoreBox.setScore(StringUtils.formatNumber(todayTokens.toLong()))
        val many = winnersToday > 1
        val prize = context.getString(
            if (many) R.string.tournament_winners_prize else R.string.tournament_winner_prize, StringUtils.formatNumber(todayCashPrize)
        )
        val leadersTitle = context.getString(
            if (many) R.string.tournament_current_top_scores_today else R.string.tournament_current_top_score_today
        )
        val leaders = leaderboard.map(::scoreboardItem)
        binding.board.binding.story.binding.run {
            doubleScoreBox.setTitle(context.getString(R.string.slot_machine_tournament_end_score_title))
            doubleScoreBox.setFirstScore(StringUtils.formatNumber(tournamentScore.toLong()))
            doubleScoreBox.setSubtitle(prize)
            doubleScoreBox.setLeaders(leadersTitle, leaders)
            if (many) doubleScoreBox.showSecondScore()
            swipeBox.setTitle(context.getString(R.string.slot_machine_tournament_end_tokens_title))
            swipeBox.setScore(StringUtils.formatNumber(tournamentTokens.toLong()))
        }
        pages.leaderBoardView.binding.run {
            scoreBox.setTitle(context.getString(R.string.slot_machine_tournament_end_high_score_title))
            scoreBox.setScore(StringUtils.formatNumber(dailyHighScore.toLong()))
            listScoreBox.setTitle(leadersTitle)
            listScoreBox.setSubtitle(prize)
            listScoreBox.removeAllRows()
            leaders.forEach { listScoreBox.addScoreRow(it.name, it.score) }
        }
        pages.winnersView.binding.run {
            firstWinner.setSubtitle(winnersSubtitle(R.string.yesterday_winners_subtitle, yesterdayCashPrize,
                R.plurals.home_left_menu_bottom_num_winners, yesterdayWinners.size))
            firstWinner.setScorers(yesterdayWinners.map(::scoreboardItem))
            secondWinner.setSubtitle(winnersSubtitle(R.string.yesterday_drawings_winners_subtitle, yesterdayDrawingPrize,
                R.plurals.home_left_menu_bottom_num_winners_drawing, drawingWinners.size))
            secondWinner.setScorers(drawingWinners.map(::scoreboardItem))
        }
        pages.allTimeTotalsView.binding.run {
            listScoreBox.removeAllRows()
            allTimeLeaders.map(::scoreboardItem).forEach { listScoreBox.addScoreRow(it.name, it.score) }
            scoreBox.setTitle(context.getString(R.string.slot_machine_tournament_end_all_time_high_score_title))
            scoreBox.setScore(StringUtils.formatNumber(allTimeHighScore.toLong()))
        }
    }

    private fun scoreboardItem(winner: SpinResultWinner) = ScoreboardItem(winner.name!!, StringUtils.formatNumber(winner.score!!))

    /** Yesterday's prize and its winners' count, in the words of home's winners page. */
    private fun winnersSubtitle(text: Int, prize: Int, winnersWord: Int, winners: Int) =
        context.getString(text, StringUtils.formatNumber(prize.toLong())) + " " + resources.getQuantityString(winnersWord, winners)

    /**
     * The round panel gives way to the tournament board, which plays its end animation.
     */
    fun getBoardScreenAnimation(duration: Long, bonusTokens: Int, expanded: Boolean): Animator? {
        roundInfo.visibility = View.GONE
        binding.board.visibility = View.VISIBLE
        return binding.board.createTournamentEndAnimator(duration, bonusTokens, expanded)
    }
}
