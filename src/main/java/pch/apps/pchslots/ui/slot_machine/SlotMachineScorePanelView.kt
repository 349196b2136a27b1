/*
 * Runs the slot machine's score panel: score and spin-counter text, the spin button's three
 * states, the info popups and a backdrop image blurred once at construction. handleSpinEvent and
 * startAutoSpin move spinState between NORMAL, SPINNING and AUTO_SPIN, start the reels with
 * staggered tasks and tell the listeners. Later, manageSpin hands a ManageSpinFunction to the
 * score animator, which resets the panel or keeps auto spin going. Popup listeners are made in
 * onStarted and dropped with the popups in onStop. onDestroy recycles the blurred bitmap.
 */
package pch.apps.pchslots.ui.slot_machine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import app.scorepanel.ScorePanelClickListener
import app.scorepanel.ScorePanelLongClickListener
import app.scorepanel.ScorePanelRunnable

import dalleto.ReelAnimationTask
import dalleto.ReelStartTask

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.AnimateUtils
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.SlotMachineScorePanelBinding
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.view.slot_machine.ScoreAnimatorManager
import pch.apps.pchslots.ui.slot_machine.popup.HowToPlayInfoPopUp
import pch.apps.pchslots.ui.slot_machine.popup.PaylinesSlotMachineInfoPopUp
import pch.apps.pchslots.ui.slot_machine.popup.paytable.PayTableItem
import pch.apps.pchslots.ui.slot_machine.popup.paytable.PayTableSlotMachineInfoPopUp
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView
import pch.apps.pchslots.ui.slot_machine.sprite.SlotMachineSprite

import timber.log.Timber

/**
 * Inflates its layout with itself as the parent, so the panel's buttons and texts are its own
 * children.
 */
class SlotMachineScorePanelView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0), LifeCycleView {

    /**
     * Kind of press passed to handleSpinEvent; LONG_CLICK only matters in NORMAL state, where it
     * starts auto spin.
     */
    enum class Event {
        LONG_CLICK, SINGLE_CLICK
    }

    /**
     * Assigned in init right after the layout is inflated, so no property initializer placed
     * before init may read it.
     */
    internal val binding: SlotMachineScorePanelBinding

    interface SoundButtonListener {
        fun onSoundButtonClicked()
    }

    /**
     * Both callbacks fire from startReelSpin at the start of every spin, single or auto, with
     * onSpinAnimationStart first.
     */
    interface SpinActionListener {
        fun onSpinAnimationStart()
        fun onSpinRequested()
    }

    /**
     * onSpinStarted fires for every reel spin; onSpinFinished fires only when ManageSpinFunction
     * ends a single spin with a NORMAL outcome.
     */
    interface SpinEventListener {
        fun onSpinStarted()
        fun onSpinFinished()
        fun canSpin(): Boolean
    }

    /**
     * Running total that already includes any win still counting up on screen, because addWin
     * raises it before the text catches up.
     */
    internal var score = 0

    var soundButtonListener: SoundButtonListener? = null
    var spinEventListener: SpinEventListener? = null
    private var spinActionListener: SpinActionListener? = null

    private var reelContainer: ReelContainerView? = null
    var soundPlayer: SoundPlayer? = null

    /**
     * Set by setPayTable and read by showPayTable, which needs at least one entry.
     */
    private var payTable: List<PayTableBaseItem>? = null

    private var scoreAnimatorManager: ScoreAnimatorManager? = null
    /**
     * Receives win-shown, tap and auto-spin-start events; nulled in onDestroy.
     */
    internal var analyticsListener: SlotMachineView.AnalyticsListener? = null

    /**
     * Created on first use, shared with the popup listener classes, and dismissed and nulled in
     * onStop.
     */
    internal var paylinesPopup: PaylinesSlotMachineInfoPopUp? = null
    internal var payTablesPopup: PayTableSlotMachineInfoPopUp? = null
    internal var howToPlayInfoPopUp: HowToPlayInfoPopUp? = null

    var label1: String? = null
    var label2: String? = null

    var firstWebDialog: GenericWebViewDialog? = null
    var secondWebDialog: GenericWebViewDialog? = null

    /**
     * The blurred copy made in init, kept so onDestroy can recycle its bitmap.
     */
    private var blurredDrawable: BitmapDrawable? = null

    /**
     * Holds one of the SPIN_STATE_ constants; ManageSpinFunction reads it to choose what happens
     * after a spin.
     */
    internal var spinState = SPIN_STATE_NORMAL

    /**
     * Sets the stored score and its text at once, without the count-up used by addWin.
     */
    fun setInitialScore(score: Int) {
        this.score = score
        binding.valueScore.setText(StringUtils.formatNumber(score))
    }

    /**
     * Only the text is stored; handleSpinEvent parses it back to block spins at 0, so it must stay
     * a plain integer.
     */
    fun setInitialSpinCounter(number: Int) {
        binding.valueCounter.setText(number.toString())
    }

    fun setAnalyticsManager(analyticsListener: SlotMachineView.AnalyticsListener) {
        this.analyticsListener = analyticsListener
    }

    fun setPayTable(payTable: List<PayTableBaseItem>) {
        this.payTable = payTable
    }

    fun setScoreAnimatorManager(scoreAnimatorManager: ScoreAnimatorManager) {
        this.scoreAnimatorManager = scoreAnimatorManager
    }

    fun setSlotMachineReelsView(slotMachineReelsView: ReelContainerView) {
        reelContainer = slotMachineReelsView
    }

    fun setSpinActionListener(spinActionListener: SpinActionListener) {
        this.spinActionListener = spinActionListener
    }

    /**
     * Clears the callbacks and messages queued on this view's handler, closes every popup and web
     * dialog and nulls their listeners; onStarted rebuilds the listeners.
     */
    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        howToPlayInfoPopUp?.dismiss()
        howToPlayListener = null
        howToPlayInfoPopUp = null
        paylinesPopup?.dismiss()
        paylinesPopup = null
        payLinesListener = null
        payTablesPopup?.dismiss()
        payTablesListener = null
        payTablesPopup = null
        firstWebDialog?.destroy()
        firstWebDialog = null
        secondWebDialog?.destroy()
        secondWebDialog = null
    }

    /**
     * Releases what survives a stop; after recycling, the blurred bitmap must not be drawn again.
     */
    override fun onDestroy() {
        scoreAnimatorManager = null
        payTable = null
        blurredDrawable?.bitmap?.recycle()
        blurredDrawable = null
        analyticsListener = null
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    /**
     * Recreates any popup listener that onStop nulled and keeps the ones still present.
     */
    override fun onStarted() {
        if (payLinesListener == null) payLinesListener = PayLinesPopupListener(this)
        if (payTablesListener == null) payTablesListener = PayTablesPopupListener(this)
        if (howToPlayListener == null) howToPlayListener = HowToPlayPopupListener(this)
    }

    /**
     * Inflates the layout, then blurs the info backdrop with a two-pass stack blur (rows, then
     * columns) and gives every button a ScorePanelClickListener with its click type.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.slot_machine_score_panel, this)
        binding = SlotMachineScorePanelBinding.bind(this)
        binding.valueScore.setText("0")
        score = 0
        // The layout's blurInfo image must be a BitmapDrawable, or this cast throws.
        val drawableB: BitmapDrawable = binding.blurInfo.drawable as BitmapDrawable
        val sentBitmap = drawableB.bitmap
        val resources = resources
        // A scale of 1 keeps the source width and height.
        val scale = 1f
        val width = Math.round(sentBitmap.width * scale)
        val height = Math.round(sentBitmap.height * scale)
        val scaledBitmap = Bitmap.createScaledBitmap(sentBitmap, width, height, false)
        // The mutable copy lets setPixels write the result; the config falls back to ARGB_8888
        // when the source reports none.
        val bitmap = scaledBitmap.copy(scaledBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        // Stack blur with a radius of 20 pixels
        val radius = 20

        // wm and hm are the last valid column and row; they clamp the window at the right and
        // bottom edges.
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        // Window length: 41 pixels for radius 20.
        val div = radius + radius + 1
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int
        var x: Int
        var y: Int
        var i: Int
        var p: Int
        var yp: Int
        var yi: Int
        var yw: Int
        var stack: Int
        var stackstart: Int
        val vMin = IntArray(Math.max(w, h))
        // The weights run 1, 2, ..., 21, ..., 2, 1 and add up to divsum squared, 21 * 21 = 441, so
        // divTable turns a weighted channel sum into its average by lookup.
        val divsum = (div + 1) shr 1
        // A fully bright window sums to 255 * 441 = 112455, below the table size 256 * 441 =
        // 112896, so every lookup stays in range.
        val divTable = IntArray(256 * divsum * divsum)
        for (index in divTable.indices) {
            divTable[index] = index / (divsum * divsum)
        }
        // Circular stack of the 41 RGB triples currently inside the window.
        val dv = Array(div) { IntArray(0) }
        for (index in 0 until div) {
            dv[index] = IntArray(3)
        }

        // Horizontal pass: reads the ARGB pixels row by row and writes the blurred channels into
        // r, g and b.
        yw = 0
        yi = 0
        y = 0
        while (y < h) {
            rsum = 0
            gsum = 0
            bsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rinsum = 0
            ginsum = 0
            binsum = 0
            // Seeds the window for x = 0; positions left of the row repeat its first pixel.
            i = -radius
            while (i <= radius) {
                p = pixels[yi + Math.min(wm, Math.max(i, 0))]
                val dvs = dv[i + radius]
                dvs[0] = (p and 0xff0000) shr 16
                dvs[1] = (p and 0x00ff00) shr 8
                dvs[2] = p and 0x0000ff
                // Triangle weight: 21 at the centre, 1 at either end.
                val rbs = radius + 1 - Math.abs(i)
                rsum += dvs[0] * rbs
                gsum += dvs[1] * rbs
                bsum += dvs[2] * rbs
                // outsum holds the centre and the left half, insum the right half; sliding moves
                // entries between them.
                if (i > 0) {
                    rinsum += dvs[0]
                    ginsum += dvs[1]
                    binsum += dvs[2]
                } else {
                    routsum += dvs[0]
                    goutsum += dvs[1]
                    boutsum += dvs[2]
                }
                i++
            }

            stack = radius
            x = 0
            // Each step emits the average, then slides the window one pixel right by adjusting the
            // sums instead of recomputing them.
            while (x < w) {
                r[yi] = divTable[rsum]
                g[yi] = divTable[gsum]
                b[yi] = divTable[bsum]
                // Subtracting the left half lowers the weight of every pixel from the centre
                // leftwards by one.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                // Slot of the oldest entry, which leaves the window; the incoming pixel reuses it.
                stackstart = stack - radius + div
                var dvs = dv[stackstart % div]
                routsum -= dvs[0]
                goutsum -= dvs[1]
                boutsum -= dvs[2]
                // Clamped column of the incoming pixel; it depends only on x, so it is computed on
                // the first row and reused for all others.
                if (y == 0) {
                    vMin[x] = Math.min(x + radius + 1, wm)
                }
                p = pixels[yw + vMin[x]]
                dvs[0] = (p and 0xff0000) shr 16
                dvs[1] = (p and 0x00ff00) shr 8
                dvs[2] = p and 0x0000ff
                rinsum += dvs[0]
                ginsum += dvs[1]
                binsum += dvs[2]
                // Adding the right half raises the weight of every pixel right of centre by one,
                // completing the shift.
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                // The entry that becomes the new centre moves from the right half to the left
                // half.
                stack = (stack + 1) % div
                dvs = dv[stack % div]
                routsum += dvs[0]
                goutsum += dvs[1]
                boutsum += dvs[2]
                rinsum -= dvs[0]
                ginsum -= dvs[1]
                binsum -= dvs[2]
                yi++
                x++
            }
            yw += w
            y++
        }
        // Vertical pass: the same sliding window runs down each column, reading r, g and b and
        // writing back into pixels.
        x = 0
        while (x < w) {
            rsum = 0
            gsum = 0
            bsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rinsum = 0
            ginsum = 0
            binsum = 0
            // yp starts radius rows above the top; max(0, yp) repeats the first row for those
            // positions.
            yp = -radius * w
            i = -radius
            while (i <= radius) {
                yi = Math.max(0, yp) + x
                val sir = dv[i + radius]
                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]
                val rbs = radius + 1 - Math.abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                // The row used at offset i is max(0, min(i, hm)); with h = 10, offsets 0 to 9 read
                // rows 0 to 9 and larger offsets repeat row 9.
                if (i < hm) {
                    yp += w
                }
                ++i
            }
            yi = x
            stack = radius
            y = 0
            while (y < h) {
                // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                pixels[yi] =
                    (-0x1000000 and pixels[yi]) or (divTable[rsum] shl 16) or (divTable[gsum] shl 8) or divTable[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stack - radius + div
                val sir = dv[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                // Row offset of the incoming pixel; it depends only on y, so it is computed for
                // the first column and reused for all others.
                if (x == 0) {
                    vMin[y] = Math.min(y + radius + 1, hm) * w
                }
                p = x + vMin[y]
                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stack = (stack + 1) % div
                val sir1 = dv[stack]
                routsum += sir1[0]
                goutsum += sir1[1]
                boutsum += sir1[2]
                rinsum -= sir1[0]
                ginsum -= sir1[1]
                binsum -= sir1[2]
                yi += w
                y++
            }
            x++
        }
        // Writes the blurred pixels back, with alpha carried through unchanged.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        // Replaces the original image and is kept so onDestroy can recycle it.
        blurredDrawable = BitmapDrawable(resources, bitmap)
        binding.blurInfo.setImageDrawable(blurredDrawable)
        // All buttons share ScorePanelClickListener and are told apart by their CLICK_TYPE_ code;
        // the spin button also takes long clicks.
        binding.btnSpin.setOnClickListener(ScorePanelClickListener(this, CLICK_TYPE_SPIN))
        binding.btnSpin.setOnLongClickListener(ScorePanelLongClickListener(this))
        binding.btnPayTable.setOnClickListener(ScorePanelClickListener(this, CLICK_TYPE_PAY_TABLE))
        binding.btnPayLines.setOnClickListener(ScorePanelClickListener(this, CLICK_TYPE_PAYLINES))
        binding.btnHowToPlay.setOnClickListener(ScorePanelClickListener(this, CLICK_TYPE_HOWTOPLAY))
        binding.btnLabel.setOnClickListener(ScorePanelClickListener(this, CLICK_TYPE_LABEL))
        binding.btnSound.setOnClickListener(ScorePanelClickListener(this, CLICK_TYPE_SOUND))
        // Starts with the single-spin description and the auto-spin long-click action.
        updateSpinAccessibility(false)
    }

    /**
     * Describes the spin button to accessibility services: outside auto spin, the long-click
     * action is labelled as auto spin; during auto spin, a null label and a null command remove
     * that action.
     */
    private fun updateSpinAccessibility(isAutoSpin: Boolean) {
        binding.btnSpin.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        if (!isAutoSpin) {
            binding.btnSpin.contentDescription = context.resources.getString(R.string.spin_button_content_description)
            ViewCompat.replaceAccessibilityAction(binding.btnSpin, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK, context.resources.getString(R.string.autospin_button_cd), null)
        } else {
            binding.btnSpin.contentDescription = context.resources.getString(R.string.auto_spin_button_cd)
            ViewCompat.replaceAccessibilityAction(binding.btnSpin, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK, null, null)
        }
    }

    /**
     * Declared after the init block, so they are initialised only after init has run and init must
     * not use them; onStop nulls them and onStarted recreates them.
     */
    internal var payLinesListener: PayLinesPopupListener? = PayLinesPopupListener(this)
    private var payTablesListener: PayTablesPopupListener? = PayTablesPopupListener(this)
    internal var howToPlayListener: HowToPlayPopupListener? = HowToPlayPopupListener(this)

    /**
     * Rolls the remaining-spins counter to the next number from the score animator; with no
     * animator, or a negative number, nothing changes.
     */
    private fun animateSpinCounter() {
        val nextNumber = scoreAnimatorManager?.nextRemainingSpinNumber ?: -1
        if (nextNumber < 0) {
            return
        }
        // The old number moves to the incoming view, which slides out, while the counter shows the
        // new number sliding in.
        binding.valueCounterIncoming.text = binding.valueCounter.text
        binding.valueCounterIncoming.visibility = View.VISIBLE
        binding.valueCounter.text = nextNumber.toString()
        val animIn = AnimationUtils.loadAnimation(context, R.anim.slot_in)
        animIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Hidden once the new number has landed.
            override fun onAnimationEnd(animation: Animation) {
                binding.valueCounterIncoming.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
        val animOut = AnimationUtils.loadAnimation(context, R.anim.slot_out)
        binding.valueCounter.startAnimation(animIn)
        binding.valueCounterIncoming.startAnimation(animOut)
    }

    /**
     * Routes a spin-button press by state: in NORMAL a tap starts one spin and a long press starts
     * auto spin, in AUTO_SPIN any press ends auto spin after the current spin, and in SPINNING
     * presses are ignored. The counter text must parse as an integer, or parseInt throws.
     */
    fun handleSpinEvent(spinEvent: Event) {
        //avoid changing the state if the counter is 0
        if (Integer.parseInt(binding.valueCounter.text.toString()) == 0) {
            Timber.d("changeState countr is ZERO!")
            return
        }
        val isNormal = spinState == SPIN_STATE_NORMAL
        val btn = binding.btnSpin
        when {
            isNormal -> {
                when (spinEvent) {
                    Event.SINGLE_CLICK -> {
                        // The next line throws when soundPlayer was never set.
                        spinState = SPIN_STATE_SPINNING
                        (soundPlayer ?: throw RuntimeException("Sound player not set!")).playOnce(R.raw.spin_button_press)
                        btn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_spin_button_spin))
                        // Hidden from accessibility while spinning; resetToNormalState restores
                        // it.
                        btn.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                        animateSpinCounter()
                        startReelSpin()
                    }

                    Event.LONG_CLICK -> {
                        // Auto spin can only start from NORMAL; the animator moves to its next
                        // line first.
                        scoreAnimatorManager?.animateNextLine()
                        startAutoSpin(true)
                    }
                }
            }
            // Switching to SPINNING makes ManageSpinFunction end the run after the current spin
            // instead of scheduling another.
            spinState == SPIN_STATE_AUTO_SPIN -> {
                scoreAnimatorManager?.also {
                    it.stopAnimation()
                }
                spinState = SPIN_STATE_SPINNING
                // Drops the blur animation and backdrop and brings back the circle spinner that a
                // long-press auto spin hid.
                binding.blurInfo.clearAnimation()
                btn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_spin_button_spin))
                binding.blurInfo.visibility = View.GONE
                binding.btnCircleSpinner.visibility = View.VISIBLE
                btn.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                analyticsListener?.onWinShown()
            }
        }
    }

    /**
     * Returns the button and its visuals to the ready state from either spinning state and lets
     * the screen sleep again, undoing the keepScreenOn set by startAutoSpin.
     */
    internal fun resetToNormalState() {
        binding.btnSpin.isEnabled = true
        binding.blurInfo.run {
            visibility = View.GONE
            clearAnimation()
        }
        spinState = SPIN_STATE_NORMAL
        val btn = binding.btnSpin
        btn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_spin_button_normal))
        binding.btnCircleSpinner.run {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(this@SlotMachineScorePanelView.context, R.drawable.ic_spin_button_circle))
        }
        btn.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        updateSpinAccessibility(false)
        keepScreenOn = false
    }

    /**
     * Shows the pay table popup, created once, filled from payTable as first entry, last entry and
     * everything in between, and logs the tap.
     */
    fun showPayTable() {
        if (payTablesPopup == null) {
            payTablesPopup = PayTableSlotMachineInfoPopUp(context)
        }
        payTablesPopup?.run {
            val templateContainer = reelContainer

            // payTable!! throws unless setPayTable has been called, and an empty list throws on
            // index 0.
            this.firstItem = PayTableItem(payTable!![0], templateContainer)
            this.lastItem = PayTableItem(payTable!![payTable!!.size - 1], templateContainer)
            // A fresh list on every call, so reopening does not duplicate items.
            items = ArrayList()
            // Middle entries are 1 to size - 2: five entries give 1, 2 and 3, and two entries give
            // an empty range. A single entry becomes both firstItem and lastItem.
            for (index in 1..payTable!!.size - 2) {
                this.items.add(PayTableItem(payTable!![index], templateContainer))
            }
        }
        payTablesPopup?.completeListener = payTablesListener
        payTablesPopup?.show()
        analyticsListener?.logUITap(
            UITapLogService.UITapName.PAY_TABLE, UITapLogService.UITapType.SLOTS_GAME
        )
    }

    /**
     * Starts auto spin: stop icon, auto-spin accessibility, press sound, reel spin, and a
     * ScorePanelRunnable with code 1 after 800 ms. A long press also hides the circle spinner and
     * queues code 2 and the autospin sound after the same delay; otherwise autospin_start plays at
     * once.
     */
    fun startAutoSpin(isLongClick: Boolean) {
        binding.btnSpin.isEnabled = true
        val btn = binding.btnSpin
        btn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_spin_button_stop))
        updateSpinAccessibility(true)
        // Throws when no sound player is set.
        soundPlayer?: run {
            throw RuntimeException("Sound player not set!")
        }
        soundPlayer?.playOnce(R.raw.spin_button_press)
        // Set before the reels start, so ManageSpinFunction finds AUTO_SPIN when this spin ends.
        spinState = SPIN_STATE_AUTO_SPIN
        startReelSpin()
        AnimateUtils.runDelayed(this@SlotMachineScorePanelView,
            ScorePanelRunnable(this@SlotMachineScorePanelView, 1), TIME_HANDLE_DELAY.toLong())
        animateSpinCounter()

        if (isLongClick) {
            binding.btnCircleSpinner.visibility = View.GONE
            AnimateUtils.runDelayed(this@SlotMachineScorePanelView,
                ScorePanelRunnable(this@SlotMachineScorePanelView, 2), TIME_HANDLE_DELAY.toLong())

            AnimateUtils.runDelayed(
                this@SlotMachineScorePanelView,
                soundPlayer?.createRunnable(1.0f, R.raw.autospin),
                TIME_HANDLE_DELAY.toLong()
            )
        }
        else {
            soundPlayer?.playOnce(R.raw.autospin_start)
        }

        // Reported only for long presses.
        if (isLongClick) analyticsListener?.onSpinStarted2()
        scoreAnimatorManager?.also { it.startAnimation() }
        // Stays on for the whole auto-spin run; resetToNormalState turns it off.
        keepScreenOn = true
    }

    /**
     * Tells the listeners, then schedules the reel tasks: a ReelStartTask after 974 ms and one
     * ReelAnimationTask per reel. The spin start time is recorded on the reel container first.
     */
    private fun startReelSpin() {
        spinEventListener?.onSpinStarted()
        spinActionListener?.onSpinAnimationStart()
        spinActionListener?.onSpinRequested()
        // Without a reel container, only the listeners are told.
        reelContainer?.let { reels ->
            reels.spinStartTime = System.currentTimeMillis()
            AnimateUtils.runDelayed(reels, ReelStartTask(reels, 0), 974L)
            val reelCount = reels.mReels.size
            var index = 0
            // each reel starts 100 ms after the previous one
            while (index < reelCount) {
                val handler = reels.handler
                val task = ReelAnimationTask(reels, index, 0)
                // Incremented before the delay is computed, so three reels start at 100, 200 and
                // 300 ms and none at 0.
                index++
                handler.postDelayed(task, index * 100L)
            }
        }
    }

    /**
     * Told when the panel is tapped outside its buttons.
     */
    var listener: (() -> Unit)? = null

    /**
     * The lights that sweep over the machine when the score comes in.
     */
    var curtain: SlotMachineSprite? = null

    fun getSprite(): SlotMachineSprite? = curtain

    /**
     * Brings the sound button up to date and readies the spin button.
     */
    fun refresh() {
        // The sound button comes first, then the spin button returns to NORMAL, which also leaves
        // any auto spin state.
        updateSoundButton()
        resetToNormalState()
    }

    /**
     * The score counts up by coins while the win is shown.
     */
    fun addWin(coins: Int) {
        // score takes the new total at once; only the text counts up, from start to start + coins
        // over 5 s through ScoreCountDownTimer.
        val start = score
        score += coins
        ScoreCountDownTimer(this, start, coins).start()
    }

    /**
     * The spin ended with no win to show.
     */
    fun onFinished() {
        // Takes the same path as the end of a winning spin.
        manageSpin()
    }

    /**
     * Once the spin's wins have been shown, its outcome decides whether auto spin goes on.
     */
    fun manageSpin() {
        // The animator calls back with the spin's AfterSpinType; with no animator nothing happens,
        // and the panel stays in its current state.
        scoreAnimatorManager?.onSpinType(ManageSpinFunction(this))
    }

    fun updateSoundButton() {
        // A missing sound player counts as sound off.
        val soundOn = soundPlayer?.isControllerSoundEnabled() == true
        if (soundOn) {
            val btn = binding.btnSound
            btn.contentDescription = context.getString(R.string.content_description_sound_btn_sound_on)
            // Image level 0 marks sound on and level 1 sound off.
            btn.setImageLevel(0)
        } else {
            val btn = binding.btnSound
            btn.contentDescription = context.getString(R.string.content_description_sound_btn_sound_off)
            btn.setImageLevel(1)
        }
    }

    companion object {
        /**
         * Possible values of spinState, compared by string equality.
         */
        internal const val SPIN_STATE_NORMAL = "NORMAL_STATE"
        internal const val SPIN_STATE_SPINNING = "SINGLE_SPIN_STATE"
        internal const val SPIN_STATE_AUTO_SPIN = "AUTO_SPIN_STATE"

        /**
         * Passed to ScorePanelClickListener to say which button was pressed.
         */
        private const val CLICK_TYPE_SPIN = 0
        private const val CLICK_TYPE_PAY_TABLE = 1
        private const val CLICK_TYPE_PAYLINES = 2
        private const val CLICK_TYPE_HOWTOPLAY = 3
        private const val CLICK_TYPE_LABEL = 4
        private const val CLICK_TYPE_SOUND = 5

        /**
         * Delay in milliseconds before the runnables posted by startAutoSpin run.
         */
        private const val TIME_HANDLE_DELAY = 800
    }
}
