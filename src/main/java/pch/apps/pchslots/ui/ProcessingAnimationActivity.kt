/*
 * Plays a full-screen progress sequence and then closes the activity with a result code. onCreate
 * reads the intent extras and hands off to the presenter. playAnimation, the view callback,
 * receives the old and new progress, a message, pending sweeps and a multiplier. It runs a looping
 * loading-line pulse, a 2.5 s progress fill and staggered wave views. When the last wave fades
 * out, the code starts startFullBonusEntriesAnimation if the target is 100; otherwise it passes
 * pendingSweeps to the presenter or finishes with RESULT_OK. The started animators are collected
 * in runningAnimators so the lifecycle methods can pause, resume and cancel them, and finish and
 * onDestroy strip the starburst listeners.
 */
package pch.apps.pchslots.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.databinding.ActivityProcessingAnimationBinding
import pch.apps.pchslots.mvp.presenter.ProcessingAnimationPresenter
import pch.apps.pchslots.mvp.view.ProcessingAnimationView
import pch.apps.pchslots.ui.animation.StarBurstRemixView
import pch.apps.pchslots.ui.base.BaseActivity
import pch.apps.pchslots.utils.cons.Constants

class ProcessingAnimationActivity : BaseActivity<ProcessingAnimationView>(), ProcessingAnimationView {

    /**
     * Assigned in onCreate. finish, onDestroy and the bonus animation all read it, so none of them
     * may run before onCreate has inflated the layout.
     */
    lateinit var binding: ActivityProcessingAnimationBinding

    @Inject
    lateinit var soundPlayer: SoundPlayer

    @Inject
    override lateinit var presenter: ProcessingAnimationPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * Held apart from the other animators so finish() can cancel this infinite pulse directly.
     * Cancelling it fires the end listener that hides all three loading lines.
     */
    private var loadingAnimatorSet: AnimatorSet? = null
    /**
     * List order decides each view's wave variant (index % 4) and its start delay (index * 300
     * ms). The fade of the entry at the last index ends the sequence.
     */
    private var waveViews = listOf<View>()
    /**
     * -1 until playAnimation sets it. A value of exactly 100 makes the wave completion listeners
     * run the full bonus animation instead of finishing.
     */
    private var targetProgress = -1
    private var currentProgress = -1
    /**
     * Handed to presenter.processSweeps when the sequence ends. If it is empty, the activity
     * finishes with RESULT_OK instead.
     */
    private var pendingSweeps: List<Int> = emptyList()
    /**
     * playAnimation, the wave methods and the bonus method append the animators they start here,
     * so onPause, onResume and onDestroy can reach them. onDestroy sets it to null, and every
     * later ?.add then does nothing.
     */
    private var runningAnimators: ArrayList<Animator>? = ArrayList()
    /**
     * Bound to the looper of the thread that constructs the activity. It carries the delayed wave
     * starts, and finish and onDestroy clear it so a queued wave cannot start after teardown.
     */
    private val waveHandler = Handler()

    /**
     * Preloaded in onStart and unloaded in onStop. All three clips are the ones the bonus
     * animation plays through soundPlayer.
     */
    private val soundIds = intArrayOf(
        R.raw.sfx_ui_coin_1,
        R.raw.sfx_ui_bonus_1,
        R.raw.sfx_ui_bonus_2
    )

    companion object {
        const val ZERO = 0
    }

    override fun setComponent(component: ActivityInjectorComponent) {
        component.injectProcessingAnimationActivity(this)
    }

    override fun getViewInstance(): ProcessingAnimationView = this

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProcessingAnimationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Seven views. With the stagger of index * 300 ms, the last one (index 6) starts 1800 ms
        // after the progress fill begins.
        waveViews = listOf(
            binding.waveDiamond,
            binding.waveSquare,
            binding.waveTriangle1,
            binding.waveCircleOutline,
            binding.waveTriangle2,
            binding.waveCircleSolid,
            binding.waveTriangle3
        )

        // The extras choose how the screen starts: mockMultiplier goes to showProgress, and
        // actionName goes to initAnimation, with "" used if the string is null. With neither extra
        // the result is RESULT_CANCELED. finish() does not return, so the colour setup below still
        // runs.
        if (intent.hasExtra("mockMultiplier")) {
            val mockMultiplier = intent.getIntExtra("mockMultiplier", 1)
            presenter.showProgress(mockMultiplier)
        } else if (intent.hasExtra("actionName")) {
            presenter.initAnimation(intent.getStringExtra("actionName") ?: "")
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // The same gold colour is applied to the halo star, both granted-label widgets and the
        // progress mask.
        val color = ContextCompat.getColor(this, R.color.sweeps_main_gold)

        binding.halostarView.setColor(color)

        binding.isdGrantedSum.let {
            it.setColor(color)
            it.setLabelBackground(R.drawable.shape_sweeps_granted_label_ab)
        }

        binding.isdGrantedMultiplier.let {
            it.setColor(color)
            it.setLabelBackground(R.drawable.shape_sweeps_granted_label_ab)
        }

        binding.spvProgress.maskColor = color

    }

    /**
     * Resets the screen for one run and starts it. The multiplier text is built as the number plus
     * "X" (for example 3 becomes "3X") and set on three views. The sum widget shows its base label
     * and icon, and the multiplier widget shows only its second label.
     */
    override fun playAnimation(
        prevProgress: Int,
        newProgress: Int,
        message: String,
        sweeps: List<Int>,
        totalMultiplier: Int
    ) {

        currentProgress = prevProgress
        targetProgress = newProgress
        pendingSweeps = sweeps
        val multiplier = "${totalMultiplier}X"
        binding.halostarView.setMultiplier(multiplier)
        binding.solarBeamView.setMultiplier(multiplier)
        binding.spvProgress.setMultiplier(multiplier)
        binding.isdGrantedSum.labelsBinding.let {
            it.baseLabel.visibility = View.VISIBLE
            it.baseIcon.visibility = View.VISIBLE
            it.labelTwo.visibility = View.INVISIBLE
        }
        binding.isdGrantedMultiplier.let {
            it.labelsBinding.baseLabel.visibility = View.INVISIBLE
            it.labelsBinding.baseIcon.visibility = View.INVISIBLE
            it.labelsBinding.labelTwo.visibility = View.VISIBLE
            it.labelsBinding.labelTwo.text = it.resources.getString(
                pch.apps.libraries.ui.R.string.processing_animation_sweeps_granted_multiplier,
                totalMultiplier
            )
        }
        binding.tvProgressExplanation.text =
            resources.getString(R.string.processing_animation_progress_explanation, totalMultiplier)

        // Chooses the counter colour from the previous progress. For example, 22 or more gives
        // gold, while 21 gives slider_default.
        if(prevProgress >= 22){
            val color = ContextCompat.getColor(this, R.color.sweeps_main_gold)
            binding.spvProgress.setProgressCounterColor(color)
        }
        else{
            val color = ContextCompat.getColor(this, R.color.slider_default)
            binding.spvProgress.setProgressCounterColor(color)
        }



        // The progress view shows the starting value straight away. The visible fill from
        // prevProgress to newProgress runs later on pbProgress.
        binding.spvProgress.setProgress(currentProgress)
        binding.tvActionName.text = message

        // Six alpha keyframes split the cycle into five equal fractions. This line reaches full
        // alpha in the first fraction, the second line in the third fraction and the third line in
        // the fourth, so the lines light up in order. All three snap back to 0 when the cycle
        // restarts.
        val loopingAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.imgLoadingLine, View.ALPHA, 0f, 1f, 1f, 1f, 1f,1f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.imgLoadingLine.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        val fadeInAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.imgLoadingLine2, View.ALPHA, 0f, 0f, 0f, 1f, 1f,1f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.imgLoadingLine2.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        val fadeOutAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.imgLoadingLine3, View.ALPHA, 0f, 0f, 0f, 0f, 1f,1f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.imgLoadingLine3.visibility = View.VISIBLE
                }

                // Because the repeat count is infinite, this end callback fires only when the set
                // is cancelled. finish() does that, and this hides all three lines.
                override fun onAnimationEnd(animation: Animator) {
                    binding.imgLoadingLine.visibility = View.INVISIBLE
                    binding.imgLoadingLine2.visibility = View.INVISIBLE
                    binding.imgLoadingLine3.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // When the set starts, it applies its 600 ms duration and AccelerateInterpolator to all
        // three children, replacing their own settings.
        loadingAnimatorSet = AnimatorSet()
        loadingAnimatorSet!!.duration = 600L
        loadingAnimatorSet!!.interpolator = AccelerateInterpolator()
        loadingAnimatorSet!!.playTogether(loopingAnimator, fadeInAnimator, fadeOutAnimator)
        runningAnimators?.add(loadingAnimatorSet as Animator)
        loadingAnimatorSet?.start()

        // Drives the ProgressBar's "progress" property through its setProgress(int) setter. For
        // example, 40 to 60 takes 2500 ms at a linear rate.
        val progressAnimator = ObjectAnimator.ofInt(binding.pbProgress, "progress", prevProgress, newProgress).apply {
            duration = 2500L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Moves the flash fraction from its current value to newProgress over the same
                    // 2500 ms as the fill. invalidate() is needed so the custom view redraws on
                    // every frame.
                    val animator = ValueAnimator.ofFloat(binding.spvProgress.flashFraction, newProgress.toFloat())
                    animator.addUpdateListener { valueAnimator ->
                        binding.spvProgress.flashFraction = valueAnimator.animatedValue as Float
                        binding.spvProgress.invalidate()
                    }
                    animator.duration = 2500L
                    animator.interpolator = LinearInterpolator()
                    runningAnimators?.add(animator)
                    animator.start()
                    // The waves are posted from the fill's start callback, so they begin together
                    // with the fill. Their delays are 0, 300, 600 … 1800 ms.
                    for ((i, waveView) in waveViews.withIndex()) {
                        // alternate direction and length of the wave between the views
                        waveHandler.postDelayed({
                            // With seven views the variants run left, right, left-short,
                            // right-short, left, right, left-short. This means index 6 is a short
                            // left wave.
                            when (i % 4) {
                                0 -> animateWaveLeft(i, waveView)
                                1 -> animateWaveRight(i, waveView)
                                2 -> animateWaveLeftShort(i, waveView)
                                else -> animateWaveRightShort(i, waveView)
                            }
                        },
                            (i * 300).toLong()
                        )
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        runningAnimators?.add(progressAnimator)
        progressAnimator.start()
    }

    /**
     * Reports RESULT_CANCELED, where stopAnimation reports RESULT_OK; both close the screen at
     * once.
     */
    override fun startAnimation() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun stopAnimation() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The empty body swallows the back press, so back cannot leave the screen in the middle of the
     * sequence.
     */
    override fun onBackPressed() {
    }

    override fun showMessageResource(errorId: Int) {
        // Dismissing the error dialog by any means closes the screen with RESULT_CANCELED.
        val dialog = BasicDialogFactory.createAlertDialog(this, resourceHandler.getErrorMessage(errorId))
        dialog.setOnDismissListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        dialog.show()
    }

    override fun showActionPrompt(errorId: Int, optionLabel: String, callback: () -> Unit) {
        // Uses the wifi icon only for the network error code and the alert icon for any other
        // code.
        val dialogIcon =
            if (errorId == Constants.ERRORS.NETWORK_ERROR.value) R.drawable.drawable_icon_wifi else R.drawable.drawable_icon_alert_circle
        BasicDialogFactory.createBasicDialog(this, resourceHandler.getErrorMessage(errorId), dialogIcon, optionLabel, callback).show()
    }

    /**
     * This screen hosts no fragments, so the method returns null for any tag.
     */
    override fun createFragment(tag: String, bundle: Bundle?): Fragment? = null

    /**
     * Makes the view rise 60 dp and move 40 dp left while it tilts. In the second phase it rises
     * to 120 dp and eases back to 30 dp left while it fades. dp are converted with the screen
     * density, so at 2.0 the first rise is 120 px. Start and end points come from the view's x and
     * y at the moment of the call.
     */
    fun animateWaveLeft(id: Int, waveView: View) {
        //animate wave left
        val dpi = resources.displayMetrics.density
        val animatorSet = AnimatorSet()
        val xAnimator = ObjectAnimator.ofFloat(waveView, View.X, waveView.x, waveView.x - (40 * dpi))
        val yAnimatorUp = ObjectAnimator.ofFloat(waveView, View.Y, waveView.y, waveView.y - (60 * dpi))
        val rotateAnimatorUp = ObjectAnimator.ofFloat(waveView, View.ROTATION, 0f, -20f)
        val xAnimatorLeft = ObjectAnimator.ofFloat(waveView, View.X, waveView.x - (40 * dpi), waveView.x - (30 * dpi))
        val yAnimatorDown = ObjectAnimator.ofFloat(waveView, View.Y, waveView.y - (60 * dpi), waveView.y - (120 * dpi))
        val rotateAnimatorDown = ObjectAnimator.ofFloat(waveView, View.ROTATION, -20f, 20f)
        val alphaAnimator = ObjectAnimator.ofFloat(waveView, View.ALPHA, 1f, 0f)
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the fade of the last view ends the sequence. A target of 100 goes to the
                // bonus animation; otherwise the code sends the sweeps to the presenter or
                // finishes with RESULT_OK. All four variants repeat this check, because which
                // variant gets the last index depends on the list length modulo 4.
                if (id == waveViews.size - 1) {
                    if(targetProgress==100){
                        startFullBonusEntriesAnimation(this@ProcessingAnimationActivity)
                        return
                    }
                    if(pendingSweeps.isNotEmpty()){
                        presenter.processSweeps(pendingSweeps)
                    } else
                    {
                        setResult(Activity.RESULT_OK)
                        finish()

                    }

                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // The first group starts together. The second phase waits for rotateAnimatorDown to end,
        // and the fade is held back by a delay. The set's 500 ms duration is pushed onto its
        // children when it starts.
        animatorSet.play(xAnimator).with(yAnimatorUp).with(rotateAnimatorUp).with(rotateAnimatorDown)
        animatorSet.play(yAnimatorDown).with(xAnimatorLeft).after(rotateAnimatorDown)
        animatorSet.play(alphaAnimator).after(300)
        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        // The view is made visible only when its own wave begins.
        waveView.visibility=View.VISIBLE
        runningAnimators?.add(animatorSet)
        animatorSet.start()

    }

    /**
     * Same two-phase path as animateWaveLeft with smaller offsets. It goes 20 dp left and 40 dp
     * up, then to 10 dp left and 80 dp up.
     */
    fun animateWaveLeftShort(id:Int, waveView: View) {
        //animate wave left
        val dpi = resources.displayMetrics.density
        val animatorSet = AnimatorSet()
        val xAnimator = ObjectAnimator.ofFloat(
            waveView,
            View.X,
            waveView.x,
            waveView.x - (20 * dpi)
        )
        val yAnimatorUp = ObjectAnimator.ofFloat(
            waveView,
            View.Y,
            waveView.y,
            waveView.y - (40 * dpi)
        )
        val rotateAnimatorUp = ObjectAnimator.ofFloat(waveView, View.ROTATION, 0f, -20f)
        val xAnimatorLeft = ObjectAnimator.ofFloat(
            waveView,
            View.X,
            waveView.x - (20 * dpi),
            waveView.x - (10 * dpi)
        )
        val yAnimatorDown = ObjectAnimator.ofFloat(
            waveView,
            View.Y,
            waveView.y - (40 * dpi),
            waveView.y - (80 * dpi)
        )
        val rotateAnimatorDown = ObjectAnimator.ofFloat(waveView, View.ROTATION, -20f, 20f)
        val alphaAnimator = ObjectAnimator.ofFloat(waveView, View.ALPHA, 1f, 0f)
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (id == waveViews.size - 1) {
                    if(targetProgress==100){
                        startFullBonusEntriesAnimation(this@ProcessingAnimationActivity)
                        return
                    }
                    if (pendingSweeps.isNotEmpty()) {
                        presenter.processSweeps(pendingSweeps)
                    } else {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.play(xAnimator).with(yAnimatorUp).with(rotateAnimatorUp).with(rotateAnimatorDown)
        animatorSet.play(yAnimatorDown).with(xAnimatorLeft).after(rotateAnimatorDown)
        animatorSet.play(alphaAnimator).after(300)
        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        waveView.visibility=View.VISIBLE
        runningAnimators?.add(animatorSet)
        animatorSet.start()

    }

    /**
     * Mirror of animateWaveLeft. It goes 40 dp right and 60 dp up, then to 30 dp right and 90 dp
     * up, tilting the other way.
     */
    fun animateWaveRight(id: Int, waveView: View) {
        //animate wave right
        val dpi = resources.displayMetrics.density
        val animatorSet = AnimatorSet()
        val xAnimator = ObjectAnimator.ofFloat(waveView, View.X, waveView.x, waveView.x + (40 * dpi))
        val yAnimatorUp = ObjectAnimator.ofFloat(waveView, View.Y, waveView.y, waveView.y - (60 * dpi))
        val rotateAnimatorUp = ObjectAnimator.ofFloat(waveView, View.ROTATION, 0f, 20f)
        val xAnimatorRight = ObjectAnimator.ofFloat(waveView, View.X, waveView.x + (40 * dpi), waveView.x + (30 * dpi))
        val yAnimatorDown = ObjectAnimator.ofFloat(waveView, View.Y, waveView.y - (60 * dpi), waveView.y - (90 * dpi))
        val rotateAnimatorDown = ObjectAnimator.ofFloat(waveView, View.ROTATION, 20f, -20f)
        val alphaAnimator = ObjectAnimator.ofFloat(waveView, View.ALPHA, 1f, 0f)
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (id == waveViews.size - 1) {
                    if(targetProgress==100){
                        startFullBonusEntriesAnimation(this@ProcessingAnimationActivity)
                        return
                    }
                    if(pendingSweeps.isNotEmpty()){
                        presenter.processSweeps(pendingSweeps)
                    } else
                    {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.play(xAnimator).with(yAnimatorUp).with(rotateAnimatorUp).with(rotateAnimatorDown)
        animatorSet.play(yAnimatorDown).with(xAnimatorRight).after(rotateAnimatorDown)
        animatorSet.play(alphaAnimator).after(300)
        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        waveView.visibility=View.VISIBLE
        runningAnimators?.add(animatorSet)
        animatorSet.start()

    }

    /**
     * Mirror of animateWaveLeftShort. It goes 20 dp right and 40 dp up, then to 10 dp right and 80
     * dp up.
     */
    fun animateWaveRightShort(id: Int, waveView: View) {
        //animate wave right
        val dpi = resources.displayMetrics.density
        val animatorSet = AnimatorSet()
        val xAnimator = ObjectAnimator.ofFloat(waveView, View.X, waveView.x, waveView.x + (20 * dpi))
        val yAnimatorUp = ObjectAnimator.ofFloat(waveView, View.Y, waveView.y, waveView.y - (40 * dpi))
        val rotateAnimatorUp = ObjectAnimator.ofFloat(waveView, View.ROTATION, 0f, 20f)
        val xAnimatorRight = ObjectAnimator.ofFloat(waveView, View.X, waveView.x + (20 * dpi), waveView.x + (10 * dpi))
        val yAnimatorDown = ObjectAnimator.ofFloat(waveView, View.Y, waveView.y - (40 * dpi), waveView.y - (80 * dpi))
        val rotateAnimatorDown = ObjectAnimator.ofFloat(waveView, View.ROTATION, 20f, -20f)
        val alphaAnimator = ObjectAnimator.ofFloat(waveView, View.ALPHA, 1f, 0f)
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (id == waveViews.size - 1) {
                    if(targetProgress==100){
                        startFullBonusEntriesAnimation(this@ProcessingAnimationActivity)
                        return
                    }
                    if(pendingSweeps.isNotEmpty()){
                        presenter.processSweeps(pendingSweeps)
                    } else
                    {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }

                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.play(xAnimator).with(yAnimatorUp).with(rotateAnimatorUp).with(rotateAnimatorDown)
        animatorSet.play(yAnimatorDown).with(xAnimatorRight).after(rotateAnimatorDown)
        animatorSet.play(alphaAnimator).after(300)
        animatorSet.duration = 500
        animatorSet.interpolator = LinearInterpolator()
        waveView.visibility=View.VISIBLE
        runningAnimators?.add(animatorSet)
        animatorSet.start()

    }

    /**
     * Plays the ending used when progress reaches 100. The loading mask shrinks away while the
     * solar beam and halo star grow. The texts slide out left and the explanation slides in from
     * the right. Then the two granted widgets animate, and the second starburst's completion
     * either processes the sweeps or finishes the screen.
     */
    fun startFullBonusEntriesAnimation(context: ProcessingAnimationActivity) {

        val dpi = context.resources.displayMetrics.density

        val animatorSet = AnimatorSet()

        // These scale-to-zero holders are used only by the mask animator below.
        val textAnimSx = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 00f)
        val textAnimSy = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 00f)

        // Slides the loading text 150 dp left of its current x while it fades out over 300 ms.
        val textAnimTx = PropertyValuesHolder.ofFloat(View.X, context!!.binding.llLoadingText!!.x, context!!.binding.llLoadingText!!.x-(150 * dpi))
        val textAnimTy = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 00f)

        val textAnimator = ObjectAnimator.ofPropertyValuesHolder(
            context!!.binding.llLoadingText,
            textAnimTx,
            textAnimTy
        )

        textAnimator.duration = 300

        val textAnimTx2 = PropertyValuesHolder.ofFloat(View.X, context!!.binding.tvActionName!!.x, context!!.binding.tvActionName!!.x-(150 * dpi))
        val textAnimTy2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 00f)


        val textAnimator2 = ObjectAnimator.ofPropertyValuesHolder(
            context!!.binding.tvActionName,
            textAnimTx2,
            textAnimTy2,
        )


        // Brings the explanation in from 150 dp right of its current x back to that x. It becomes
        // visible only when this animator starts.
        val textAnimator3 = ObjectAnimator.ofFloat(
            context!!.binding.tvProgressExplanation,
            View.X,
            context!!.binding.tvProgressExplanation!!.x+(150 * dpi),
            context!!.binding.tvProgressExplanation!!.x
        )
        textAnimator3.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {
                context!!.binding.tvProgressExplanation!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        textAnimator3.duration = 300

        // Shrinks the mask to nothing in 200 ms. At its start the code hides the progress counter,
        // plays the coin sound, queues bonus_1 418 ms later and fires the first starburst. At its
        // end the mask is hidden.
        val textAnimator_MP = ObjectAnimator.ofPropertyValuesHolder(
            context!!.binding.rlLoadMask,
            textAnimSx,
            textAnimSy
        ).apply {
            duration = 200

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    context!!.binding.spvProgress.contentBinding.progressCounter.visibility = View.INVISIBLE

                    val hr = Handler()
                    hr.post(
                        context.soundPlayer.createRunnable(1.0f, R.raw.sfx_ui_coin_1)
                    )

                    hr.postDelayed(
                        context.soundPlayer.createRunnable(1.0f, R.raw.sfx_ui_bonus_1),
                        418
                    )
                    context.binding.starBurstFirst.startStarburst()
                }

                override fun onAnimationEnd(animation: Animator) {
                    context!!.binding.rlLoadMask.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }



        // Grows the solar beam from 0 to 1.2 scale. Because it is played with the mask animator,
        // the two start together. It is set to GONE as soon as it ends.
        val textAnimator_GR1 = ObjectAnimator.ofPropertyValuesHolder(
            context!!.binding.solarBeamView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.2f)
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    context!!.binding.solarBeamView!!.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    context!!.binding.solarBeamView!!.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Grows the halo star from 0 to 1.3 scale, starting 50 ms into the set. Like the beam, it
        // is removed from layout when it ends.
        val textAnimator_GR2 = ObjectAnimator.ofPropertyValuesHolder(
            context!!.binding.halostarView,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.3f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.3f)
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    context!!.binding.halostarView!!.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    context!!.binding.halostarView!!.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }



        // This entry animator comes from the widget itself and is scheduled to start when the mask
        // animator ends.
        val anim1 = context!!.binding.isdGrantedSum.createEntry1Animator()


        // Offset in dp chosen by smallest screen width: 110 from 720 dp up, 82.5 from 600 dp up,
        // and 55 otherwise. For example, sw600 at density 2.0 moves the label 165 px.
        val finalOffset =
            if (context.resources.configuration.smallestScreenWidthDp >= 720)
                110.0f
            else if (context.resources.configuration.smallestScreenWidthDp >= 600)
                82.5f
            else
                55f


        // Equal X and Y offsets move the sum label diagonally up and to the left.
        val translateX_Label = PropertyValuesHolder.ofFloat(
            View.X,
            context.binding!!.isdGrantedSum.x,
            context.binding!!.isdGrantedSum.x - (finalOffset * dpi)
        )

        val translateY_Label = PropertyValuesHolder.ofFloat(
            View.Y,
            context.binding!!.isdGrantedSum.y,
            context.binding!!.isdGrantedSum.y - (finalOffset * dpi)
        )

        val tl = ObjectAnimator.ofPropertyValuesHolder(
            context.binding!!.isdGrantedSum,
            translateX_Label,
            translateY_Label
        )

        tl.interpolator = DecelerateInterpolator()
        tl.duration = 200


        // This listener is added to the animator the widget already exposes, so any listeners it
        // already has stay in place.
        val tl_2 = context.binding!!.isdGrantedMultiplier.entry2Animator


        tl_2.addListener(object : Animator.AnimatorListener {
            // Shows the multiplier widget, plays bonus_2 at once and bonus_1 311 ms later, then
            // starts the second starburst with a completion listener.
            override fun onAnimationStart(animation: Animator) {
                context.binding.isdGrantedMultiplier.visibility = View.VISIBLE
                val hr = Handler()
                hr.post(
                    context.soundPlayer.createRunnable(1.0f, R.raw.sfx_ui_bonus_2)
                )

                hr.postDelayed(
                    context.soundPlayer.createRunnable(1.0f, R.raw.sfx_ui_bonus_1),
                    311
                )

                // When the second starburst completes, it sends non-empty sweeps to the presenter.
                // Otherwise it waits 500 ms before finishing with RESULT_OK.
                val listener = object : StarBurstRemixView.StarburstCompleteListener {
                    override fun onStarburstComplete() {
                        if (context.pendingSweeps.isNotEmpty()) {
                            context.presenter.processSweeps(context.pendingSweeps)
                        } else {
                            val handler = Handler()
                            handler.postDelayed(object : Runnable {
                                override fun run() {
                                    context.setResult(Activity.RESULT_OK)
                                    context.finish()
                                    handler.removeCallbacksAndMessages(null)
                                }
                            }, 500)
                        }
                    }
                }

                context.binding.starBurstSecond.completeListener = listener
                context.binding.starBurstSecond.startStarburst()

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })




        // Schedules the set. The mask and solar beam start at 0, the halo at +50 ms and the
        // loading text at 0. The action name starts at +100 ms, and anim1 starts after the mask.
        // The sum label, the multiplier entry and the explanation each wait 1000 ms.
        animatorSet.play(textAnimator_MP)
        animatorSet.play(textAnimator_GR2).after(50)
        animatorSet.play(textAnimator_GR1).with(textAnimator_MP)
        animatorSet.play(textAnimator)// at same time
        animatorSet.play(textAnimator2).after(100)
        animatorSet.play(anim1).after(textAnimator_MP)
        animatorSet.play(tl).after(1000)
        animatorSet.play(tl_2).after(1000)
        animatorSet.play(textAnimator3).after(1000)
        // No set duration is given, so each child keeps its own length. The linear interpolator,
        // however, is applied to every child.
        animatorSet.interpolator = LinearInterpolator()
        runningAnimators?.add(animatorSet)
        animatorSet.start()

    }

    override fun onPause() {
        // Turns sound off before pausing it. Both starburst sets are paused only if they have
        // started.
        soundPlayer.setEnabled(false)
        soundPlayer!!.pause()
        if (binding.starBurstSecond!!.animatorSet != null && binding.starBurstSecond!!.animatorSet.isStarted) {
            binding.starBurstSecond!!.animatorSet.pause()
        }
        if (binding.starBurstFirst!!.animatorSet != null && binding.starBurstFirst!!.animatorSet.isStarted) {
            binding.starBurstFirst!!.animatorSet.pause()
        }

        // Keeps only the animators that have started, which also drops finished ones so the list
        // does not keep growing across runs. The survivors are then paused.
        runningAnimators = ArrayList(
            runningAnimators?.filter { animator ->
                animator.isStarted
            } as ArrayList<Animator>
        )
        for (each in runningAnimators!!) {
            each.pause()
        }



        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restores sound and resumes everything that was paused. Calling resume on an animator
        // that is not paused has no effect.
        soundPlayer!!.setEnabled(true)
        soundPlayer!!.resume()

        if (binding.starBurstSecond!!.animatorSet != null) {
            binding.starBurstSecond!!.animatorSet.resume()
        }
        if (binding.starBurstFirst!!.animatorSet != null) {
            binding.starBurstFirst!!.animatorSet.resume()
        }

        if (runningAnimators != null) {
            for (each in runningAnimators!!) {
                each.resume()
            }
        }

    }

    override fun onDestroy() {
        // Clears the completion listener and strips the child listeners before cancelling, so
        // cancelling a starburst triggers no callback into this activity.
        binding.starBurstSecond.completeListener = null
        if (binding.starBurstSecond.animatorSet != null) {
            for (child in binding.starBurstSecond!!.animatorSet!!.childAnimations) {
                child.removeAllListeners()
            }
            binding.starBurstSecond!!.animatorSet!!.childAnimations.clear()
            binding.starBurstSecond!!.animatorSet!!.cancel()
        }
        binding.starBurstFirst.completeListener = null
        if (binding.starBurstFirst.animatorSet != null) {
            for (child in binding.starBurstFirst!!.animatorSet!!.childAnimations) {
                child.removeAllListeners()
            }
            binding.starBurstFirst!!.animatorSet!!.childAnimations.clear()
            binding.starBurstFirst!!.animatorSet!!.cancel()
        }
        // Drops any queued wave starts, then cancels every tracked animator. Setting the list to
        // null makes the later ?. adds do nothing.
        waveHandler.removeCallbacksAndMessages(null)
        runningAnimators?.forEach {
            it.cancel()
        }
        runningAnimators = null
        super.onDestroy()
    }

    override fun finish() {
        // Cancelling the infinite loading set fires its end listener, which hides the loading
        // lines before the screen closes.
        loadingAnimatorSet?.cancel()
        loadingAnimatorSet = null
        // Removes the pending wave posts and strips the starburst listeners, so no wave or
        // starburst completion can call the presenter or finish again. The animators in
        // runningAnimators are left for onDestroy to cancel.
        waveHandler.removeCallbacksAndMessages(null)
        binding.starBurstSecond.let {
            val childAnimations = it.animatorSet.childAnimations
            for (child in childAnimations) {
                child.removeAllListeners()
            }
            childAnimations.clear()
            it.completeListener = null
        }
        binding.starBurstFirst.let {
            val childAnimations = it.animatorSet.childAnimations
            for (child in childAnimations) {
                child.removeAllListeners()
            }
            childAnimations.clear()
            it.completeListener = null
        }
        super.finish()
    }

    override fun onStart() {
        super.onStart()
        // Sounds are loaded on each start and unloaded on each stop, so playback only works
        // between onStart and onStop.
        soundPlayer.preload(soundIds)
    }

    override fun onStop() {
        soundPlayer.unloadSounds(*soundIds)
        super.onStop()
    }
}
