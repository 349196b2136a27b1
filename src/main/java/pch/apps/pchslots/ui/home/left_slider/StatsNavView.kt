package pch.apps.pchslots.ui.home.left_slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import leftslider.click.listeners.StatsNavClickListener
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.HomeLeftMenuNavStatsBinding
import pch.apps.pchslots.persistence.dao.slot_machine.model.ScoreboardsInfo

/**
 * Page bar around a StatsView pager. It keeps the previous/next buttons in step with the current
 * page after every page change.
 */
class StatsNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = HomeLeftMenuNavStatsBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val defaultPage = 0
    }

    init {
        // Page positions follow BottomSliderPagerAdapter: 0 tournament totals, 1 leaderboard, 2
        // winners, 3 all-time totals. Only page 0 expands tournamentTotalsView and only page 2
        // expands winnersView; every other position collapses both.
        binding.statsView.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
                binding.statsView.run {
                    when (position) {
                        0 -> {
                            StatsView.setSliderActive(winnersView, false)
                            StatsView.setSliderActive(tournamentTotalsView, true)
                        }
                        1 -> {
                            StatsView.setSliderActive(winnersView, false)
                            StatsView.setSliderActive(tournamentTotalsView, false)
                        }
                        2 -> {
                            StatsView.setSliderActive(winnersView, true)
                            StatsView.setSliderActive(tournamentTotalsView, false)
                        }
                        3 -> {
                            StatsView.setSliderActive(winnersView, false)
                            StatsView.setSliderActive(tournamentTotalsView, false)
                        }
                        else -> {
                            StatsView.setSliderActive(winnersView, false)
                            StatsView.setSliderActive(tournamentTotalsView, false)
                        }
                    }
                }
                // Runs after the expand/collapse calls, so button state always reflects the newly
                // selected page.
                updateNavButtons()
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
        // StatsView sets its current item in its own init, before this listener exists, so no
        // selection callback arrives for page 0. The first button state has to be set here.
        updateNavButtons()
        binding.run {
            tabFirst.setOnClickListener(StatsNavClickListener(this@StatsNavView, 0))
            tabSecond.setOnClickListener(StatsNavClickListener(this@StatsNavView, 1))
            btnNext.setOnClickListener(StatsNavClickListener(this@StatsNavView, 2))
            btnPrevious.setOnClickListener(StatsNavClickListener(this@StatsNavView, 3))
        }
    }

    fun updateNavButtons() {
        binding.run {
            btnPrevious.apply {
                // Previous is enabled and tinted on any page after the first. On page 0 it is
                // disabled and its tint is cleared.
                val canScrollPrevious = statsView.currentItem > 0
                isEnabled = canScrollPrevious
                if (canScrollPrevious) {
                    setColorFilter(
                        ContextCompat.getColor(
                            this@StatsNavView.context, R.color.colorRedSubtle
                        )
                    )
                } else {
                    clearColorFilter()
                }
            }
            btnNext.apply {
                // With a count of 4, next is enabled on pages 0 to 2 and disabled on page 3.
                val canScrollNext = statsView.currentItem < statsView.pagerAdapter.count - 1
                isEnabled = canScrollNext
                if (canScrollNext) {
                    setColorFilter(
                        ContextCompat.getColor(
                            this@StatsNavView.context, R.color.colorRedSubtle
                        )
                    )
                } else {
                    clearColorFilter()
                }
            }
        }
    }

    internal fun setupListener(onPlayButtonClick: () -> Unit) = binding.statsView.run {
        setPlayButtonListener(onPlayButtonClick)
    }

    internal fun setupData(info: ScoreboardsInfo) {
        info.run {

            // The winner count picks the plural form, so 1 and 5 winners can produce different
            // wording after the cash prize text.
            val subtitle1 = with(context) {
                getString(
                    R.string.yesterday_winners_subtitle,
                    prizes.yesterdayCashPrize.toString()
                ) + " " +
                        resources.getQuantityString(
                            R.plurals.home_left_menu_bottom_num_winners,
                            yesterdayWinners.count()
                        )
            }
            val subtitle2 = with(context) {
                getString(
                    R.string.yesterday_drawings_winners_subtitle,
                    prizes.yesterdayDrawingPrize.toString()
                ) + " " + resources.getQuantityString(
                    R.plurals.home_left_menu_bottom_num_winners_drawing,
                    yesterdayDrawingWinners.count()
                )
            }

            // START: tournamentTotalsView
            binding.statsView.tournamentTotalsView.run {
                setupPlayButton(isUserNew)
                binding.valueText.text = userCurrentScore
                binding.labelText.text = StringUtils.formatNumber(userTournamentTokens.toLong())
                val scoreBox = binding.doubleScoreBox
                scoreBox.setFirstScore(userCurrentHighScore)
                val subtitle: String
                val leadersTitle: String
                // Plural strings are used only when winnersToday is above 1; 0 and 1 both use the
                // singular strings. showSecondScore is called only in this branch and nothing here
                // hides it.
                if (winnersToday > 1) {
                    subtitle = context.getString(
                        R.string.tournament_winners_prize,
                        prizes.todayCashPrize.toString()
                    )
                    leadersTitle = resources.getString(R.string.tournament_current_top_scores_today)
                    scoreBox.showSecondScore()
                } else {
                    subtitle = context.getString(
                        R.string.tournament_winner_prize,
                        prizes.todayCashPrize.toString()
                    )
                    leadersTitle = resources.getString(R.string.tournament_current_top_score_today)
                }
                scoreBox.setSubtitle(subtitle)
                scoreBox.setLeaders(leadersTitle, currentHighScorers)
                binding.tokenEarnerLayout.setTokenAmount(
                    tokensToEntry, userDailyTokens, prizes.todayDrawingPrize.toString()
                )
            } // END: tournamentTotalsView

            // START: leaderBoardView
            binding.statsView.leaderBoardView.run {
                setupPlayButton(isUserNew)
                binding.highScoreText.text = userCurrentHighScore
                adapter.run {
                    setItems(currentHighScorers)
                    notifyDataSetChanged()
                }
            } // END: leaderBoardView

            // START: winnersView
            binding.statsView.winnersView.run {
                setupPlayButton(isUserNew)
                // The cash winners list and subtitle1 go to secondWinnersFlipView and
                // subtitleText. The drawing winners list and subtitle2 go to winnersFlipView and
                // titleText.
                binding.secondWinnersFlipView.run {
                    setup(yesterdayWinners)
                    setScoreColor(
                        ContextCompat.getColor(this@run.context, R.color.colorOrange)
                    )
                }
                binding.subtitleText.text = subtitle1
                binding.winnersFlipView.run {
                    setup(yesterdayDrawingWinners)
                    setScoreColor(
                        ContextCompat.getColor(this@run.context, R.color.colorOrange)
                    )
                }
                binding.run {
                    titleText.text = subtitle2
                    winnersFlipView.styleBothViews(false)
                }
            } // END: winnersView

            // START: allTimeTotalsView
            binding.statsView.allTimeTotalsView.run {
                setupPlayButton(isUserNew)
                binding.highScoreText.text = userAllTimeHighScore
                // This adapter is nullable, unlike the leaderboard's. When it is null, the
                // all-time list is left unchanged but the high score text is still set.
                adapter?.run {
                    setItems(allTimeHighScorers)
                    notifyDataSetChanged()
                }
            } // END: allTimeTotalsView

        }
    }
}
