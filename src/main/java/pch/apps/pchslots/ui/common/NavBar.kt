package pch.apps.pchslots.ui.common

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import icepick.Icepick
import icepick.State
import javax.inject.Inject
import uilisteners.NavBarClickListener
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.common.UserBadgeData
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.HamburgerMenuViewBinding
import pch.apps.pchslots.databinding.NavBarComponentBinding
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus
import pch.apps.pchslots.mvp.model.vip.VipStatus
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenter
import pch.apps.pchslots.mvp.view.nav_bar.NavBarView
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.ui.toolbar.BackgroundColorToggler
import pch.apps.pchslots.ui.toolbar.HeaderView
import pch.apps.pchslots.ui.toolbar.content.GuestToolbarContent
import pch.apps.pchslots.ui.toolbar.content.RewardsToolbarContent
import pch.apps.pchslots.ui.toolbar.content.ToolbarContent
import pch.apps.pchslots.ui.toolbar.token.TokenIcon
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView
import timber.log.Timber

class NavBar(context: Context, attrs: AttributeSet) : AppBarLayout(context, attrs), NavBarView, LifeCycleView {
    private val binding: NavBarComponentBinding
    private val iconStatuses = HashMap<IconType, IconStatus>()
    private val injector = DaggerNavBarInjector()
    private var animationDismissHandler: AnimationDismissHandler? = null

    @JvmField
    @State
    var mComponentKey: String? = null
    var mPresenter: NavBarPresenter? = null

    @Inject
    lateinit var mResourceHandler: ResourceHandler
    var toolbarContent: ToolbarContent? = null
    private var currentDropDownKey: String? = null
    private var queuedDropDownKey: String? = null
    private var queuedBundle: Bundle? = null
    private var queuedToggler: BackgroundColorToggler? = null
    var animationListener: TokenAwardedFragment.AnimationListener? = null
    private var drawerHandler: DrawerHandler? = null
    private var navBarContextHandler: NavBarContextHandler? = null
    /**
     * The default is a no-op, so dismissal can always invoke it.
     */
    var mRewardedVideoTokenAwardDropDownListener: () -> Unit = {}

    enum class IconType {
        PCH_ICON,
        USER_STATUS,
        USER_LEVEL,
        TOKEN,
        REWARDS
    }

    //--------------------------------------------------
    // DropDown handling:
    //--------------------------------------------------

    fun setNavBarButtonsEnabled(enabled: Boolean) {
        Timber.d("enableNavBarButtons %s", enabled)
        toolbarContent?.setIconsEnabled(enabled)
    }

    fun getIconVisibility(type: IconType): Int {
        val status = iconStatuses[type]
        // Icons with no recorded status count as GONE.
        return if (status != null && status.visibility != null) {
            status.visibility
        } else {
            View.GONE
        }
    }

    /**
     * The status is stored even when there is no content yet, so setupToolbarContent can apply it
     * later. PCH_ICON is only stored and takes effect on the next setup.
     */
    fun showIcon(type: IconType) {
        iconStatuses[type] = IconStatus(View.VISIBLE)
        val content = toolbarContent
        if (content != null) {
            when (type) {
                IconType.REWARDS -> content.rewardsIcon?.visibility = View.VISIBLE
                IconType.TOKEN -> content.tokenIcon?.visibility = View.VISIBLE
                IconType.USER_LEVEL -> content.userLevelIcon?.visibility = View.VISIBLE
                IconType.USER_STATUS -> content.statusIcon?.visibility = View.VISIBLE
                else -> {
                }
            }
        }
    }

    @ColorInt
    fun getUserLevelColor(context: Context?, level: String): Int {
        var colorId = mResourceHandler.getColorId(level)
        // A color id of 0 means the level has no color. If the presenter is null, the lookup uses
        // an empty name.
        if (colorId == 0) {
            // Fall back to the default level color
            colorId = mResourceHandler.getColorId(mPresenter?.defaultUserLevel ?: "")
        }
        // Throws if context is null, which happens when no Activity is found in the wrapper chain.
        return ContextCompat.getColor(context!!, colorId)
    }

    inner class DaggerNavBarInjector : BaseDaggerView() {
        override fun buildComponent(component: BaseComponent) = (component as ActivityInjectorComponent).activityViewInjector

        /**
         * Throws if the presenter has not been set before it is requested.
         */
        override fun getPresenter(): Presenter<NavBarView> = mPresenter!!

        override fun getView(): pch.apps.pchslots.mvp.view.View = this@NavBar

        override fun injectView(component: BaseComponent, group: ViewGroup) {
            (component as ActivityViewInjectorComponent).injectNavBar(this@NavBar)
        }

        override fun getComponentKey(): String? = mComponentKey

        override fun getContext(): Context = this@NavBar.context

        override fun setComponentKey(key: String?) {
            mComponentKey = key
        }
    }

    fun showDropDown(key: String, bundle: Bundle?, toggler: BackgroundColorToggler?) {
        //close menu if it is opened
        if (drawerHandler != null) {
            val menuDrawer = drawerHandler!!.hamburgerMenuBinding.menuDrawer
            if (menuDrawer.isDrawerVisible(GravityCompat.START)) {
                menuDrawer.closeDrawer(GravityCompat.START, true)
            }
        }

        //By adding a key we start a new drop down process
        setNavBarButtonsEnabled(false)
        // A null key means no drop-down is open. While one is open, a different key is queued and
        // the same key toggles it off; either way the open one is closed through dismissModal.
        if (currentDropDownKey == null) {
            //Point current key to the current drop down
            currentDropDownKey = key
            //Notify of which icon is waiting to finish its swipe in animation or finish its swipe out animation
            if (toolbarContent != null) {
                // lockLabel records which icon's drop-down currently owns the toolbar.
                toolbarContent!!.backgroundToggler = toggler
                toolbarContent!!.lockLabel = key
            }
            if (navBarContextHandler != null) {
                navBarContextHandler!!.openDropDown(key, bundle)
            }
        } else {
            // A second tap on the icon of the open drop-down resets the icon and closes the
            // drop-down without reopening it.
            if (currentDropDownKey == key) {
                //Necessary to untap the same icon pressed twice
                toolbarContent?.resetToggledIcons()
            } else {
                //Add it to the queue which will be cycled through once current drop down is dismissed
                queuedDropDownKey = key
                queuedBundle = bundle
                queuedToggler = toggler
            }
            dismissModal()
        }
    }

    override fun showHomeTab() {
        showDropDown("DROP_DOWN_USER_LEVEL", null, toolbarContent?.userLevelIcon)
    }

    override fun showSlotsTab() {
        showDropDown("DROP_DOWN_USER_LEVEL_UP", null, toolbarContent?.userLevelIcon)
    }

    override fun showError(messageId: Int) {
        errorForView(mResourceHandler, messageId).snackbar.show()
    }

    override fun showErrorWithOption(messageId: Int, message: String, callback: () -> Unit) {
        errorWithOptionForView(mResourceHandler, messageId, "RETRY", callback).snackbar.show()
    }

    //--------------------------------------------------
    // NavigationView handling:
    //--------------------------------------------------

    interface DrawerHandler {
        val hamburgerMenuBinding: HamburgerMenuViewBinding
    }

    interface AnimationDismissHandler {
        fun onDismissAnimation(key: String?)
    }

    interface ViewReadyNotificationHandler

    interface DashBoardLoaderHandler

    //--------------------------------------------------
    // NavBarActivity or Fragment navivation handling:
    //--------------------------------------------------

    interface NavBarContextHandler {
        fun getFragment(): Fragment?
        fun openDropDown(key: String?, bundle: Bundle?)
        fun resetDropDown()
    }

    //--------------------------------------------------
    // Open/Dismiss handling:
    //--------------------------------------------------

    fun onDropDownDismissed(key: String?, animationKey: String?, isDrawerDropDown: Boolean, userLevelUpHappened: Boolean) {
        if (!isDrawerDropDown) {
            //release the activity or fragment from depending on the current drop down
            if (navBarContextHandler != null) {
                navBarContextHandler!!.resetDropDown()
            }

            //Manages the animation process by letting an animator know when it should perform its exit animation
            if (animationListener != null) {
                animationListener!!.onFinish()
            }
            // The listener is cleared so onFinish runs at most once per assigned listener.
            animationListener = null

            //notify of when the rewarded video token awards dropdown is dimissed the reward can be awarded.
            mRewardedVideoTokenAwardDropDownListener.invoke()
            //Unlock buttons to allow the reception of more events
            //If another drop down needs to be called, then handle it here
            val queuedKey = queuedDropDownKey
            // The queue holds only one entry, so a later different key overwrites an earlier
            // queued one. showDropDown disables the buttons again, so they stay locked until that
            // drop-down is also dismissed.
            if (queuedKey != null) {
                showDropDown(queuedKey, queuedBundle, queuedToggler)
                queuedDropDownKey = null
                queuedBundle = null
                queuedToggler = null
            } else {
                setNavBarButtonsEnabled(true)
            }

            //add animations here
            if (animationDismissHandler != null) {
                animationDismissHandler!!.onDismissAnimation(animationKey)
            }

            //Automatically show level up, if a level increase happens after closing user level drop down
            if (userLevelUpHappened && "DROP_DOWN_USER_LEVEL" == key) {
                showDropDown("DROP_DOWN_USER_LEVEL_UP", null, toolbarContent?.userLevelIcon)
            }
        } else if (drawerHandler != null) {
            if (drawerHandler!!.hamburgerMenuBinding.menuDrawer.isDrawerOpen(GravityCompat.START)) {
                dismissModal()
            } else if ("DROP_DOWN_WELCOME_TOKENS" != key) {
                setNavBarButtonsEnabled(true)
            }
        }
    }

    private fun setupToolbarContent() {
        if (toolbarContent != null) {
            toolbarContent!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            clipChildren = false
            // Both content builders give the content the id nav_bar_content_container, so removing
            // by that id replaces the previous content instead of stacking a second one.
            binding.toolbar.removeView(binding.toolbar.findViewById(R.id.nav_bar_content_container))
            binding.toolbar.addView(toolbarContent)
            //Wire Events:
            var icon: View?
            if (null != toolbarContent!!.rewardsIcon.also { icon = it }) {
                // Each listener gets its own code: 0 and 1 come from hideNavBar, 2 and 3 from
                // showBadge, and 4 to 6 are shared by both content types.
                icon?.setOnClickListener(NavBarClickListener(this, 4))
            }
            if (null != toolbarContent!!.statusIcon.also { icon = it }) {
                icon?.setOnClickListener(NavBarClickListener(this, 5))
            }
            if (null != toolbarContent!!.pchIcon.also { icon = it }) {
                icon?.setOnClickListener(NavBarClickListener(this, 6))
            }
            //show or hide different icons
            if (toolbarContent != null) {
                toolbarContent!!.rewardsIcon?.visibility = getIconVisibility(IconType.REWARDS)
                toolbarContent!!.statusIcon?.visibility = getIconVisibility(IconType.USER_STATUS)
                toolbarContent!!.tokenIcon?.visibility = getIconVisibility(IconType.TOKEN)
                toolbarContent!!.userLevelIcon?.visibility = getIconVisibility(IconType.USER_LEVEL)
                toolbarContent!!.pchIcon?.visibility = getIconVisibility(IconType.PCH_ICON)
            }
        }
    }

    fun setAnimationDismissHandler(animationDismissHandler: AnimationDismissHandler) {
        this.animationDismissHandler = animationDismissHandler
    }

    fun setDashBoardLoaderHandler(dashBoardLoaderHandler: DashBoardLoaderHandler) {
    }

    fun setDrawerHandler(drawerHandler: DrawerHandler) {
        this.drawerHandler = drawerHandler
    }

    fun setNavBarContextHandler(navBarContextHandler: NavBarContextHandler) {
        this.navBarContextHandler = navBarContextHandler
    }

    fun setViewReadyNotificationHandler(viewReadyNotificationHandler: ViewReadyNotificationHandler) {
    }

    /**
     * Replaces any existing toolbar content with the guest variant, then wires its click codes.
     */
    override fun showBadge() {
        toolbarContent = GuestToolbarContent(getActivityFromContext(context))
        toolbarContent!!.id = R.id.nav_bar_content_container
        toolbarContent!!.tokenIcon?.setOnClickListener(NavBarClickListener(this, 2))
        toolbarContent!!.userLevelIcon?.setOnClickListener(NavBarClickListener(this, 3))
        setupToolbarContent()
    }

    /**
     * Opens the rewards drop-down anchored on the rewards icon. No view is hidden here.
     */
    override fun hideBadge() {
        showDropDown("DROP_DOWN_REWARDS", null, toolbarContent?.rewardsIcon)
    }

    /**
     * Replaces the toolbar content with the rewards variant. The bar itself stays visible.
     */
    override fun hideNavBar() {
        toolbarContent = RewardsToolbarContent(getActivityFromContext(context))
        toolbarContent!!.id = R.id.nav_bar_content_container
        toolbarContent!!.tokenIcon?.setOnClickListener(NavBarClickListener(this, 0))
        toolbarContent!!.userLevelIcon?.setOnClickListener(NavBarClickListener(this, 1))
        setupToolbarContent()
    }

    override fun updateBadge() {
        showDropDown("DROP_DOWN_TOKEN_STATUS", null, toolbarContent?.tokenIcon)
    }

    fun getHeader(): HeaderView = binding.appBarHeader

    val vipStatus: VipStatus?
        get() = mPresenter?.vipStatus

    fun setOverlayTokens(tokenCount: Long) {
        binding.overlay.setValue(tokenCount)
    }

    fun dismissModal() {
        Timber.d("dismissModal")
        // Nothing happens unless the handler's fragment is a DropDown. The buttons stay disabled
        // here and are re-enabled in onDropDownDismissed only when nothing is queued.
        val frag = if (null != navBarContextHandler) navBarContextHandler!!.getFragment() else null
        if (null != frag && frag is DropDown) {
            //close out any visible dialog
            setNavBarButtonsEnabled(false)
            val tag = frag.tag
            // The current key is cleared only when the closing fragment's tag matches it, so a
            // fragment with another tag leaves the lock in place.
            if (null != tag && tag == currentDropDownKey) {
                currentDropDownKey = null
                if (toolbarContent != null) {
                    toolbarContent!!.resetToggledIcons()
                }
            }
            // Only the token award drop-downs play the overlay outro before closing.
            if (TextUtils.equals(tag, "DROP_DOWN_TOKEN_AWARDED")
                || TextUtils.equals(tag, "DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD")) {
                binding.overlay.startOutroAnimation()
            }
            frag.close()
        }
    }

    //--------------------------------------------------
    // Accessors:
    //--------------------------------------------------
    override fun setUserInfo(initials: String, level: String, autoDismissDialog: Boolean, shouldNotifyIfRequired: Boolean) {
        val context = context
        val activity: Context? = getActivityFromContext(context)
        val userLevelColor = getUserLevelColor(activity, level)
        val bundle = Bundle()
        bundle.putBoolean("pch.apps.pchslots.ui.drop_down.vip.auto_dismiss", autoDismissDialog)
        bundle.putBoolean("pch.apps.pchslots.ui.drop_down.vip.notify_required", shouldNotifyIfRequired)
        bundle.putInt("pch.apps.pchslots.ui.drop_down.vip.user_level_color", userLevelColor)
        bundle.putString("pch.apps.pchslots.ui.drop_down.vip.user_initials", initials)
        // The bundle is built first but discarded when there is no content, no status icon, or the
        // icons are disabled while a drop-down is in progress.
        if (toolbarContent == null || toolbarContent!!.statusIcon == null || toolbarContent != null && !toolbarContent!!.iconsEnabled) {
            return
        }
        showDropDown("DROP_DOWN_VIP", bundle, toolbarContent!!.statusIcon)
    }

    val tokenView: TokenIcon?
        get() = toolbarContent?.tokenIcon

    override fun setVipBadge(level: String,
         vipStatus: VipBadgeStatus,
         visible: Boolean,
         userInitials: String) {
        val resource = mResourceHandler.getDrawableId("user_level_" + level)
        Timber.d("refreshUserIconAndVipBadge level:%s  and  resource: %s", level, resource)
        if (toolbarContent != null) {
            val userLevelIcon = toolbarContent!!.userLevelIcon
            userLevelIcon?.setUserLevelImage(resource)
        }
        // The color is looked up only for a visible badge, and only the AVERAGE badge uses it
        // along with the initials. The other badges pass 0 and an empty string.
        val color = if (visible) getUserLevelColor(
            getActivityFromContext(
                context
            ), level
        ) else 0
        if (visible && toolbarContent != null && toolbarContent!!.statusIcon != null) {
            val statusIcon = toolbarContent!!.statusIcon
            statusIcon?.visibility = VISIBLE
            when (vipStatus) {
                VipBadgeStatus.AVERAGE -> statusIcon?.setUpBadge(UserBadgeData(R.drawable.ic_vip_badge_average, userInitials, color, "AVERAGE"))
                VipBadgeStatus.STAR -> statusIcon?.setUpBadge(UserBadgeData(R.drawable.ic_vip_badge_star, "", 0, "STAR"))
                VipBadgeStatus.SUPER_STAR -> statusIcon?.setUpBadge(UserBadgeData(R.drawable.ic_vip_badge_super_star, "", 0, "SUPER_STAR"))
                VipBadgeStatus.VIP -> statusIcon?.setUpBadge(UserBadgeData(R.drawable.ic_vip_badge_vip, "", 0, "VIP"))
                VipBadgeStatus.VIP_ELITE -> statusIcon?.setUpBadge(UserBadgeData(R.drawable.ic_vip_badge_vip_elite, "", 0, "VIP_ELITE"))
                else -> {
                }
            }
        } else if (toolbarContent?.statusIcon != null) {
            // INVISIBLE keeps the icon's space in the layout, so the other icons do not shift.
            toolbarContent?.statusIcon?.visibility = INVISIBLE
        }
    }

    val toolbar: Toolbar
        get() = binding.toolbar

    val tokenLockAnimator: Animator?
        get() = toolbarContent?.tokenLockAnimation

    //--------------------------------------------------
    // Lifecycle:
    //--------------------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws if the unwrapped context is null or does not implement ComponentExposer.
        val componentKey = (getActivityFromContext(context) as ComponentExposer).componentKey
        injector.attach(this, componentKey)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        injector.detach()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    override fun onStarted() {
    }

    override fun onResume() {
        binding.overlay.isPaused = false
    }

    override fun onPause() {
        binding.overlay.onPause()
    }

    override fun onStop() {
        binding.overlay.onStop()
    }

    override fun onDestroy() {
    }

    class IconStatus(val visibility: Int?)

    init {
        /**
         * The layout is inflated into this view, and the binding wraps the result.
         */
        val contentView = inflate(getContext(), R.layout.nav_bar_component, this)
        binding = NavBarComponentBinding.bind(contentView)
    }

    companion object {
        const val DEFAULT_INT = 0
        /**
         * Unwraps ContextWrapper layers until an Activity is found. For example, a
         * ContextThemeWrapper around an Activity returns that Activity after one step. Returns
         * null when the chain ends without one.
         */
        private fun getActivityFromContext(context: Context?): Context? {
            if (null == context) {
                return null
            }
            if (context is ContextWrapper) {
                val activity = context as? Activity
                if (null != activity) {
                    return activity
                }
                return getActivityFromContext(context.baseContext)
            }
            return null
        }
    }
}
