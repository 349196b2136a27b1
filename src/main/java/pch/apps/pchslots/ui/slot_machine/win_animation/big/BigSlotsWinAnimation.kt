/*
 * Builds the big-win overlay from stacked full-screen and centred layers and plays them as one
 * timed animator set, calling finishAnimation once the whole set ends. The constructor creates the
 * views from back to front and binds them by hand. play() builds each part's animator, records it
 * in animators, and starts all parts together, each with its own delay. The balloon sound starts
 * at once.
 */
package pch.apps.pchslots.ui.slot_machine.win_animation.big

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.SlotsWinAnimationBigBinding
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.animation.AnimationBuilder
import pch.apps.pchslots.ui.animation.BalloonShowView
import pch.apps.pchslots.ui.animation.BurstView
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener
import pch.apps.pchslots.ui.animation.SimpleStartAnimatorListener
import pch.apps.pchslots.ui.animation.StarBurstRemixView
import pch.apps.pchslots.ui.animation.StarShower

/**
 * Big win: dims the screen, bursts rings behind the sign, pops the sign in, lets balloons rise and
 * stars fall and burst around it.
 */
class BigSlotsWinAnimation(context: Context, soundPlayer: SoundPlayer?) :
    Animation(context, null, 0, soundPlayer) {

    /**
     * This binding is made by hand over the views created in init, so play() can reach each layer
     * by name.
     */
    val binding: SlotsWinAnimationBigBinding

    /**
     * Children are added from back to front: the dim layer, balloons, ring burst, star shower and
     * sign, then the four star bursts, which draw above the sign.
     */
    init {
        val background = View(context)
        background.setBackgroundColor(DIM_COLOR)
        background.visibility = View.INVISIBLE
        addView(background, fill())

        val balloons = BalloonShowView(context, null)
        addView(balloons, fill())

        val burst = BurstView(context, null)
        addView(burst, centered(BURST_SIZE_FACTOR))

        val starShower = StarShower(context, null)
        starShower.visibility = View.INVISIBLE
        addView(starShower, fill())

        val sign = BigSignView(context, null)
        addView(sign, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })

        val starBursts = Array(4) {
            StarBurstRemixView(context, null).also { addView(it, centered(STAR_BURST_SIZE_FACTOR)) }
        }

        binding = SlotsWinAnimationBigBinding(
            this, background, balloons, burst, sign, starShower,
            starBursts[0], starBursts[1], starBursts[2], starBursts[3]
        )
    }

    private fun fill() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * A square of factor times the screen width, in the middle.
     */
    private fun centered(factor: Float): LayoutParams {
        // The side comes from the display width alone. For example, a width of 1080 px gives 972
        // px for the ring burst (0.9) and 756 px for each star burst (0.7).
        val size = (resources.displayMetrics.widthPixels * factor).toInt()
        return LayoutParams(size, size).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
    }

    /**
     * Lists the one sound that play() uses.
     */
    override fun getSoundResourceIds(): IntArray = intArrayOf(R.raw.lobby_pops_loading_balloon_open_01_ug_02)

    /**
     * Each playTogether call adds to the same set with no ordering between parts, so all parts
     * start with main and are spaced only by their own start delays. The set ends, and
     * finishAnimation runs, after the last part ends. Given the sign's 300 ms delay and 3000 ms
     * run, that is no earlier than 3300 ms.
     */
    override fun play() {
        val main = AnimatorSet()

        val dim = ObjectAnimator.ofFloat(binding.background, View.ALPHA, 0f, 1f)
        dim.duration = 400L
        // The dim layer is made visible only once its fade starts, so it never shows dark before
        // the timeline begins.
        dim.addListener(object : SimpleStartAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                binding.background.visibility = View.VISIBLE
            }
        })
        animators.add(dim)
        main.playTogether(dim)

        val burst = binding.burst.createBurstAnimator(1200L, 200L)
        animators.add(burst)
        main.playTogether(burst)

        val sign = binding.sign.createShowAnimator(SIGN_DURATION, 300L)
        animators.add(sign)
        main.playTogether(sign)

        val balloons = binding.balloons.createShowAnimator(BALLOON_DURATION, 300L, null)
        animators.add(balloons)
        main.playTogether(balloons)

        val stars = binding.starShower.createShowAnimator(STAR_SHOWER_DURATION, 500L)
        animators.add(stars)
        main.playTogether(stars)

        // The four bursts go off one after another while the sign holds.
        listOf(binding.starBurst1, binding.starBurst2, binding.starBurst3, binding.starBurst4)
            .forEachIndexed { index, starBurst ->
                starBurst.setUpAnimation(900L)
                val burstSet = starBurst.getBurstAnimation()
                // The star bursts start at 700, 1050, 1400 and 1750 ms, and each is set up for 900
                // ms.
                burstSet.startDelay = 700L + index * 350L
                animators.add(burstSet)
                main.playTogether(burstSet)
            }

        main.addListener(object : SimpleEndAnimatorListener() {
            override fun onEnd(animation: Animator) {
                finishAnimation()
            }
        })
        animators.add(main)
        main.start()

        // The sound starts together with main, not with any delayed part.
        playSound(R.raw.lobby_pops_loading_balloon_open_01_ug_02)
    }

    class Builder : AnimationBuilder() {
        override fun createAnimation(): Animation = BigSlotsWinAnimation(context, soundPlayer)
    }

    companion object {
        /**
         * About 70 % opaque black.
         */
        private val DIM_COLOR = Color.argb(0xB3, 0, 0, 0)
        private const val BURST_SIZE_FACTOR = 0.9f
        private const val STAR_BURST_SIZE_FACTOR = 0.7f
        private const val SIGN_DURATION = 3000L
        private const val BALLOON_DURATION = 3000L
        private const val STAR_SHOWER_DURATION = 2400L
    }
}
