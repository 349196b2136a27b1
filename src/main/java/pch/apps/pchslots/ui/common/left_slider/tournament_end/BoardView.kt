package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import kotlin.math.roundToLong
import pch.apps.libraries.slotcommons.R as SlotCommonsR
import pch.apps.libraries.ui.utils.Utility
import pch.apps.libraries.ui.widgets.animations.AnimationFactory
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.SlotMachineTournamentEndBoardBinding
import pch.apps.pchslots.ui.animation.Animation

/**
 * play() is final and empty, so the tournament-end sequence runs only through
 * createTournamentEndAnimator.
 */
open class BoardView(context: Context, attrs: AttributeSet?) : Animation(context, attrs) {

    val binding: SlotMachineTournamentEndBoardBinding

    init {
        val content =
            LayoutInflater.from(this.context).inflate(R.layout.slot_machine_tournament_end_board, this, false)
        addView(content)

        // Thrown when the inflated layout lacks one of the required child views
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + content.resources.getResourceName(id)
        )

        val story = ViewBindings.findChildViewById<TournamentTotalsView>(content, R.id.story)
            ?: throw missingView(R.id.story)
        val tokensReward = ViewBindings.findChildViewById<SwipePanelView>(content, R.id.tokens_reward)
            ?: throw missingView(R.id.tokens_reward)
        binding = SlotMachineTournamentEndBoardBinding(
            content as LinearLayout,
            story,
            tokensReward
        )
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * token_sound is played by BoardViewStartListener; the other three are played by
     * BoardViewTokenListener.
     */
    override fun getSoundResourceIds(): IntArray = intArrayOf(
        R.raw.token_sound,
        R.raw.swipe_back,
        R.raw.swipe_forward,
        R.raw.round_status_swipe_forward
    )

    final override fun play() {
    }

    /**
     * The three phases fill the whole duration (0.67 + 0.20 + 0.13 = 1.0). The view slides from
     * one view-width away to 0, overshoots by space_slide_peek, then settles back. With 1000 ms
     * the phases take 670, 200 and 130 ms.
     */
    fun createSlideAnimator(
        slideView: RelativeLayout,
        slideIn: Boolean,
        duration: Long
    ): AnimatorSet {

        // Slide-in enters from the left and peeks left; otherwise the view enters from the right
        // and peeks right.
        val direction = if (slideIn) -1 else 1
        val slidePeek = resources.getDimension(R.dimen.space_slide_peek) * direction
        val durationFloat = duration.toFloat()

        // width is read when the animator is built, so a view not yet laid out (width 0) does not
        // move in this phase.
        val slideInAnimation =
            ObjectAnimator.ofFloat(
                slideView,
                View.TRANSLATION_X,
                (slideView.width * direction).toFloat(),
                0f
            ).apply {
                setDuration((0.67f * durationFloat).toLong())
            }

        val slideOutAnimation = ObjectAnimator.ofFloat(
            slideView,
            View.TRANSLATION_X,
            0f,
            slidePeek
        ).apply {
            setDuration((0.20f * durationFloat).toLong())
        }

        val slideBackAnimation = ObjectAnimator.ofFloat(
            slideView,
            View.TRANSLATION_X,
            slidePeek,
            0f
        ).apply {
            setDuration((0.13f * durationFloat).toLong())
        }

        return AnimatorSet().apply {
            playSequentially(slideInAnimation, slideOutAnimation, slideBackAnimation)
            startDelay = 0
        }
    }

    /**
     * Every part is joined with playTogether and ordered only by start delays given as fractions
     * of totalDuration. With 10000 ms the story slides take 1100 ms, the arrow runs from 9100 to
     * 9700 ms, and the slide button and label move from 8600 to 9900 ms.
     */
    fun createTournamentEndAnimator(
        totalDuration: Long,
        quantityIndex: Int,
        isSwipePanelActive: Boolean
    ): AnimatorSet {

        val totalDurationFloat = totalDuration.toFloat()

        val animatorSetBetweenPanels = AnimatorSet().apply { startDelay = 0 }
        val storyDuration = (0.11f * totalDurationFloat).toLong()

        val board = binding
        val startListener = BoardViewStartListener(this)
        val storyContainerAnimator = AnimatorSet()
        with(board.story) {

            val animatorSetStoryIn =
                createSlideAnimator(this, true, storyDuration)
                    .apply {
                        // Shows the board and plays token_sound as the story starts sliding in.
                        addListener(startListener)
                    }
            storyContainerAnimator.playTogether(animatorSetStoryIn)
        }

        // Runs alongside the story slide, entering from the right.
        val animatorSetStoryOut =
            createSlideAnimator(board.tokensReward, false, storyDuration)
        storyContainerAnimator.playTogether(animatorSetStoryOut)
        animatorSetBetweenPanels.playTogether(storyContainerAnimator)

        val storyAnimatorSet = AnimatorSet().apply { startDelay = 0 }
        with(board.story.binding) {

            val animatorStoryTransition =
                AnimationFactory.createTextTransition(
                    swipeBox.title!!,
                    storyDuration,
                    true,
                    swipeBox.resources.getDimensionPixelOffset(SlotCommonsR.dimen.view_10dp)
                )
            storyAnimatorSet.playTogether(animatorStoryTransition)

            val animatorStoryBgTransition =
                tournamentBgContainer.createAppearAnimator(storyDuration)
            storyAnimatorSet.playTogether(animatorStoryBgTransition)
        }
        animatorSetBetweenPanels.playTogether(storyAnimatorSet)

        val tokenListener = BoardViewTokenListener(this)
        val tokensRewardContainer = AnimatorSet().apply { startDelay = 0 }
        // Truncated to whole milliseconds; otherwise it equals totalDuration.
        val panelDuration = (totalDurationFloat * 1.0f).toLong().toFloat()

        with(board.tokensReward) {

            val swipeDistance =
                resources.getDimensionPixelOffset(R.dimen.selector_stretch_delta).toFloat()

            // Keyframes are spread evenly. Alpha reaches 1 at half time, and translation holds at
            // 0 for the first third, reaches swipeDistance at two thirds, and returns by the end.
            val alphaHolder = PropertyValuesHolder.ofFloat(
                View.ALPHA,
                0f,
                1f,
                1f
            )
            val translationXHolder = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                0f,
                0f,
                swipeDistance,
                0f
            )
            val arrowAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.arrow,
                alphaHolder,
                translationXHolder
            ).apply {
                setDuration((0.06f * panelDuration).toLong())
                startDelay = (0.91f * panelDuration).toLong()

                addListener(SwipePanelArrowAnimatorListener(this@with))
            }

            tokensRewardContainer.addListener(SwipePanelTokensRewardAnimatorListener(this))
            tokensRewardContainer.playTogether(arrowAnimator)

            val scoreDuration = (0.13f * panelDuration).toLong()
            val scoreStartDelay = (0.86f * panelDuration).toLong()

            val slideOutAnimator = binding.slideButton.createSlideAnimation(
                scoreDuration,
                scoreStartDelay,
                -Utility.getScreenWidth(context).toFloat()
            ) { onSlideOutEnd() }
            tokensRewardContainer.playTogether(slideOutAnimator)

            if (isSwipePanelActive) {
                // The label starts at the screen width less this panel's x. It ends at its own x
                // as read when the animator is built.
                val initialX = Utility.getScreenWidth(context) - this.x
                // label must be non-null when the swipe panel is active.
                val label = binding.label!!
                val slideInAnimator = ObjectAnimator.ofFloat(
                    label,
                    View.X,
                    initialX,
                    label.x
                ).apply {
                    addListener(
                        SwipePanelSlideInAnimatorListener(label)
                    )
                    duration = scoreDuration
                    startDelay = scoreStartDelay
                }
                tokensRewardContainer.playTogether(slideInAnimator)
            }

            val tokensDuration = (panelDuration * 1.0f).toLong()
            val containerAnimatorSet = AnimatorSet().apply { startDelay = 0 }
            val tokensDurationFloat = tokensDuration.toFloat()

            val rewardBox = mAdapter.tokensRewardView.binding.scoreBox
            val rewardOffset =
                rewardBox.resources.getDimensionPixelOffset(SlotCommonsR.dimen.view_10dp)
            val score = rewardBox.swipeBoxBinding.score
            containerAnimatorSet.playTogether(
                AnimationFactory.createTextTransition(
                    score,
                    (0.14f * tokensDurationFloat).toLong(),
                    false,
                    rewardOffset
                )
            )

            // The earn phase is 89% of the tokens duration. With 10000 ms that is 8900 ms, with
            // the shine lasting 4895 ms after 2848 ms and the gradient lasting 5518 ms after 2225
            // ms.
            val earnDuration = (0.89f * tokensDurationFloat).toLong()
            val tokenRewardAnimator = rewardBox.getTokensEarnedAnimation(
                earnDuration,
                (tokensDurationFloat * 0.11f).toLong(),
                quantityIndex,
                tokenListener
            )
            val earnDurationFloat = earnDuration.toFloat()
            val shineDuration = (0.55f * earnDurationFloat).roundToLong()
            val shineDelay = (0.32f * earnDurationFloat).roundToLong()
            val boxBinding = rewardBox.swipeBoxBinding
            tokenRewardAnimator.playTogether(
                boxBinding.tokensContainer.createShineAnimator(shineDuration, shineDelay, true, null)
            )
            val gradientDuration = (0.62f * earnDurationFloat).roundToLong()
            val gradientDelay = (earnDurationFloat * 0.25f).roundToLong()
            tokenRewardAnimator.playTogether(
                boxBinding.tokensContainer.createGradientAnimator(
                    SlotCommonsR.drawable.gradient_linear_from_center,
                    gradientDuration,
                    gradientDelay
                )
            )
            val pvhYTranslation = PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                0f,
                -10f,
                0f,
                10f,
                0f
            )
            val floatAnimator = ObjectAnimator.ofPropertyValuesHolder(
                boxBinding.tokensContainer,
                pvhYTranslation
            ).apply {
                // Uses integer division. A 5518 ms gradient gives 11 repeats, so 12 cycles of 500
                // ms run for 6000 ms. Below 500 ms it plays once. Each cycle moves 10 px up, back,
                // 10 px down and back.
                val repeats = (gradientDuration / 500).toInt()
                duration = 500L
                repeatCount = repeats
                startDelay = gradientDelay
                interpolator = LinearInterpolator()
            }
            tokenRewardAnimator.playTogether(floatAnimator)
            containerAnimatorSet.playTogether(tokenRewardAnimator)

            // The arrow hides when the slide-out starts; the listener is on the slide-out alone.
            slideOutAnimator.addListener(SwipePanelTokensRewardStartListener(this))
            tokensRewardContainer.playTogether(containerAnimatorSet)
        }

        animatorSetBetweenPanels.playTogether(tokensRewardContainer)

        return animatorSetBetweenPanels
    }
}
