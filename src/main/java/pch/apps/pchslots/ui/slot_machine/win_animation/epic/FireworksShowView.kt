package pch.apps.pchslots.ui.slot_machine.win_animation.epic

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Random
import pch.apps.pchslots.databinding.FireworksShowBinding

/**
 * Five fireworks across the width of the view, going off at random moments and heights.
 */
class FireworksShowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: FireworksShowBinding
    private val random = Random()

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        val fireworks = COLORS.map { color ->
            FireworkView(context, null).also {
                it.color = color
                row.addView(it, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        binding = FireworksShowBinding(row, fireworks[0], fireworks[1], fireworks[2], fireworks[3], fireworks[4])
    }

    val fireworks: List<FireworkView>
        get() = listOf(
            binding.firstFirework, binding.secondFirework, binding.thirdFirework,
            binding.fourthFirework, binding.fifthFirework
        )

    /**
     * Each firework explodes once within duration, in the upper half of the view; the explosions
     * last a third of duration each.
     */
    fun createShowAnimator(duration: Long, delay: Long): Animator {
        val explosion = duration / 3
        val set = AnimatorSet()
        set.playTogether(fireworks.map {
            it.translationY = -random.nextInt(Math.max(1, height / 4)).toFloat()
            it.createExplosionAnimator(explosion, (random.nextFloat() * (duration - explosion)).toLong())
        })
        set.startDelay = delay
        return set
    }

    companion object {
        private val COLORS = listOf(
            Color.rgb(0xFF, 0xD5, 0x4F), Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x4F, 0xC3, 0xF7),
            Color.rgb(0x81, 0xC7, 0x84), Color.rgb(0xBA, 0x68, 0xC8)
        )
    }
}
