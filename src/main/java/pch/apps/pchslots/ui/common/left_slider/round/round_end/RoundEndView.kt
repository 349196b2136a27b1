/*
 * Builds a white, vertical round-end screen. showResults puts the tournament multiplier into the
 * header label, then pushes round and tournament data into the two pages of the embedded swipe
 * panel. The first page gets the round title, round counts and prize. The second gets the score, a
 * leaderboard built from the winners list, and a prize subtitle whose wording and flip setup
 * depend on the winner count. The panel's navigation handler is handed to both pages before they
 * are filled, and getAnimationViews passes the panel's animatable views on to callers.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import pch.apps.pchslots.R
import pch.apps.libraries.slotcommons.R as SlotCommonsR

import pch.apps.libraries.slotcommons.component.FlipView
import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.databinding.SlotMachineRoundEndBinding
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.ui.animation.Animation

internal class RoundEndView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {

    /**
     * Passing this view as parent adds the inflated layout's views to this LinearLayout.
     */
    private val binding = SlotMachineRoundEndBinding.inflate(LayoutInflater.from(context), this)
    private val topLabelBinding = binding.header

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        orientation = VERTICAL //по умолчанию = HORIZONTAL
        // Lets child views draw outside their own bounds.
        clipChildren = false
    }

    private fun setTopLabel(labelString: String) {
        // Fills the tournament-points string resource with the given label value.
        val text = StringUtils.getHtmlString(context, R.string.slot_machine_round_end_tournament_points, labelString)

        topLabelBinding.topLabel.run {
            setText(text)
            // Visibility is forced on here, whatever the layout default is.
            visibility = VISIBLE
            // getDimension already returns pixels, so the size is applied in pixel units to avoid
            // scaling it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.slot_machine_round_end_tournament_points_size))
        }
    }

    /**
     * The swipe panel's navigationHandler should be set before this runs, since it is read once
     * here and wired into both pages.
     */
    fun showResults(
        roundTitle: String?,
        roundSubtitle: String?,
        tournamentMultiplierValue: String,
        tournamentScore: String?,
        tournamentLeaderBoard: List<SpinResultWinner>,
        winnerCount: Int,
        cashAmount: String,
        playingRoundNumber: Int,
        totalRoundsCount: Int,
        roundPrizeValue: Int,
        roundTitleFromServer: String?,
        isTournamentActive: Boolean
    ) {
        setTopLabel(labelString = tournamentMultiplierValue)

        binding.swipePanel.run {
            // Captures the panel's handler once, so both pages receive the same value.
            val navigationHandler = navigationHandler

            adapter.roundStatusView.run {
                // Only a non-null handler is passed to the round page, while the tournament page
                // below receives it even when it is null.
                navigationHandler?.let { setNavigationHandler(it) }

                // isTournamentEnded is always false from this call.
                showRoundResult(
                    titleArg = roundTitle,
                    subtitleArg = roundSubtitle,
                    currentRound = playingRoundNumber,
                    roundsTotal = totalRoundsCount,
                    roundPrizeValue = roundPrizeValue,
                    roundTitleFromServer = roundTitleFromServer,
                    isTournamentActive = isTournamentActive,
                    isTournamentEnded = false)
            }

            adapter.tournamentStatusView.run {
                setNavigationHandler(navigationHandler)

                binding.scoreView.run {
                    // A null score is passed through unchanged.
                    setScore(tournamentScore)
                }

                //создаем scorers в соответствии исходным данным
                val scorers = ArrayList<ScoreboardItem>()
                // An empty leaderboard leaves scorers empty, so the scoreboard is set to no
                // entries.
                if (tournamentLeaderBoard.isNotEmpty()) {
                    // Each winner must have a non-null name and score, or the !! operators throw;
                    // each score is formatted with StringUtils.formatNumber.
                    tournamentLeaderBoard.forEach { winner ->
                        scorers.add(
                            ScoreboardItem(
                                name = winner.name!!,
                                score = StringUtils.formatNumber(winner.score!!)
                            )
                        )
                    }
                }

                //устанавливаем scorers
                binding.scorersView.run {
                    setScorers(scorers)

                    //устанавливаем subtitle
                    val subTitle = if (winnerCount > 1) { //если круг выйграли несколько человек
                        // More than one winner starts the flip animation and picks the
                        // many-winners text: winnerCount 3 takes this branch, while 1 or 0 take
                        // the else.
                        startFlipping()
                        context.getString(R.string.slot_machine_round_end_round_prize_subtitle_many_winners, cashAmount)
                    } else {
                        //устанавливаем стартовые настройки отображения счета
                        flipView?.let {
                            // The casts require the flip view's top and bottom views to be
                            // FlipView.InnerView; resetting both returns the score display to its
                            // start state.
                            val topScore = it.topView as FlipView.InnerView
                            topScore.reset()
                            val bottomScore = it.bottomView as FlipView.InnerView
                            bottomScore.reset()
                        }
                        //устанавливаем размер счета и его перспективу
                        val dimen = resources.getDimensionPixelSize(SlotCommonsR.dimen.negative_10dp)
                        // The margin is 70% of the negative_10dp size, truncated toward zero: -30
                        // px gives -21.
                        val bottomMargin = (dimen * 0.7).toInt()
                        val height = resources.getDimensionPixelSize(SlotCommonsR.dimen.slot_machine_component_box_titled_view_score_big_height)
                        // The height is grown by 10% and truncated: 100 px gives 110, and 95 px
                        // gives 104.
                        val scoresHeight = (height * 1.1).toInt()
                        flipView?.setScoreHeightAndMargin(scoresHeight, bottomMargin)

                        context.getString(R.string.slot_machine_round_end_round_prize_subtitle, cashAmount)
                    }

                    // Both branches produce the prize subtitle with cashAmount inserted.
                    setSubtitle(subTitle)
                }
                // Cycling on the tournament page is allowed only while the tournament is active.
                this.isAllowCycling = isTournamentActive
            }
        }
    }

    /**
     * Delegates to the panel, which returns only the round page.
     */
    fun getAnimationViews(): List<Animation> = binding.swipePanel.getAnimationViews()
}
