package app.touch

import android.widget.ScrollView
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import pch.apps.libraries.ui.drop_down.DropDownController

/**
 * Mode decides how target is cast. The two must match, or onTouch throws ClassCastException.
 */
class TouchDispatchListener(target: Any?, mode: Int) : android.view.View.OnTouchListener {

    val target: Any?
    val mode: Int

    init {
        this.target = target
        this.mode = mode
    }

    override fun onTouch(v: android.view.View?, event: android.view.MotionEvent?): Boolean = when (mode) {
        0 -> {
            val target = this.target as com.amazon.aps.ads.activity.ApsInterstitialActivity
            val apsAdViewRef: java.lang.ref.WeakReference<com.amazon.aps.ads.ApsAdView?> = com.amazon.aps.ads.activity.ApsInterstitialActivity.g
            // Only ACTION_DOWN is consumed. Other actions return false and pass on. A null event
            // throws here.
            if (event!!.action == android.view.MotionEvent.ACTION_DOWN) {
                target.b()
                true
            }
            else
                false
        }
        1 -> {
            com.amazon.aps.ads.util.adview.ApsAdViewImpl.f(this.target as ApsAdViewImpl, v, event)
        }
        2 -> {
            com.vungle.ads.internal.ui.view.MRAIDAdWidget.a(this.target as com.vungle.ads.internal.ui.view.MRAIDAdWidget.OnViewTouchListener, v, event)
        }
        else -> {
            val dropDownController: DropDownController = this.target as DropDownController
            // With no manual scroll listener set, every event is consumed.
            if (dropDownController.manualScrollListener != null) {
                if (event!!.action == android.view.MotionEvent.ACTION_UP) {
                    val totalHeight: Int = dropDownController.mainContainer.height - dropDownController.viewport.height
                    val scrollable: ScrollView = dropDownController.scrollView
                    // Scroll position as a fraction of the scrollable range. For example, scrollY
                    // 150 over a 600 px range gives 0.25. A zero range makes this float division
                    // give Infinity or NaN.
                    val totalY: Float = (scrollable.scrollY.toFloat()) / (totalHeight)

                    // A true result scrolls the view back to the top.
                    if (dropDownController.manualScrollListener!!.onManualScroll(totalY))
                        dropDownController.scrollView.smoothScrollTo(0, 0)

                    v!!.performClick()
                    true
                }
                else
                    false
            }
            else
                true
        }
    }
}
