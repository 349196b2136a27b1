/*
 * Shows a full-screen sweepstakes promotion whose texts, colours, image and button are styled from
 * an Action read from the fragment arguments. The steps run in this order: onAttach keeps the host
 * activity, onCreate reads the arguments, createContentView inflates the binding, onViewCreated
 * refreshes the home screen, and onActivityCreated starts the presenter. showSweep fills the views
 * from the Action. The sweep button and the back key both call setTabPosition(806, 0) on the host.
 * The binding exists only between createContentView and onDestroyView.
 */
package pch.apps.pchslots.ui.sweeps

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.util.Locale
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.FragmentFullScreenSweepBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.sweeps.FullScreenSweepPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.sweeps.FullScreenSweepView
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.UrlUtils
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class FullScreenSweepFragment : BaseFragment(), FullScreenSweepView {
    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var mFullScreenSweepPresenter: FullScreenSweepPresenter
    /**
     * Dismissed in showSweep and onDestroy, and nothing in this class assigns it.
     */
    var progressDialog: PCHAppProgressDialog? = null
    /**
     * Set in onAttach and used for navigation and messages. Every use is a safe call, so a null
     * host skips them.
     */
    private var mainActivity: MainActivityI? = null

    private var action: Action? = null
    private var blackBarStatus: String? = null
    /**
     * Non-null only from createContentView until onDestroyView. The binding!! uses throw outside
     * that window.
     */
    var binding: FragmentFullScreenSweepBinding? = null

    /**
     * getViewInstance returns this reference, which is the fragment itself.
     */
    private val self: FullScreenSweepFragment = this

    companion object {
        /**
         * Passed as the second argument of setTabPosition when the back key is released.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The popup is shown only when errorForFragment returns a result.
     */
    override fun showMessageResource(@StringRes messageRes: Int) {
        errorForFragment(resourceHandler, messageRes)?.popup?.show()
    }
    override fun createComponent(
        activityComponent: ActivityInjectorComponent
    ): FragmentInjectorComponent = activityComponent.fragmentInjector

    override fun getPresenter(): Presenter<FullScreenSweepView> = mFullScreenSweepPresenter

    override fun getViewInstance(): View = self

    /**
     * The cast throws ClassCastException if the component given is not a
     * FragmentInjectorComponent.
     */
    override fun injectComponent(baseComponent: BaseComponent) {
        (baseComponent as FragmentInjectorComponent).injectFullScreenSweepFragment(this)
    }

    override fun showSweep(userFirstName: String, baseUrl: String) {
        progressDialog?.dismiss()
        mainActivity?.showMessage(blackBarStatus)

        //BG Color
        val colors = intArrayOf(
            Color.parseColor(action?.pchAppBackgroundGradientStart),
            Color.parseColor(action?.pchAppBackgroundGradientEnd)
        )
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            colors
        )
        binding!!.containerLayout.background = gradientDrawable

        if (!action?.pchAppFsSweepsLine1.isNullOrBlank() && action?.pchAppFsSweepsLine1!!.contains("firstname")) {
            val content =
                action?.pchAppFsSweepsLine1?.replace("%".toRegex(), "")
                    ?.replace("firstname", userFirstName)
            binding!!.titleText.text = content
        } else {
            binding!!.titleText.text = action?.pchAppFsSweepsLine1
        }

        binding!!.messageText.text = action?.pchAppFsSweepsLine2
        binding!!.titleText.setTextColor(Color.parseColor(action?.pchAppButtonTextColor))
        binding!!.messageText.setTextColor(Color.parseColor(action?.pchAppButtonTextColor))

        // The image URL is the base part taken from baseUrl plus the image path in the Action.
        // NO_CACHE makes Picasso skip its memory cache on both read and write.
        Picasso.get()
            .load(UrlUtils.extractBaseUrl(baseUrl) + action?.pchAppImageRectangle)
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .into(binding!!.sweepImage)

        binding!!.sweepButton.text = action?.pchAppButtonText?.uppercase(Locale.getDefault())
        binding!!.sweepButton.setTextColor(Color.parseColor(action?.pchAppButtonTextColor))
        //Button gradient and text color
        val sweepButtonImage = ResourcesCompat
            .getDrawable(
                resources, R.drawable.image_bg_btn_claim_daily_bonus, null
            )
        // SRC_ATOP tints only the drawable's opaque pixels with the border colour, so the button
        // shape is kept.
        sweepButtonImage?.setColorFilter(
            Color.parseColor(action?.pchAppButtonBorderColor), PorterDuff.Mode.SRC_ATOP
        )
        binding!!.sweepButton.background = sweepButtonImage
        // Button taps navigate the same way as the back key in onResume.
        binding!!.sweepButton.setOnClickListener {
            mainActivity?.setTabPosition(
                806,
                0
            )
        }

    }

    override fun showActionPrompt(@StringRes messageRes: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForFragment(resourceHandler, messageRes, optionLabel, callback)?.popup?.show()
    }

    /**
     * The presenter starts only after the view and binding exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mFullScreenSweepPresenter.initSweepScreen()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast lets a null context through, but a non-null context that is not a
        // MainActivityI throws.
        mainActivity = this.context as MainActivityI?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If reading the arguments throws, the error is logged and action and blackBarStatus stay
        // null.
        try {
            action = arguments?.getParcelable("full_screen_sweep_action")
            blackBarStatus = arguments?.getString("black_bar_status")
        } catch (e: Exception) {
            Timber.d(e, "Arguments missing")
        }
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases its view references once the view is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and focused to receive key events. Only the release of BACK
        // is consumed, so one press navigates once, and other keys return false and pass on.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                mainActivity?.setTabPosition(
                    806,
                    DEFAULT_VALUE
                )
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * The host context is cast without a check to refresh its home screen each time the view is
     * created.
     */
    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (context as MainActivityI).refreshHome()
    }

    override fun createContentView(inflater: LayoutInflater, anchor: ViewGroup?): android.view.View {
        // attachToParent is false because the returned root is attached by the caller.
        binding = FragmentFullScreenSweepBinding.inflate(inflater, anchor, false)
        return binding!!.root
    }
}
