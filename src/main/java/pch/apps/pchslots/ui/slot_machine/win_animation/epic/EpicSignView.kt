package pch.apps.pchslots.ui.slot_machine.win_animation.epic

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import pch.apps.pchslots.databinding.EpicSignBinding

/**
 * The "EPIC WIN" sign, ten twinkling letters that come in one after another.
 */
class EpicSignView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: EpicSignBinding
    val letters: List<TwinklingLetterView>

    init {
        val signLayout = RelativeLayout(context)
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        letters = SIGN_LETTERS.map { letter ->
            TwinklingLetterView(context, null).also {
                it.text = letter.toString()
                row.addView(it, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
        signLayout.addView(row, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })
        addView(signLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        binding = EpicSignBinding(
            this, letters[0], letters[1], letters[2], letters[3], letters[4],
            letters[5], letters[6], letters[7], letters[8], letters[9], signLayout
        )
    }

    /**
     * Each letter starts a step after the one before it; all of them twinkle until duration ends.
     */
    fun createShowAnimator(duration: Long, delay: Long): Animator {
        val step = duration / (letters.size * 4)
        val set = AnimatorSet()
        set.playTogether(letters.mapIndexed { index, letter ->
            letter.createTwinkleAnimator(duration - step * index, step * index)
        })
        set.startDelay = delay
        return set
    }

    companion object {
        /**
         * Ten letters, the gap between the words included.
         */
        private const val SIGN_LETTERS = "EPIC\u00A0WIN!!"
    }
}
