package pch.apps.pchslots.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A burst of stars: from the centre of the view the stars fly out in every direction, spinning,
 * and fade away at the edge.
 */
class StarBurstRemixView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface StarburstCompleteListener {
        fun onStarburstComplete()
    }

    var completeListener: StarburstCompleteListener? = null

    /**
     * The burst last set up; setUpAnimation replaces it.
     */
    var animatorSet: AnimatorSet = AnimatorSet()
        private set

    private var duration = DEFAULT_DURATION
    private val stars = ArrayList<ImageView>()

    init {
        clipChildren = false
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STAR_SIZE_DP, resources.displayMetrics).toInt()
        for (i in 0 until STAR_COUNT) {
            val star = ImageView(context)
            star.setImageDrawable(starDrawable(size, STAR_COLORS[i % STAR_COLORS.size]))
            star.visibility = View.INVISIBLE
            addView(star, LayoutParams(size, size, Gravity.CENTER))
            stars.add(star)
        }
    }

    /**
     * Builds the burst for duration ms; it reads the view's size, so the view must be laid out.
     */
    fun setUpAnimation(duration: Long) {
        this.duration = duration
        val set = AnimatorSet()
        val radius = Math.min(width, height) / 2f
        val animators = ArrayList<Animator>()
        stars.forEachIndexed { index, star ->
            val angle = 2.0 * Math.PI * index / stars.size
            val dx = (Math.cos(angle) * radius).toFloat()
            val dy = (Math.sin(angle) * radius).toFloat()
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                star,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, dx),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, dy),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1.2f, 0.6f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1.2f, 0.6f),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f, 0f)
            )
            animator.duration = duration
            animator.interpolator = DecelerateInterpolator()
            animator.addListener(object : SimpleStartAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    star.visibility = View.VISIBLE
                }
            })
            animators.add(animator)
        }
        set.playTogether(animators)
        set.addListener(object : SimpleEndAnimatorListener() {
            override fun onEnd(animation: Animator) {
                stars.forEach { it.visibility = View.INVISIBLE }
                completeListener?.onStarburstComplete()
            }
        })
        animatorSet = set
    }

    fun getBurstAnimation(): AnimatorSet = animatorSet

    /**
     * Builds the burst with the last duration set and starts it.
     */
    fun startStarburst() {
        setUpAnimation(duration)
        animatorSet.start()
    }

    companion object {
        private const val STAR_COUNT = 10
        private const val STAR_SIZE_DP = 16f
        private const val DEFAULT_DURATION = 1000L
        private val STAR_COLORS = intArrayOf(Color.rgb(0xFF, 0xD5, 0x4F), Color.WHITE, Color.rgb(0xFF, 0xB3, 0x00))

        /**
         * A five-pointed star of one colour, size pixels across.
         */
        @JvmStatic
        fun starDrawable(size: Int, color: Int): ShapeDrawable {
            val path = Path()
            val outer = size / 2f
            val inner = outer * 0.4f
            for (i in 0 until 10) {
                val r = if (i % 2 == 0) outer else inner
                val a = Math.PI / 5 * i - Math.PI / 2
                val x = (outer + r * Math.cos(a)).toFloat()
                val y = (outer + r * Math.sin(a)).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            val drawable = ShapeDrawable(PathShape(path, size.toFloat(), size.toFloat()))
            drawable.paint.color = color
            drawable.intrinsicWidth = size
            drawable.intrinsicHeight = size
            return drawable
        }
    }
}
