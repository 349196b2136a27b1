/*
 * Hosts the slot machine screen: it inflates a layout holding the reels container and score panel,
 * links them, and forwards lifecycle calls to every registered child through a lazily created
 * composite. setUpMachine reads view sizes, so it needs a completed layout. It also dereferences
 * the score animator and analytics listener with !!, so their setters must run first. It loads the
 * sprite sheet into a target built by the reels container and adds a full-size cascade overlay.
 * The reels container gets this view as its pay-line manager, which shows score numbers and
 * staggered pay-line animations before the score panel takes the spin back.
 */
package pch.apps.pchslots.ui.slot_machine

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.base.LifeCycleViewComposite
import pch.apps.libraries.ui.utils.AnimateUtils
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.SlotMachineViewBinding
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.view.slot_machine.ScoreAnimatorManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FrameDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition
import pch.apps.pchslots.ui.animation.AnimationFinishListener
import pch.apps.pchslots.ui.slot_machine.paylines.PayLinesAnimation
import pch.apps.pchslots.ui.slot_machine.paylines.ScoreNumbersAnimation
import pch.apps.pchslots.ui.slot_machine.sprite.BlueCascadeSprite
import pch.apps.pchslots.ui.slot_machine.sprite.SlotMachineSprite

import timber.log.Timber

class SlotMachineView : RelativeLayout, LifeCycleView, CascadeAnimatorManager, PayLineManager {

    lateinit var binding: SlotMachineViewBinding
    /**
     * Created on the first addLifeCycleView call and set to null in onDestroy; a later
     * addLifeCycleView would start a fresh, empty composite.
     */
    private var lifeCycleComposite: LifeCycleViewComposite? = null

    private var scoreAnimatorManager: ScoreAnimatorManager? = null

    private var analyticsListener: AnalyticsListener? = null
    private var scoreNumbersAnimation: ScoreNumbersAnimation? = null
    /**
     * Holds only the last animation of the current pay-line batch; it is cleared when that
     * animation finishes or in onStop.
     */
    var payLinesAnimation: PayLinesAnimation? = null

    private var cascadeSprite: BlueCascadeSprite? = null
    var soundPlayer: SoundPlayer? = null

    // Work posted to this view (AnimateUtils.runDelayed) queues here, not on the window's shared
    // handler, so onStop drops only this view's own work, attached or not.
    private val viewHandler = Handler(Looper.getMainLooper())

    /**
     * Returning the private handler means code that reaches this view's handler gets viewHandler,
     * which onStop empties with removeCallbacksAndMessages(null).
     */
    override fun getHandler(): Handler = viewHandler

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        // Inflated with attachToRoot false, so v is the layout root itself; it is added by hand
        // and the binding is bound to it.
        val v: View = LayoutInflater.from(context).inflate(R.layout.slot_machine_view, this, false)
        this.addView(v)

        binding = SlotMachineViewBinding.bind(v)

        // Registering the reels container and score panel here means they get every later pause,
        // resume, stop and destroy call. The score panel also receives the reels container and
        // uses the left sprite as its curtain.
        addLifeCycleView(binding.rlReelsContainer)
        addLifeCycleView(binding.scorePanel)
        binding.scorePanel.setSlotMachineReelsView(binding.rlReelsContainer!!)
        binding.rlReelsContainer!!.setPayLineManager(this)
        binding.scorePanel.curtain = binding.leftSprite
    }

    val ivMachineBg: ImageView
        get() = binding.ivMachineBg
    val ivMachineFrame: ImageView
        get() = binding.ivMachineFrame
    val leftSprite: SlotMachineSprite
        get() = binding.leftSprite
    val rightSprite: SlotMachineSprite
        get() = binding.rightSprite
    val ivSlotHeader: ImageView
        get() = binding.ivSlotHeader


    /**
     * A null child throws at the !! rather than being skipped.
     */
    private fun addLifeCycleView(lifeCycleView: LifeCycleView?) {
        if (lifeCycleComposite == null) {
            lifeCycleComposite = LifeCycleViewComposite()
        }

        lifeCycleComposite?.addChild(lifeCycleView!!)
    }

    fun setUpMachine(
        spriteSheetPath: String,
        reelDefinitions: List<ReelDefinition>,
        hmFrameDefinitions: HashMap<String, FrameDefinition>,
        spriteImageNames: List<String>,
        reelColor1: String,
        reelColor2: String,
        reelColor3: String,
        payTable: List<PayTableBaseItem>
    ) {
        // These widths and heights are zero until layout has run, so calling setUpMachine earlier
        // hands zero sizes to the reels target and cascade sprite.
        val frameWidth: Int = binding.ivMachineFrame.getWidth()
        val frameHeight: Int = binding.ivMachineFrame.getHeight()
        val screenSize = Point(frameWidth, frameHeight)
        val machineBackgroundWidth: Int = binding.ivMachineBg.getWidth()
        val machineBackgroundHeight: Int = binding.ivMachineBg.getHeight()
        val machineBackgroundSize = Point(machineBackgroundWidth, machineBackgroundHeight)
        // The three reel colors go, in order, to the highlight, pay-line highlight and frame
        // pay-line highlight of the reels container.
        binding.rlReelsContainer!!.setHighlightColor(reelColor1)
        binding.rlReelsContainer!!.setPayLineHighlightColor(reelColor2)
        binding.rlReelsContainer!!.setFramePayLineHighlightColor(reelColor3)

        val spriteFile = File(spriteSheetPath)
        binding.rlReelsContainer!!.setScreenResources(spriteImageNames)
        val target = binding.rlReelsContainer!!.getTarget(
            reelDefinitions,
            screenSize, hmFrameDefinitions, machineBackgroundSize
        )

        // the view keeps a strong reference to the Picasso target
        binding.rlReelsContainer!!.tag = target

        // Picasso decodes the sprite sheet asynchronously and hands the bitmap to the target,
        // which the tag above keeps reachable until then.
        Picasso.get().load(spriteFile).into(target)

        binding.scorePanel!!.setPayTable(payTable)
        // Each !! throws if setScoreAnimatorManager or setAnalyticsManager was not called before
        // setUpMachine.
        binding.scorePanel!!.setScoreAnimatorManager(scoreAnimatorManager!!)
        binding.scorePanel!!.setAnalyticsManager(analyticsListener!!)

        // The cascade overlay is sized to this whole view, not to the machine frame.
        val cascadeSpriteWidth: Int = getWidth()
        val cascadeSpriteHeight: Int = getHeight()
        val screenSizeCascade = Point(cascadeSpriteWidth, cascadeSpriteHeight)

        cascadeSprite = BlueCascadeSprite(context, screenSizeCascade, soundPlayer)
        addLifeCycleView(cascadeSprite)
        val onFinishListener: BlueCascadeSprite.OnFinishListener =
            object : BlueCascadeSprite.OnFinishListener {
                // When the cascade finishes, the score is reset and the sprite is hidden by alpha.
                // It stays in the hierarchy and in the composite.
                override fun onFinish() {
                    Timber.d("getCascadeSprite done")
                    scoreAnimatorManager!!.resetScore()
                    if (cascadeSprite != null) {
                        cascadeSprite!!.setAlpha(0f)
                    }
                }
            }

        if (cascadeSprite != null) {
            cascadeSprite!!.setOnFinishListener(onFinishListener)
            cascadeSprite!!.spriteName = "SLOTS_CASCADE_SPRITE"
            cascadeSprite!!.setUpSource(blueCascadeResources)
            val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            cascadeSprite!!.setLayoutParams(params)
            // Starts invisible; only alpha changes show or hide it.
            cascadeSprite!!.setAlpha(0f)
        }

        // Added last, so it draws above the inflated layout.
        this.addView(cascadeSprite)
    }

    /**
     * Builds 87 frame entries by asking the score manager for keys "cascade1" to "cascade87"; a
     * key with no result adds 0 in its place.
     */
    private val blueCascadeResources: MutableList<Int>
        get() {
            val resources: MutableList<Int> = ArrayList<Int>()
            for (i in 1..87) {
                resources.add(scoreAnimatorManager!!.scoreFor("cascade" + i) ?: 0)
            }
            return resources
        }

    fun setAnalyticsManager(analyticsManager: AnalyticsListener) {
        analyticsListener = analyticsManager
    }

    fun setSpinEventListener(listener: SlotMachineScorePanelView.SpinEventListener?) {
        binding.scorePanel!!.spinEventListener = listener
    }

    fun setSpinActionListener(spinActionListener: SlotMachineScorePanelView.SpinActionListener) {
        binding.scorePanel!!.setSpinActionListener(spinActionListener)
    }

    fun setScoreAnimatorManager(scoreAnimatorManager: ScoreAnimatorManager) {
        this.scoreAnimatorManager = scoreAnimatorManager
    }

    /**
     * A nonzero win is added to the score panel 300 ms later; a zero win ends the spin at once
     * through onFinished. For example, updateWin(50) schedules addWin(50), while updateWin(0)
     * calls onFinished directly.
     */
    fun updateWin(coins: Int) {
        if (binding.scorePanel != null) {
            if (coins != ZERO) {
                AnimateUtils.runDelayed(
                    binding.scorePanel,
                    Runnable { binding.scorePanel!!.addWin(coins) },
                    300
                )
            } else {
                binding.scorePanel!!.onFinished()
            }
        }
    }

    /**
     * Children are destroyed and then dropped, and both managers are set to null. After this,
     * setUpMachine, showScoreNumbers or a cascade finish would throw at their !! dereferences.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        if (lifeCycleComposite != null) {
            lifeCycleComposite!!.onDestroy()
            lifeCycleComposite!!.clearChildren()
            lifeCycleComposite = null
        }
        scoreAnimatorManager = null
        analyticsListener = null
    }

    override fun onStarted() {}
    override fun onPause() {
        if (lifeCycleComposite != null) {
            lifeCycleComposite!!.onPause()
        }
    }

    override fun onResume() {
        if (lifeCycleComposite != null) {
            lifeCycleComposite!!.onResume()
        }
    }

    /**
     * Stops children, drops all callbacks still queued on viewHandler, and clears the last
     * pay-line reference.
     */
    override fun onStop() {
        Timber.d("onStop")
        if (lifeCycleComposite != null) {
            lifeCycleComposite!!.onStop()
        }
        handler.removeCallbacksAndMessages(null)
        payLinesAnimation = null
    }

    fun setReelBlurResources(resources: List<String>) {
        if (binding.rlReelsContainer != null) {
            binding.rlReelsContainer!!.setReelBlurResources(resources)
        }
    }

    /**
     * Passed to the score panel in setUpMachine.
     */
    interface AnalyticsListener {
        fun onSpinStarted2()
        fun logUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType)
        fun onWinShown()
    }

    /**
     * Needs a non-null score from the score animator manager; the !! throws otherwise.
     */
    override fun showScoreNumbers() {
        val score: Int = scoreAnimatorManager!!.score!!

        // Only the previous overlay's lifecycle registration is removed here; its view is removed
        // by its own finish listener or by the last pay-line animation.
        if (scoreNumbersAnimation != null && lifeCycleComposite != null) {
            lifeCycleComposite!!.removeChild(scoreNumbersAnimation)
        }
        val numbersAnimation = ScoreNumbersAnimation(context, Point(getWidth(), getHeight()), score)
        scoreNumbersAnimation = numbersAnimation
        numbersAnimation.getScoreNumbersAnimation()
        scoreNumbersAnimation?.addFinishListener(object : AnimationFinishListener() {
            override fun onAnimationFinished() {
                removeView(scoreNumbersAnimation)
            }
        })
        addView(scoreNumbersAnimation)
        addLifeCycleView(scoreNumbersAnimation)

        // The curtain switch starts 275 ms after the numbers overlay is added.
        AnimateUtils.runDelayed(
            this,
            Runnable { binding.scorePanel!!.getSprite()?.switchCurtainFromBottomToTop(score) },
            275
        )
    }

    /**
     * Builds one animation per pay line, each started 2250 ms after the previous one. Three lines
     * start at 0, 2250 and 4500 ms. Each animation removes itself from the pay-line container when
     * it finishes. Only the last one is registered in the composite, and its finish hands the spin
     * back through manageSpin and removes the score numbers overlay.
     */
    override fun getPayLinesAnimation() {
        // With no manager or no pay lines it returns without finishing the spin.
        val payLines = scoreAnimatorManager?.payLines ?: return
        // A spin without winning lines is over once the reels stop.
        if (payLines.isEmpty()) {
            binding.scorePanel.onFinished()
            return
        }
        for ((i, payLine) in payLines.withIndex()) {
            val animation = PayLinesAnimation(context, soundPlayer)
            animation.addFinishListener(object : AnimationFinishListener() {
                override fun onAnimationFinished() {
                    Timber.d("getPayLinesAnimation: Animation finished!")
                    if (animation.isLast) {
                        val p = payLinesAnimation
                        lifeCycleComposite?.removeChild(p)
                        payLinesAnimation = null
                        binding.scorePanel!!.manageSpin()
                        lifeCycleComposite?.removeChild(scoreNumbersAnimation)
                        removeView(scoreNumbersAnimation)
                        scoreNumbersAnimation = null
                    }
                    binding.rlPayLinesContainer!!.removeView(animation)
                }
            })
            val delay: Long = 2250L * i
            if (i == scoreAnimatorManager!!.payLines!!.size - 1) {
                // A last animation left from an earlier batch is unregistered before this one
                // replaces it.
                payLinesAnimation?.let { lifeCycleComposite?.removeChild(it) }
                payLinesAnimation = animation
                addLifeCycleView(animation)
                animation.setIsLast(true)
            }
            AnimateUtils.runDelayed(
                this,
                Runnable {
                    // The animation joins the container only when its delay fires, so cleared
                    // callbacks mean it is never added or started.
                    binding.rlPayLinesContainer!!.addView(animation)
                    val reels = binding.rlReelsContainer
                    animation.setUp(reels, this, payLine.rows.orEmpty(), reels.getPayLineHighlightColor() ?: "")
                    // Playback waits until its sounds are ready, so the visible start can come
                    // later than the delay.
                    animation.startWhenSoundsReady()
                },
                delay
            )
        }
    }

    companion object {
        /**
         * Used by updateWin to tell a zero win from a real one.
         */
        private const val ZERO = 0
    }

    /**
     * Nine entries, with sfx_hud_pointer_3 listed twice, so there are eight distinct sounds.
     */
    fun getSoundResourceList(): IntArray {
        return intArrayOf(
            R.raw.sfx_hud_pointre_2,
            R.raw.sfx_win_panel_unveiling,
            R.raw.sfx_symbol_lottery_million_2,
            R.raw.sfx_idle_layer_2,
            R.raw.sfx_hud_pointer,
            R.raw.sfx_hud_pointer_3,
            R.raw.sfx_hud_pointer_3,
            R.raw.sfx_hud_pointer_4,
            R.raw.sfx_hud_pointer_5
        )
    }
}
