/*
 * Every new picture rewires the arrow's click listener, posts another delayed runnable and moves
 * the arrow back into the web view.
 */
package app.ui.web

import android.graphics.Picture
import android.os.Handler
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsoluteLayout

import app.scorepanel.SlotMachineRunnable

import pch.apps.pchslots.R
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity

/**
 * Once the web view has rendered, places the return arrow centered horizontally
 * near the bottom of the page content.
 */
class AppNexusPictureListener(
    private val activity: AppNexusBannerViewActivity
) : WebView.PictureListener {
    override fun onNewPicture(auxWebView: WebView, picture: Picture?) {
        activity.returnArrowView?.run {
            setOnClickListener(com.applovin.mediation.nativeAds.a_2(activity, 23))
            val h = Handler()
            // The posted runnable gets this handler and runs after 3000 ms.
            h.postDelayed(SlotMachineRunnable(1, activity, h), 3000)
            // A view holds one parent, so it is detached before addView, which would otherwise
            // throw.
            if (this.parent != null) {
                (this.parent as ViewGroup).removeView(activity.returnArrowView)
            }
            auxWebView.addView(this)
            val screenWidth = activity.bannerRootView!!.width
            // Example: width 1080 and arrow width 60 give x = 540 - 30 = 510.
            val x =
                screenWidth / 2 - activity.resources.getDimension(R.dimen.appnexus_arrow_width)
                    .toInt() / 2
            val scale = auxWebView.contentHeight * auxWebView.scale
            // Example: contentHeight 2000 at scale 1.5 is 3000 px; offset 100 gives y = 3000 - 175
            // = 2825.
            val y =
                (scale - activity.resources.getDimension(R.dimen.appnexus_return_to_web_view_height_offset) * 1.75).toInt()
            this.layoutParams =
                AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    x,
                    y
                )
        }
    }
}
