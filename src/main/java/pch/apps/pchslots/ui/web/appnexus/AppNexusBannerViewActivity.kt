package pch.apps.pchslots.ui.web.appnexus

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import javax.inject.Inject

import app.runnables.ViewActionRunnable
import app.ui.web.AppNexusPictureListener

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.databinding.ActivityAppNexusBannerViewBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.base.BaseActivity
import pch.apps.pchslots.utils.ktx.errorWithOptionForActivity

/**
 * Full-screen AppNexus interstitial that AdHelperImpl starts for request 810 with the ad's extras
 * (pid, token, actionName, adType, timeOut ...). The banner has timeOut seconds to render; then the
 * screen ends with result 811. Once the creative has rendered, its return arrow ends the screen
 * with RESULT_OK, unless preventClose holds it. Either result carries the extras it was started
 * with.
 */
abstract class AppNexusBannerViewActivity : BaseActivity<View>(), View {

    @Inject
    lateinit var resourceHandler: ResourceHandler

    var bannerRootView: android.view.View? = null
    var returnArrowView: android.view.View? = null
    var countDownText: TextView? = null
    var counterFinished = false
    var preventClose = false

    private lateinit var binding: ActivityAppNexusBannerViewBinding
    private val handler = Handler(Looper.getMainLooper())

    override val presenter: Presenter<View>?
        get() = null

    override fun getViewInstance(): View = this

    override fun setComponent(component: ActivityInjectorComponent) {
        component.injectAppNexusBannerViewActivity(this)
    }

    override fun createFragment(tag: String, args: Bundle?): Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppNexusBannerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bannerRootView = binding.root
        returnArrowView = ImageView(this).apply { setImageResource(android.R.drawable.ic_menu_revert) }

        // The creative renders in the banner's web view; the arrow goes onto it once it has drawn.
        (binding.bannerAdView.getChildAt(0) as? WebView)?.setPictureListener(AppNexusPictureListener(this))
        handler.postDelayed(ViewActionRunnable(this, 11), intent.getIntExtra("timeOut", 5) * 1000L)
    }

    fun createResultIntent(): Intent = Intent().putExtras(intent)

    override fun onBackPressed() {
        if (!preventClose) {
            setResult(RESULT_OK, createResultIntent())
            finish()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun showMessageResource(messageResId: Int) {
        PopupGeneric(this, resourceHandler.getErrorMessage(messageResId)).show()
    }

    override fun showActionPrompt(messageResId: Int, actionLabel: String, action: () -> Unit) {
        errorWithOptionForActivity(this, resourceHandler, messageResId, actionLabel, action).popup.show()
    }
}
