/*
 * Shows a full-screen, transparent dialog offering coins for watching a video, drawn by a Lottie
 * animation that carries the user's first name and the amount. After layout, three blank views are
 * placed over points of the animation to act as close, accept and no-thanks touch areas. They get
 * click handlers only when the animation ends. The choice reaches the OptionCallback set through
 * setListener, and the back key also reports cancel. Host lifecycle calls pause and resume the
 * animation through lottieCollection and dismiss the dialog on destroy.
 */
package pch.apps.pchslots.mvp.model.services.ads

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.RewardedVideoPopupConfirmationBinding
import pch.apps.pchslots.ui.animation.SimpleEndAnimatorListener
import pch.apps.pchslots.ui.common.MyLottieAnimationView

class RewardedVideoPopUp(
        context: Context,
        private val mAmount: String,
        private val mUserName:String
) : Dialog(context), LifeCycleView {

    private lateinit var binding: RewardedVideoPopupConfirmationBinding
    private var listener: OptionCallback? = null

    private lateinit var closeButton: View
    private lateinit var acceptButton: View
    private lateinit var noThanksButton: View

    /**
     * Holds the animation views that onPause and onResume act on. show fills it, onPause trims it
     * to views still shown, and onDestroy sets it to null so later lifecycle calls and show do
     * nothing with it.
     */
    private var lottieCollection: ArrayList<MyLottieAnimationView>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RewardedVideoPopupConfirmationBinding.inflate(layoutInflater)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Takes the text before the first space, so "First Last" becomes "First"; a name with no
        // space is used whole.
        val firstName = mUserName.split(" ")[0]
        val title = context.getString(R.string.watch_reward_title, firstName)
        val imageInfoList = getImageInfoList(title, mAmount)
        val lottieView = binding.rewardedVideoLottieView
        // the touch areas are placed relative to the animation once it is laid out
        lottieView.post { setUpViewsOnLayout() }
        lottieView.setCacheComposition(false)
        lottieView.loadAnimation(
                2,
                REWARDED_VIDEO_POPUP_OBJECT_NAME,
                imageInfoList,
                HashMap()
        )
        // Touch areas get click handlers only here, so taps during playback do nothing;
        // setUpViewsOnLayout must already have run because the button fields are lateinit.
        lottieView.addAnimatorListener(object : SimpleEndAnimatorListener() {
            override fun onEnd(animation: Animator) {
                enableButtons()
            }
        })
        // Outside taps never close the dialog, and the window is fullscreen, transparent, undimmed
        // and screen-sized, so the animation covers the display.
        setCanceledOnTouchOutside(false)
        window?.apply {
            setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setBackgroundDrawableResource(R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Returns two entries in a fixed order. The title comes first as an auto-fitted text image,
     * then the amount followed by the localized coins word, both using the Lobster font resource
     * and ARGB_8888 bitmaps.
     */
    private fun getImageInfoList(
            title: String,
            amount: String
    ): List<MyLottieAnimationView.ImageInfo> {
        val imageInfoList = ArrayList<MyLottieAnimationView.ImageInfo>()

        val textImageInfo = MyLottieAnimationView.ImageInfo(
                /* overrideName = */ title,
                /* textColor = */ R.color.white,
                /* textSize = */ 80f,
                /* fontPath = */ context.getString(R.string.fontLobster_regular),
                /* imageName = */ "Great_job_Chris__before_watchVideoPopup.png",
                /* imageWidth = */ 688,
                /* imageHeight = */ 96,
                null,
                Bitmap.Config.ARGB_8888
        )
        textImageInfo.autoFit = true

        val valueList = ArrayList<String>();
        valueList.add(amount);
        valueList.add(context.getString(R.string.coins));
        val amountImageInfo = MyLottieAnimationView.ImageInfo(
                /* list = */  valueList,
                /* fontPath = */ context.getString(R.string.fontLobster_regular),
                Bitmap.Config.ARGB_8888
        )
        imageInfoList.add(textImageInfo)
        imageInfoList.add(amountImageInfo)

        return imageInfoList
    }

    override fun onStarted() {
    }

    override fun onResume() {
        lottieCollection?.map { it.resumeAnimation()  }
    }

    override fun onPause() {
        // Drops views that are no longer shown before pausing, so onResume later resumes only the
        // ones that were visible.
        lottieCollection = lottieCollection?.filter { view -> view.isShown } as ArrayList<MyLottieAnimationView>
        lottieCollection?.map { it.pauseAnimation() }
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        lottieCollection = null
        dismiss()
    }

    override fun show() {
        super.show()
        // The view is registered only once the dialog is shown, so a pause that comes before show
        // pauses nothing.
        lottieCollection?.add(binding.rewardedVideoLottieView);
        binding.rewardedVideoLottieView.playAnimation()
    }

    override fun dismiss() {
        // The listener is cleared first so that no callback fires after dismissal. The
        // isInitialized check covers a dismiss that comes before onCreate has inflated the
        // binding, such as onDestroy on a dialog that was never shown.
        removeListeners()
        if (::binding.isInitialized) {
            binding.rewardedVideoLottieView.cancelAnimation()
        }
        super.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports cancel and consumes the key, but it does not dismiss the dialog itself.
            listener?.cancel()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setListener(listener: OptionCallback?) {
        this.listener = listener
    }

    private fun removeListeners() {
        listener = null
    }

    private fun createView(context: Context, width: Int, height: Int): View {
        val newView = View(context)
        val layoutParams = ViewGroup.LayoutParams(width, height)
        newView.layoutParams = layoutParams
        return newView
    }

    // point inside the view at the given fractions of its width and height
    private fun createPoint(view: View, xCoefficient: Float, yCoefficient: Float): PointF {
        val point = PointF()
        point.x = view.x + view.width * xCoefficient
        point.y = view.y + view.height * yCoefficient
        return point
    }

    // centers the view on the given point
    private fun positionView(view: View, point: PointF) {
        view.x = point.x - view.layoutParams.width * 0.5f
        view.y = point.y - view.layoutParams.height * 0.5f
    }

    /**
     * Runs from the post in onCreate, so the animation view's position and size are already known.
     * Sizes are in pixels, and the three views are plain Views with no content, added to the
     * container.
     */
    internal fun setUpViewsOnLayout() {
        closeButton = createView(
                context,
                60,
                60
        )
        acceptButton = createView(
                context,
                300,
                105
        )
        noThanksButton = createView(
                context,
                200,
                50
        )

        binding.container.addView(closeButton)
        binding.container.addView(acceptButton)
        binding.container.addView(noThanksButton)
        // Each point is a fraction of the animation's box. With the animation at 0,0 and 1000 by
        // 2000, closePoint is 750,360, and the 60 by 60 close area lands at 720,330.
        val closePoint = createPoint(binding.rewardedVideoLottieView, 0.75f, 0.18f)
        positionView(closeButton, closePoint)
        val acceptPoint = createPoint(binding.rewardedVideoLottieView, 0.57f, 0.65f)
        positionView(acceptButton, acceptPoint)
        val noThanksPoint = createPoint(binding.rewardedVideoLottieView, 0.6f, 0.77f)
        positionView(noThanksButton, noThanksPoint)
    }

    private fun enableButtons() {
        // Each handler notifies the listener before calling dismiss, because dismiss clears the
        // listener; close and no-thanks both report cancel, and accept reports accept.
        closeButton.setOnClickListener {
            listener?.cancel()
            dismiss()
        }

        acceptButton.setOnClickListener {
            listener?.accept()
            dismiss()
        }

        noThanksButton.setOnClickListener {
            listener?.cancel()
            dismiss()
        }

    }

    interface OptionCallback {
        fun accept()
        fun cancel()
    }

    companion object {
        private const val REWARDED_VIDEO_POPUP_OBJECT_NAME = "popup_animation"
    }
}
