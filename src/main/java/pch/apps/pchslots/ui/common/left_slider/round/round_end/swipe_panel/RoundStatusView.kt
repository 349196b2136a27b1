/*
 * Custom view that shows a round's outcome as two score boxes plus a row of navigation buttons.
 * The constructor inflates the layout, binds its required children by hand and keeps the bindings.
 * Callers then fill the view through showRoundResult and setBoxSubtitle, and wire the buttons with
 * setNavigationHandler. getSoundResourceIds declares exactly the three sounds that
 * RoundStatusTokenEarnedListener asks this view to play.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end.swipe_panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import pch.apps.libraries.slotcommons.component.ScoreBoxView
import pch.apps.libraries.slotcommons.component.SealedScoreBoxView
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.PartialSlotsMachineButtonsBinding
import pch.apps.pchslots.databinding.SlotMachineRoundEndRoundStatusBinding
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.common.left_slider.NavigationHandler

class RoundStatusView(context: Context, attrs: AttributeSet? = null) :
    Animation(context, attrs) {

    val roundEndBinding: SlotMachineRoundEndRoundStatusBinding
    val buttonsBinding: PartialSlotsMachineButtonsBinding

    var animating = false
    var swipeEnabled = true

    init {
        // The layout is inflated without attaching, then added as this view's single child; its
        // root must be a LinearLayout or the cast below throws ClassCastException.
        val content = LayoutInflater.from(context)
            .inflate(R.layout.slot_machine_round_end_round_status, this, false)
        addView(content)

        // Thrown when the inflated layout lacks one of the required child views
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + content.resources.getResourceName(id)
        )

        // Each required child is looked up by ID; a missing one throws NullPointerException naming
        // the resource, so a broken layout fails at construction.
        val leftContent = ViewBindings.findChildViewById<LinearLayout>(content, R.id.left_content)
            ?: throw missingView(R.id.left_content)
        val partialView = ViewBindings.findChildViewById<View>(content, R.id.partial_view)
            ?: throw missingView(R.id.partial_view)
        val partialBinding = PartialSlotsMachineButtonsBinding.bind(partialView)
        val scoreBox = ViewBindings.findChildViewById<ScoreBoxView>(content, R.id.score_box)
            ?: throw missingView(R.id.score_box)
        val swipeBox = ViewBindings.findChildViewById<SealedScoreBoxView>(content, R.id.swipe_box)
            ?: throw missingView(R.id.swipe_box)
        roundEndBinding = SlotMachineRoundEndRoundStatusBinding(
            content as LinearLayout,
            leftContent,
            partialBinding,
            scoreBox,
            swipeBox
        )
        buttonsBinding = roundEndBinding.partialView
        // The factor part of the swipe box starts hidden; showRoundResult sets its visibility
        // later.
        swipeBox.setFactorVisible(false)
        // Lets children draw outside this view's bounds, for example while they are translated.
        clipChildren = false
    }

    companion object {
        const val initialIndex = 0
    }

    override fun getSoundResourceIds(): IntArray = intArrayOf(
        R.raw.swipe_back,
        R.raw.swipe_forward,
        R.raw.round_status_swipe_forward
    )

    /**
     * Fills both boxes, then the swipe flag. swipeBoxScore and formattedRewardValue must be
     * non-null, or the !! throws NullPointerException; firstBoxScore is passed on as is. The token
     * earner gets the needed and collected counts, and the pop-up title pairs the reward text with
     * the needed count formatted by StringUtils.
     */
    fun showRoundResult(
        firstBoxScore: String?,
        swipeBoxScore: String?,
        sealImageId: Int,
        numberOfCloversNeeded: Int,
        numberOfCloversCollected: Int,
        formattedRewardValue: String?,
        enabled: Boolean,
        isFactorBoxVisible: Boolean
    ) {
        roundEndBinding.apply {
            scoreBox.setScore(firstBoxScore)
            swipeBox.apply {
                setScore(swipeBoxScore!!)
                swipeBoxBinding.tokenEarnerContainer.visibility = View.VISIBLE
                setSealImage(sealImageId)
                val price = formattedRewardValue!!
                swipeBoxBinding.tokenEarner.setTokenAmount(numberOfCloversNeeded, numberOfCloversCollected, "")
                swipeBoxBinding.popUp.setTokenTitle(
                    price,
                    StringUtils.formatNumber(numberOfCloversNeeded)
                )
                setFactorVisible(isFactorBoxVisible)
            }
        }
        this.swipeEnabled = enabled
    }

    /**
     * Applies one subtitle to both boxes; a null subtitle throws at the !!.
     */
    fun setBoxSubtitle(subtitle: String?) {
        roundEndBinding.apply {
            swipeBox.setSubtitle(subtitle!!)
            scoreBox.setSubtitle(subtitle)
        }
    }

    override fun play() {}

    /**
     * Replaces the click listeners: slideButton calls onPreviousClicked and label calls
     * onNextClicked.
     */
    fun setNavigationHandler(listener: NavigationHandler) {
        buttonsBinding.apply {
            slideButton.setOnClickListener { listener.onPreviousClicked() }
            label.setOnClickListener { listener.onNextClicked() }
        }
    }
}
