/*
 * Shows a number as a row of one-character text views and builds an intro animation over them.
 * Setting value formats the number and replaces every child view. onLayout then records, once,
 * where the row and each character were first laid out. getIntroAnimation reads the current
 * characters, so it animates nothing unless value has been set first.
 */
package pch.apps.pchslots.ui.toolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import pch.apps.libraries.ui.utils.StringUtils

/**
 * The token count of the toolbar overlay, one view per character so that the intro can bring the
 * characters in one after another.
 */
class CounterText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * One character of the count; initialPosition is where layout first put it.
     */
    class CharacterView(context: Context) : AppCompatTextView(context) {
        var initialPosition: PointF? = null
    }

    var characters: MutableList<CharacterView>? = null
        private set

    /**
     * Set on the first layout with a nonzero width and never cleared, so a later value change
     * keeps the first position.
     */
    private var savedPosition: PointF? = null

    /**
     * Where layout first put this view; the current position until then.
     */
    val originalPosition: PointF
        get() = savedPosition ?: PointF(x, y)

    var value: Long = 0
        set(value) {
            field = value
            // Each assignment rebuilds all character views, even when the value is unchanged.
            showText(StringUtils.formatNumber(value))
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun showText(text: String) {
        removeAllViews()
        val views = ArrayList<CharacterView>()
        for (char in text) {
            val view = CharacterView(context)
            view.text = char.toString()
            view.setTextColor(Color.WHITE)
            view.textSize = TEXT_SIZE_SP
            views.add(view)
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        // Replaced as a whole, so views from an earlier value are no longer tracked or animated.
        characters = views
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (savedPosition == null && width > 0) {
            savedPosition = PointF(x, y)
        }
        characters?.forEach {
            // Unmeasured views are skipped. Characters created by a later value start with a null
            // position and get their own position on the next layout.
            if (it.initialPosition == null && it.width > 0) {
                it.initialPosition = PointF(it.x, it.y)
            }
        }
    }

    /**
     * The characters drop in from above one after another, spread over duration; each one takes
     * fadeDuration to appear.
     */
    fun getIntroAnimation(duration: Long, fadeDuration: Long): Animator {
        val set = AnimatorSet()
        val views = characters.orEmpty()
        // The fades are spread over the time left after the last one. For example, duration 1000
        // and fadeDuration 200 with 4 characters give a step of 800 / 4 = 200, delays of 200, 400,
        // 600 and 800, and an end at 1000. A fadeDuration longer than duration gives a step of 0,
        // so all characters start together.
        val step = if (views.isEmpty()) 0L else Math.max(0L, duration - fadeDuration) / views.size
        val animators = ArrayList<Animator>()
        views.forEachIndexed { index, view ->
            val fade = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            // The height is read when this is called, so before layout it is 0 and the character
            // only fades.
            val drop = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -view.height.toFloat(), 0f)
            val characterSet = AnimatorSet()
            characterSet.playTogether(fade, drop)
            characterSet.duration = fadeDuration
            characterSet.startDelay = step * (index + 1)
            characterSet.addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
            animators.add(characterSet)
        }
        set.playTogether(animators)
        set.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }
        })
        return set
    }

    companion object {
        private const val TEXT_SIZE_SP = 18f
    }
}
