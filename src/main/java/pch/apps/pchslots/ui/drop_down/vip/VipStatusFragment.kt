/*
 * Shows a drop-down panel with the user's VIP badge, a progress ring and a pop-up message, and
 * plays ring and badge animations when the status changes. onActivityCreated asks the presenter to
 * show the status. The presenter then calls back into showPopUp, showStatusAnimation or
 * showBadgeAnimation, which build AnimatorSets on the progress view held in the binding. Flags
 * read from the arguments in onCreate choose the fallback badge and decide whether the panel
 * closes itself. A finished animation set reports through the progress view's listener, which may
 * post a delayed close on the shared Handler; the binding exists only between inflateContent and
 * onDestroyView.
 */
package pch.apps.pchslots.ui.drop_down.vip

import vip.status.listeners.VipStatusClickListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View.OnLayoutChangeListener
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import javax.inject.Inject
import pch.apps.libraries.ui.R as UiR
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.libraries.ui.drop_down.ObservableScrollView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.DropDownVipStatusBinding
import pch.apps.pchslots.mvp.model.vip.StatusAnimationType
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.vip.BadgeStateImpl
import pch.apps.pchslots.mvp.presenter.drop_down.vip.PopUpImpl
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.VipStatusView
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener
import pch.apps.pchslots.ui.drop_down.DropDownFragment
import pch.apps.pchslots.ui.drop_down.vip.progress_view.CustomerProgressView
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

/**
 * Acts both as the drop-down host and as the VipStatusView the presenter calls, so the presenter's
 * view callbacks land on these overrides.
 */
class VipStatusFragment : DropDownFragment<VipStatusView>(), VipStatusView {

    /**
     * Filled by injectComponent; createPresenter and getPresenter both return this same instance,
     * so the base class and this fragment share one presenter.
     */
    @Inject lateinit var mPresenter: VipStatusPresenter
    @Inject lateinit var mResourceHandler: ResourceHandler

    /**
     * Assigned in inflateContent and set back to null in onDestroyView; every view method
     * dereferences it with !!, so they must only run while the view exists.
     */
    var binding: DropDownVipStatusBinding? = null

    /**
     * If set, onDestroyView dismisses it and clears the reference.
     */
    var webViewDialog: GenericWebViewDialog? = null

    /**
     * Read from the arguments in onCreate; hidePopUp turns it off, after which animation ends no
     * longer schedule a close.
     */
    var autoDismiss: Boolean = false

    /**
     * Delay in milliseconds used by scheduleAutoDismiss; only showTokenTotal changes it, and it
     * stays 0 until then.
     */
    private var autoDismissDelay: Long = 0

    /**
     * Kept in a field so onDestroyView removes the same instance that onViewCreated added.
     */
    private var layoutChangeListener: OnLayoutChangeListener? = null

    /**
     * Created once in onCreate; because the same instance is removed before each post, at most one
     * close is pending at a time.
     */
    var autoDismissRunnable: Runnable? = null

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, which is the main
     * thread when onCreate runs.
     */
    var handler: Handler? = null

    var infoLink: String? = null

    private var notifyRequired: Boolean = false

    /**
     * Dereferenced with !! in showPopUp's fallback branch and in showBadgeAnimation, so the
     * initials argument must be present before either runs.
     */
    private var userInitials: String? = null

    /**
     * Colour for the average badge; stays 0 when the arguments do not carry one.
     */
    @ColorInt
    private var userLevelColor: Int = 0

    override fun getViewInstance(): View {
        return this
    }

    /**
     * The cast throws ClassCastException for any other component type; injection must happen
     * before mPresenter is first read.
     */
    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).apply {
            injectVipStatusFragment(this@VipStatusFragment)
        }
    }

    override fun createPresenter(): VipStatusPresenter {
        return mPresenter
    }

    override fun getPresenter(): VipStatusPresenter {
        return mPresenter
    }

    override fun createShowAnimator(): ValueAnimator {
        return createScrollAnimator(show = false)
    }

    /**
     * Uses the same scroll animator as the show side but adds an end listener that runs once the
     * animation has finished.
     */
    override fun createHideAnimator(): ValueAnimator {
        val animationListener = object : SimpleEndAnimatorListener() {
            override fun onEnd(animation: Animator) {
                // Pins the background image to the height it reached when opening finished
                val background = binding!!.backgroundView.binding
                val height = background.backgroundImageView.height
                val image = background.backgroundImageView
                val layoutParams = image.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = height
                image.layoutParams = layoutParams
                // Asks the presenter to reload only after the layout height has been fixed above.
                mPresenter.refreshVipStatus()
            }
        }
        return createScrollAnimator(show = true).apply {
            addListener(animationListener)
        }
    }

    override fun setupLayout() {}

    /**
     * Inflates without attaching and then adds the view by hand. Each required child is looked up
     * in a nested chain, and missingId is updated before every lookup. Full success builds the
     * binding and returns; the first failed lookup falls through to the throw.
     */
    override fun inflateContent(inflater: LayoutInflater, container: FrameLayout) {
        val view = inflater.inflate(R.layout.drop_down_vip_status, container, false)
        container.addView(view)

        // Every child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131361983
        val backgroundView = ViewBindings.findChildViewById<BackgroundView>(view, 2131361983)
        if (backgroundView != null) {
            missingId = 2131362046
            val primaryButton = ViewBindings.findChildViewById<AnimatedButton>(view, 2131362046)
            if (primaryButton != null) {
                missingId = R.id.btnClose
                val btnClose = ViewBindings.findChildViewById<AnimatedButton>(view, R.id.btnClose)
                if (btnClose != null) {
                    missingId = 2131362161
                    val progressView = ViewBindings.findChildViewById<CustomerProgressView>(view, 2131362161)
                    if (progressView != null) {
                        // The cast assumes the inflated root is an ObservableScrollView and throws
                        // ClassCastException if it is not.
                        val rootView = view as ObservableScrollView
                        missingId = 2131362549
                        // The two Guideline lookups only check that the views exist; neither
                        // result is kept in the binding.
                        if (ViewBindings.findChildViewById<Guideline>(view, 2131362549) != null) {
                            missingId = 2131362605
                            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362605)
                            if (contentLayout != null) {
                                missingId = 2131362994
                                if (ViewBindings.findChildViewById<Guideline>(view, 2131362994) != null) {
                                    missingId = 2131363208
                                    val statusView = ViewBindings.findChildViewById<TextView>(view, 2131363208)
                                    if (statusView != null) {
                                        missingId = 2131363210
                                        val fadeScrollView = ViewBindings.findChildViewById<FadeScrollView>(view, 2131363210)
                                        if (fadeScrollView != null) {
                                            // Reached only when every lookup has succeeded, so all
                                            // the views passed here are non-null.
                                            binding = DropDownVipStatusBinding(rootView, backgroundView, primaryButton,
                                                    btnClose, progressView, contentLayout, statusView, fadeScrollView)

                                            // The listener receives this fragment together with
                                            // the fixed value 0.
                                            primaryButton.setOnClickListener(VipStatusClickListener(this@VipStatusFragment, 0))

                                            binding!!.btnClose.setOnClickListener {
                                                mPresenter.closeDropDown()
                                            }
                                            // Returning here skips the throw below, which is
                                            // reached only when some lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is not a known resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any view exists, so scheduleAutoDismiss and onDestroyView always find
        // both objects.
        handler = Handler()
        autoDismissRunnable = Runnable {
            mPresenter.closeDropDown()
        }
        autoDismiss = false
        // Without arguments the fields keep their defaults: auto-dismiss and notify off, colour 0
        // and initials null. Bundle getters return the same false, 0 and null when a key is
        // missing.
        val arguments = arguments
        if (arguments != null) {
            autoDismiss = arguments.getBoolean(AUTO_DISMISS)
            notifyRequired = arguments.getBoolean(NOTIFY_REQUIRED)
            userLevelColor = arguments.getInt(USER_LEVEL_COLOR)
            userInitials = arguments.getString(USER_INITIALS)
        }
    }

    /**
     * Each call replaces any pending copy of the runnable with a new one.
     */
    private fun scheduleAutoDismiss() {
        // Removing first means repeated calls from both animation callbacks and from
        // hideBadgeState restart the timer instead of stacking several closes.
        handler!!.removeCallbacks(autoDismissRunnable!!)
        handler!!.postDelayed(autoDismissRunnable!!, autoDismissDelay)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every layout pass of the content layout, but only moves the background while it
        // is open. It centres the background on the new top and bottom: for example, top 100 and
        // bottom 500 give position 300.
        layoutChangeListener = OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
             if (binding!!.backgroundView.isOpen) {
                 if (top != oldTop) {
                     binding!!.backgroundView.setVerticalPosition((top + bottom) / 2)
                 } else if (bottom != oldBottom) {
                     binding!!.backgroundView.setVerticalPosition((top + bottom) / 2)
                 }
             }
        }

        // Removed again in onDestroyView through the stored reference.
        binding!!.contentLayout.addOnLayoutChangeListener(layoutChangeListener)
        // These callbacks are the ones invoked when the sets in showStatusAnimation and
        // showBadgeAnimation end. They schedule the close only while auto-dismiss is still on.
        binding!!.progressView.onAnimationListener = (object : CustomerProgressView.OnAnimationListener {
            override fun onAccelerationEnd() {
                Timber.e("onAccelerationAnimationComplete")
                if (autoDismiss) {
                    scheduleAutoDismiss()
                }
            }

            override fun onDecelerationEnd() {
                Timber.e("onDecelerationAnimationComplete")
                if (autoDismiss) {
                    scheduleAutoDismiss()
                }
            }
        })
        // Both buttons get the same tint. The null checks skip a button that has no background
        // drawable, and SRC_ATOP paints the colour only where the drawable is already opaque.
        val textPreCloseColor = ContextCompat.getColor(requireContext(), R.color.vip_pathway_pre_close)
        if (binding!!.btnClose.background != null) {
            binding!!.btnClose.background.setColorFilter(textPreCloseColor, PorterDuff.Mode.SRC_ATOP)
        }
        if (binding!!.primaryButton.background != null) {
            binding!!.primaryButton.background.setColorFilter(textPreCloseColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the arguments have been read in onCreate, so the presenter receives the final
        // auto-dismiss and notify flags.
        mPresenter.showVipStatus(autoDismiss, notifyRequired)
    }

    override fun onDestroyView() {
        // Cancels a pending close so it cannot call the presenter after the view is gone.
        autoDismissRunnable?.let { handler?.removeCallbacks(it) }
        binding!!.progressView.setOnClickListener(null)
        binding!!.progressView.onAnimationListener = null
        binding!!.contentLayout.removeOnLayoutChangeListener(layoutChangeListener)
        // Detaches the touch and scroll listeners that the fade scroll view's inner views hold,
        // including the scroll listener registered on the view tree observer.
        binding!!.fadeScrollView.also {
            val binding = it.binding
            binding.scrollView.setOnTouchListener(null)
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(it.scrollListener)
            binding.image.setOnTouchListener(null)
        }
        if (webViewDialog != null) {
            webViewDialog!!.dismiss()
            webViewDialog = null
        }
        // Cleared before super, so a later callback that touches binding!! would throw instead of
        // reaching views that are no longer shown.
        binding = null
        super.onDestroyView()
    }

    override fun showTokenTotal(tokenTotal: Long) {
        // The value is stored as the delay that scheduleAutoDismiss passes to postDelayed.
        autoDismissDelay = tokenTotal
    }

    /**
     * Sets up the panel in its state before the change and then opens the drop-down. The previous
     * badge chooses the image and ring alpha: the four named tiers use their icon with maximum
     * alpha and no initials. Any other value falls back to the average badge with the user's
     * initials, level colour and minimum alpha.
     */
    override fun showPopUp(popUp: PopUpImpl, currentState: BadgeStateImpl, previousState: BadgeStateImpl) {
        binding!!.apply {
            // The overlay is enabled only for warning pop-ups.
            backgroundView.binding.overlay.isEnabled = popUp.warning
            val image: UserBadgeData
            val newRingAlpha: Int
            val previousBadge = previousState.badge
            when {
                previousBadge === VipBadgeStatus.VIP_ELITE -> {
                    image = UserBadgeData(R.drawable.ic_vip_pathway_vip_elite, "", 0, "VIP_ELITE")
                    newRingAlpha = resources.getInteger(R.integer.customer_progress_ring_alpha_max)
                }
                previousBadge === VipBadgeStatus.VIP -> {
                    image = UserBadgeData(R.drawable.ic_vip_pathway_vip, "", 0, "VIP")
                    newRingAlpha = resources.getInteger(R.integer.customer_progress_ring_alpha_max)
                }
                previousBadge === VipBadgeStatus.STAR -> {
                    image = UserBadgeData(R.drawable.ic_vip_pathway_star, "", 0, "STAR")
                    newRingAlpha = resources.getInteger(R.integer.customer_progress_ring_alpha_max)
                }
                previousBadge === VipBadgeStatus.SUPER_STAR -> {
                    image = UserBadgeData(R.drawable.ic_vip_pathway_super_star, "", 0, "SUPER_STAR")
                    newRingAlpha = resources.getInteger(R.integer.customer_progress_ring_alpha_max)
                }
                else -> {
                    image = UserBadgeData(R.drawable.ic_vip_pathway_average, userInitials!!, userLevelColor, "AVERAGE")
                    newRingAlpha = resources.getInteger(R.integer.customer_progress_ring_alpha_min)
                }
            }

            val layout = progressView.binding
            // The ring starts at the previous progress, so a later status animation moves from the
            // old value.
            layout.progressRingView.setCurrentProgress(previousState.progress)
            layout.progressRingView.setRingAlpha(newRingAlpha)
            layout.progressIndicatorView.maxProgress = 100
            // The progress view becomes the badge's listener; showStatusAnimation later reads its
            // ring stroke width and margin, and leaves the badge-growing step empty without it.
            layout.vipStatusBadge.customerProgressListener = progressView
            layout.vipStatusBadge.setUpBadge(image)
            statusView.text = popUp.header
            // Warning pop-ups get the warning colour, and all others get the success colour.
            statusView.setTextColor(ContextCompat.getColor(requireContext(), if (popUp.warning) R.color.vip_pathway_warning else R.color.vip_pathway_success))
            fadeScrollView.setText(popUp.body)

            infoLink = popUp.infoLink
            // presenter resolves to mPresenter through getPresenter; the drop-down opens only
            // after the views have been filled.
            presenter!!.openDropDown()
        }
    }

    override fun hidePopUp() {
        autoDismiss = false
    }

    override fun hideBadgeState() {
        // Restarts the close timer only when auto-dismiss is still on.
        if (autoDismiss) {
            scheduleAutoDismiss()
        }
    }

    override fun showMessageResource(messageRes: Int) {
        // The safe calls mean nothing is shown when the helper returns null.
        errorForFragment(this, mResourceHandler, messageRes)?.dialog?.show()
    }

    override fun showActionPrompt(messageRes: Int, buttonText: String, action: () -> Unit) {
        errorWithOptionForFragment(this, mResourceHandler, messageRes, buttonText, action)?.dialog?.show()
    }

    /**
     * Plays a status drop. For the same-status type it only drains the ring. Otherwise it walks
     * the chain of animation types through nextAnimation, one badge level per pass, until the pass
     * whose badge equals newStatus.finalBadge. All parts run one after another and finish with
     * onDecelerationEnd.
     */
    override fun showBadgeAnimation(newStatus: StatusAnimationType, tokenFrom: Int, tokenTo: Int) {
        var currentStatus: StatusAnimationType? = newStatus
        binding!!.apply {
            val userInitials = userInitials!!
            val userLevelColor = userLevelColor
            // Clamps the target to the ring's range: 130 becomes 100 and -5 becomes 0.
            val enumTo = tokenTo.coerceIn(0, 100)

            val animationSet = AnimatorSet()
            val animationList = ArrayList<Animator>()

            val layout = progressView.binding
            if (newStatus === StatusAnimationType.DECELERATION_SAME_STATUS) {
                Timber.d("runDeaccelaration SAME STATUS from $tokenFrom to $tokenTo")
                // Animates only a real decrease: from 60 to 40 the ring runs 60 to 40 over 1500
                // ms. An equal or higher target adds nothing, so no set starts and no end callback
                // fires.
                if (enumTo < tokenFrom) {
                    animationList.add(layout.progressRingView.animateProgress(tokenFrom, enumTo, 1500))
                }
            } else {
                // Steps down one badge level per pass until the final badge is reached
                do {
                    val isFinalBadgeLevelReached = currentStatus?.badge === newStatus.finalBadge

                    Timber.d("runDeaccelaration deLevel $currentStatus  isFinalBadgeLevelReached: $isFinalBadgeLevelReached")

                    // The first pass drains from the current value and later passes drain from
                    // full. With tokenFrom 40, pass one runs 40 to 0 and pass two runs 100 to 0.
                    val fromTo = if (animationList.isEmpty()) tokenFrom else 100
                    animationList.add(layout.progressRingView.animateProgress(fromTo, 0, 1500))

                    val decelerationToAverage = StatusAnimationType.DECELERATION_STAR_TO_AVERAGE
                    val badgeLayout = layout.vipStatusBadge
                    val ringView = layout.progressRingView
                    // The star-to-average step switches to the average badge with initials and
                    // colour. Every other step shows the icon and badge name of the current type,
                    // falling back to the average drawable and word.
                    if (currentStatus === decelerationToAverage) {
                        //DECELERATION_STAR_TO_AVERAGE THE LAST
                        val progressSet = AnimatorSet()
                        val ringAccelerationDuration: Int = progressView.accelerationDurationMs
                        val animator = ValueAnimator.ofObject(IntEvaluator(), ringAccelerationDuration, progressView.decelerationDurationMs)
                        animator.duration = 500
                        animator.addUpdateListener {
                            ringView.setRingAlpha(it.animatedValue as Int)
                        }
                        val badgeData = UserBadgeData(R.drawable.ic_vip_pathway_average, userInitials, userLevelColor, "AVERAGE")
                        val badgeAnimation = badgeLayout.getReverseStatusTransitionAnimation(badgeData)
                        progressSet.playTogether(animator, badgeAnimation)

                        animationList.add(progressSet)
                    } else {
                        var image = currentStatus?.icon ?: R.drawable.ic_vip_pathway_average
                        var word = currentStatus?.badge?.name ?: "AVERAGE"
                        val badgeData = UserBadgeData(image, "", 0, word)
                        val badgeAnimation = badgeLayout.getReverseStatusTransitionAnimation(badgeData)
                        animationList.add(badgeAnimation)

                        val fadeDecelerationDuration: Int = progressView.decelerationDurationMs
                        val glowingDuration: Int = progressView.accelerationDurationMs
                        val progressFadeAnimation = ringView.createStrokeAlphaAnimator(fadeDecelerationDuration, glowingDuration, 500)

                        // Resets the ring to full at the end of this fade, so the next pass's
                        // drain from 100 starts from a full ring.
                        progressFadeAnimation.addListener(onEnd = {
                            progressView.binding.progressRingView.setCurrentProgress(100)
                        })
                        animationList.add(progressFadeAnimation)

                        // Only on the last pass, and only for targets below 100, does the ring
                        // settle from 100 down to the target.
                        if (isFinalBadgeLevelReached && tokenTo < 100) {
                            animationList.add(ringView.animateProgress(100, tokenTo, 1500))
                        }
                    }
                    // Moves to the next lower level. The loop stops after the pass that reached
                    // the final badge, so a type already at its final badge runs exactly one pass.
                    currentStatus = currentStatus?.nextAnimation
                } while (!isFinalBadgeLevelReached)
            }

            // An empty list starts nothing, so no end callback fires and no close is scheduled
            // from here.
            if (animationList.size > 0) {
                animationSet.playSequentially(animationList)
                animationSet.addListener(onEnd = {
                    progressView.onAnimationListener?.onDecelerationEnd()
                })
                animationSet.start()
            }
        }
    }

    /**
     * Plays a status rise. Same status fills the ring toward the target and adds a celebration
     * sequence when the target reaches 100. A new status fills the ring, flips the badge to the
     * new icon and refills from 0. Everything runs sequentially and ends with onAccelerationEnd.
     */
    override fun showStatusAnimation(newStatus: StatusAnimationType, tokenFrom: Int, tokenTo: Int) {
        binding!!.apply {
            Timber.d("runAccelerationAnimation $newStatus")
            val enumTo = tokenTo.coerceIn(0, 100)
            val animationSet = AnimatorSet()
            val animationList = ArrayList<Animator>()

            val layout = progressView.binding
            if (newStatus == StatusAnimationType.ACCELERATION_SAME_STATUS) {
                // Adds the fill only for a real increase, from tokenFrom to the clamped target.
                if (enumTo > tokenFrom) {
                    animationList.add(progressView.getRingProgressAnimator(tokenFrom, enumTo))
                }
                // Compares the clamped target, so any tokenTo of 100 or more starts the four-stage
                // sequence: glow, back to static colours, badge growth and background flash.
                if (enumTo == 100) {

                    //STAR_2_SUPER_STAR + SUPER_STAR_GLOWING
                    val custAnimationList = ArrayList<Animator>()
                    var ringView = layout.progressRingView

                    val glowingSet = AnimatorSet()
                    // Widens the ring to its glowing width while its strokes animate to
                    // defaultColor; a double ring animates both inner and outer strokes.
                    val ringGlowingAnimator = ringView.animateRingWidth(ringView.ringWidth, ringView.glowingRingWidth)
                    if (ringView.isDoubleRing) {
                        glowingSet.playTogether(
                                ringView.createColorAnimator(ringView.internalStrokeColor, ringView.defaultColor, ringView.internalRingType),
                                ringView.createColorAnimator(ringView.externalStrokeColor, ringView.defaultColor, ringView.externalRingType),
                                ringGlowingAnimator
                        )
                    } else {
                        glowingSet.playTogether(
                                ringView.createColorAnimator(ringView.ringStrokeColor, ringView.defaultColor, ringView.singleRingType),
                                ringGlowingAnimator
                        )
                    }

                    //SUPER_STAR_COLOR_TO_STATIC
                    ringView = layout.progressRingView
                    val ringToStaticSet = AnimatorSet()
                    // Reverses the glow: the width returns to normal and the strokes move to the
                    // standard internal and external stroke colours.
                    val ringCommonAnimator = ringView.animateRingWidth(ringView.glowingRingWidth, ringView.ringWidth)
                    val staticColor = ringView.defaultColor
                    val penInternalAnimator: ValueAnimator
                    if (ringView.isDoubleRing) {
                        penInternalAnimator = ringView.createColorAnimator(staticColor, ContextCompat.getColor(ringView.mContext, UiR.color.customer_progress_view_internal_stroke), ringView.internalRingType)
                        ringToStaticSet.playTogether(
                                penInternalAnimator,
                                ringView.createColorAnimator(ringView.defaultColor, ContextCompat.getColor(ringView.mContext, UiR.color.customer_progress_view_external_stroke), ringView.externalRingType),
                                ringCommonAnimator
                        )
                    } else {
                        penInternalAnimator = ringView.createColorAnimator(staticColor, ContextCompat.getColor(ringView.mContext, UiR.color.customer_progress_view_internal_stroke), ringView.singleRingType)
                        ringToStaticSet.playTogether(
                                penInternalAnimator,
                                ringCommonAnimator
                        )
                    }

                    //GROWING_SUPER_BADGE
                    val badgeLayout = layout.vipStatusBadge
                    val badgeGrowingAnimator = AnimatorSet()
                    // Needs the listener that showPopUp sets; without it badgeGrowingAnimator
                    // stays an empty set.
                    if (badgeLayout.customerProgressListener != null) {
                        val ringMarginPx = badgeLayout.paddingPx
                        val daKingAnimator = badgeLayout.createSizeAnimator(ringMarginPx.toFloat(), (badgeLayout.customerProgressListener!!.ringStrokeWidth / 2).toFloat(), 400)
                        // The badge turns 0 to 90 degrees and is swapped for the glowing badge
                        // while edge-on. It then continues from 270 to 360, so the swap is never
                        // seen face-on.
                        val rotate90Animator = badgeLayout.createRotationAnimator(0f, 90f)
                        rotate90Animator.addListener(onEnd = {
                            badgeLayout.showGlowingBadge()
                        })
                        val rotate180Animator = badgeLayout.createRotationAnimator(270f, 360f)
                        val fadeAnimation = badgeLayout.createSizeAnimator((badgeLayout.customerProgressListener!!.ringStrokeWidth / 2).toFloat(), badgeLayout.customerProgressListener!!.ringMarginPx, 200)
                        val repeatFullCycleSet = AnimatorSet()
                        val shadowAnimation = badgeLayout.createSizeAnimator(badgeLayout.customerProgressListener!!.ringMarginPx, ringMarginPx.toFloat(), 300)
                        val auraAnimation = badgeLayout.createFadeAnimator(0f, 1f, badgeLayout.fadeInDurationMs)
                        // The aura fade starts 150 ms after the shadow resize that plays together
                        // with it.
                        auraAnimation.startDelay = 150
                        repeatFullCycleSet.playTogether(
                                shadowAnimation,
                                auraAnimation
                        )
                        badgeGrowingAnimator.playSequentially(
                                daKingAnimator,
                                rotate90Animator,
                                rotate180Animator,
                                fadeAnimation,
                                repeatFullCycleSet
                        )
                    }

                    //BG_CHANGE_COLOR_STATIC
                    //BG_FADE_FLIP
                    ringView = layout.progressRingView
                    val bgChangeColorStaticSet = AnimatorSet()
                    val shadowFadeAnimator = badgeLayout.createFadeAnimator(1f, 0f, badgeLayout.glowingDurationMs)

                    val repeatFramesSet = AnimatorSet()
                    // The ring alpha drops to 0 and returns over 150 ms each, and the ring
                    // progress is reset to 0 when the flash ends.
                    val bckgGlowAnimator = ringView.createAlphaAnimator(ringView.ringAlpha, 0, 150)
                    val bckgHideAnimator = ringView.createAlphaAnimator(0, ringView.ringAlpha, 150)
                    repeatFramesSet.playSequentially(bckgGlowAnimator, bckgHideAnimator)
                    repeatFramesSet.addListener(onEnd = {
                        progressView.binding.progressRingView.setCurrentProgress(0)
                    })

                    bgChangeColorStaticSet.playTogether(shadowFadeAnimator)
                    bgChangeColorStaticSet.playTogether(repeatFramesSet)

                    // The four stages are appended in this order after the fill, so they play one
                    // after another.
                    custAnimationList.add(glowingSet)
                    custAnimationList.add(ringToStaticSet)
                    custAnimationList.add(badgeGrowingAnimator)
                    custAnimationList.add(bgChangeColorStaticSet)

                    animationList.addAll(custAnimationList)

                }
            } else {
                // New status: fill the ring, flip the badge, then restart the ring from 0
                if (100 > tokenFrom) {
                    // Skips the fill when the ring is already full.
                    animationList.add(progressView.getRingProgressAnimator(tokenFrom, 100))
                }

                val badgeLayout = layout.vipStatusBadge

                // Falls back to the average drawable and word when the new type carries no icon or
                // badge.
                val image = newStatus.icon ?: R.drawable.ic_vip_pathway_average
                val word = newStatus.badge?.name ?: "AVERAGE"
                val badgeData = UserBadgeData(image, "", 0, word)

                val flipAnimation = AnimatorSet()
                val flipBadge1 = badgeLayout.createRotationAnimator(0f, 90f)

                // The new badge is installed at 90 degrees, while it is edge-on, before the second
                // rotation brings it back into view.
                flipBadge1.addListener(onEnd = {
                    badgeLayout.setUpBadge(badgeData)
                })
                flipAnimation.playSequentially(flipBadge1, badgeLayout.createRotationAnimator(270f, 360f))
                animationList.add(flipAnimation)

                val ringView = layout.progressRingView
                val colorAnimatorToZero = ringView.createStrokeAlphaAnimator(progressView.accelerationDurationMs, progressView.decelerationDurationMs, 500)
                // Resets the ring to 0 at the end of this fade, so the refill below starts empty.
                colorAnimatorToZero.addListener(onEnd = {
                    progressView.binding.progressRingView.setCurrentProgress(0)
                })
                animationList.add(colorAnimatorToZero)
                // Same call with the two duration values swapped and a 0 argument, played right
                // after the fade.
                animationList.add(ringView.createStrokeAlphaAnimator(progressView.decelerationDurationMs, progressView.accelerationDurationMs, 0))

                // Refills from 0 to the clamped target, for example 0 to 35; a target of 0 adds no
                // refill.
                if (enumTo > 0) {
                    animationList.add(progressView.getRingProgressAnimator(0, enumTo))
                }
            }

            if (animationList.size > 0) {
                animationSet.playSequentially(animationList)
                // The end callback reaches the progress view's listener, which may schedule the
                // auto-dismiss close.
                animationSet.addListener(onEnd = {
                    progressView.onAnimationListener?.onAccelerationEnd()
                })
                animationSet.start()
            }
        }
    }

    companion object {

        /**
         * Bundle keys read in onCreate; the code that builds the arguments must use the same
         * strings.
         */
        private const val AUTO_DISMISS = "pch.apps.pchslots.ui.drop_down.vip.auto_dismiss"

        private const val NOTIFY_REQUIRED = "pch.apps.pchslots.ui.drop_down.vip.notify_required"

        private const val USER_LEVEL_COLOR = "pch.apps.pchslots.ui.drop_down.vip.user_level_color"

        private const val USER_INITIALS = "pch.apps.pchslots.ui.drop_down.vip.user_initials"

        const val DEFAULT_LEVEL = 0
    }

}
