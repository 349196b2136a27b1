/*
 * Provides a FrameLayout that inflates a drawer layout, nests three more layouts inside it, and
 * serves as the view for a presenter that builds the drawer's menu. On attach it injects itself
 * through an embedded BaseDaggerView helper, using the key from the hosting context. If
 * pendingStart is set, it also asks the presenter to load the menu. The presenter then calls
 * showMenu to install a fresh adapter, and calls closeMenu, clearMenu, refresh and handleAction,
 * which are handed on to optionsListener. The component key is kept across recreation by Icepick
 * state saving.
 */
package pch.apps.pchslots.ui.hamburger_menu

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import icepick.Icepick
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.ActivityMainContentBinding
import pch.apps.pchslots.databinding.ActivityMainOuterContentBinding
import pch.apps.pchslots.databinding.HamburgerMenuViewBinding
import pch.apps.pchslots.databinding.NavigationViewContentBinding
import pch.apps.pchslots.mvp.model.use_cases.menu.MenuItemImpl
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.hamburger_menu.HamburgerMenuPresenter
import pch.apps.pchslots.mvp.view.hamburger_menu.HamburgerMenuView
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuConfig
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.common.NavBar
import pch.apps.pchslots.ui.splash.OldSplashView
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class HamburgerMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), HamburgerMenuView {

    /**
     * Receives drawer-open events and every command the presenter forwards; while null, these are
     * dropped.
     */
    internal var optionsListener: OptionsListener? = null

    @Inject
    lateinit var presenter: HamburgerMenuPresenter
    @Inject
    lateinit var resourceHandler: ResourceHandler

    /**
     * Read only in onAttachedToWindow, so it must be set before attach. It is not cleared there,
     * so each later re-attach loads the menu again.
     */
    var pendingStart = false

    /**
     * Saved and restored by HamburgerMenu$$Icepick, so that after recreation the injector is
     * handed the same key.
     */
    @State
    var mComponentKey: String? = null

    lateinit var menuBinding: HamburgerMenuViewBinding
        private set

    /**
     * Whether the screen offers this menu (NavigationView's hasSecondaryMenu); without it the
     * drawer stays closed.
     */
    var secondaryEnabled = true
        set(value) {
            field = value
            // The default value true is stored without running this setter, so until it is first
            // assigned the drawer keeps the lock mode from its layout.
            drawer.setDrawerLockMode(if (value) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    @Inject
    lateinit var soundPlayer: SoundPlayer

    val oldSplash: OldSplashView
        get() = outerContentBinding.oldSplash

    val navBar: NavBar
        get() = contentBinding.appbar

    val newBlackMask: View
        get() = outerContentBinding.newBlackMask

    /**
     * Replaced on each showMenu call. The click listeners read this field when clicked, so they
     * act on the adapter currently shown.
     */
    private var adapter: HamburgerMenuAdapter? = null

    /**
     * As the menu last shown has it; false before the menu loads.
     */
    val isUserSigned: Boolean
        get() = adapter?.isUserSigned ?: false

    val drawer: DrawerLayout
    private val contentBinding: NavigationViewContentBinding
    private val outerContentBinding: ActivityMainOuterContentBinding

    /**
     * Adapts this view to the shared Dagger base class: it injects the fields above, exposes the
     * presenter and context, and stores the component key in mComponentKey.
     */
    private val injector = object : BaseDaggerView<HamburgerMenuView, ViewGroup, BaseComponent, BaseComponent>() {

        override fun injectView(component: BaseComponent, viewContainer: ViewGroup) {
            // The component must be an ActivityViewInjectorComponent, or this cast throws.
            (component as ActivityViewInjectorComponent).injectHamburgerMenu(this@HamburgerMenu)
        }

        override val presenter: Presenter<HamburgerMenuView>
            get() = this@HamburgerMenu.presenter

        override val componentKey: String?
            get() = mComponentKey

        override fun setComponentKey(key: String?) {
            mComponentKey = key
        }

        override val context: Context get() = this@HamburgerMenu.context
        override val view: HamburgerMenuView get() = this@HamburgerMenu

        // Hands back the parent's existing activityViewInjector rather than building a new
        // component; the cast throws if the parent is not an ActivityInjectorComponent.
        override fun createComponent(parentComponent: BaseComponent): BaseComponent {
            parentComponent as ActivityInjectorComponent
            return parentComponent.activityViewInjector
        }
    }

    init {
        // Inflated with attachToRoot false and then added, so the inflated root is the layout's
        // own top view, which the next lines require to be a DrawerLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.hamburger_menu_view, this, false)
        addView(view)

        drawer = view as DrawerLayout
        menuBinding = HamburgerMenuViewBinding.bind(view)

        // Nesting order is: navigation content inside menuBinding.content, outer content inside
        // its contentRoot, and main content inside its gameRoot; later steps depend on the views
        // bound before them.
        val contentView = LayoutInflater.from(context).inflate(R.layout.navigation_view_content, menuBinding.content, false)
        menuBinding.content.addView(contentView)
        contentBinding = NavigationViewContentBinding.bind(contentView)

        val contentView2 = LayoutInflater.from(context).inflate(R.layout.activity_main_outer_content, contentBinding.contentRoot, false)
        contentBinding.contentRoot.addView(contentView2)
        outerContentBinding = ActivityMainOuterContentBinding.bind(contentView2)

        val contentView3 = LayoutInflater.from(context).inflate(R.layout.activity_main_content, contentBinding.gameRoot, false)
        contentBinding.gameRoot.addView(contentView3)
        // The binding result is not kept; only the inflation and addView have an effect.
        ActivityMainContentBinding.bind(contentView3)

        // Only drawer opening is passed on; closing and sliding are ignored.
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                optionsListener?.onDrawerOpened()
            }

        })
    }


    override fun showMessageResource(messageId: Int) {
        errorForView(this, resourceHandler, messageId).show()
    }

    override fun showActionPrompt(messageId: Int, actionTextId: String, action: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, messageId, actionTextId, action).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The context must implement ComponentExposer or this cast throws. The lateinit fields are
        // filled here, so they cannot be used before the first attach.
        injector.attachView(this, (context as ComponentExposer).componentKey)
        if (pendingStart) {
            presenter.loadMenu()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        injector.detachView()
    }

    override fun onRestoreInstanceState(parcelable: Parcelable) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, parcelable))
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }

    /**
     * Builds a new adapter on every call. Entries come from menuConfig first, then the sound
     * entry, then, for test menus only, the ads wall entry. For example, five configured items put
     * sound at index 5 and ads wall at index 6.
     */
    override fun showMenu(menuConfig: MenuConfig) {
        val resources = resources
        val soundLabel = resources.getString(R.string.sound)
        val devToolsTitle = resources.getString(R.string.dev_tools_title)
        val qaMenuTitle = resources.getString(R.string.qa_menu_title)
        val adsWallLabel = resources.getString(R.string.qa_menu_ads_wall)

        // The sign button reports sign_out or sign_in, depending on the sign state of the adapter
        // shown when it is clicked. Item clicks pass the id at the clicked index of menuItems.
        val builder = HamburgerMenuAdapter.Builder(menuConfig)
                .setSignButtonClickListener { adapter?.also { adapter -> presenter.onMenuLinkPressed(context.getString(if (adapter.isUserSigned) R.string.sign_out else R.string.sign_in)) } }
                .setItemClickListener { pos -> adapter?.also { adapter -> presenter.selectMenuItem(adapter.menuItems[pos].id) } }
                .enableSoundMenuItem(soundLabel, soundPlayer.isControllerSoundEnabled()) { presenter.onMenuLinkTapped(soundLabel) }

        if (menuConfig.isTestMenu) {
            builder.enableAdsWallMenuItem(adsWallLabel) { presenter.onMenuItemTapped(adsWallLabel) }
        }

        adapter = HamburgerMenuAdapter(builder.menuConfig).also { adapter ->
            if (builder.isSoundItemEnabled) {
                val label = builder.soundLabel
                val isSoundOn = builder.isSoundOn
                adapter.soundToggleListener = builder.soundToggleListener
                // -1 is the id of the sound menu entry
                adapter.menuItems.add(MenuItemImpl(-1, label, true, isSoundOn))
                // Points at the sound entry just appended, which is the last index at this moment.
                adapter.selectedPosition = adapter.menuItems.size - 1
                adapter.notifyDataSetChanged()
            }

            if (builder.isAdsWallItemEnabled) {
                val label = builder.adsWallLabel
                adapter.adsWallClickListener = builder.adsWallClickListener
                // -4 is the id of the ads wall menu entry
                adapter.menuItems.add(MenuItemImpl(-4, label, false, false))
                adapter.notifyDataSetChanged()
            }

            adapter.signButtonClickListener = builder.signButtonClickListener
            adapter.itemClickListener = builder.itemClickListener
        }

        // Replaces the layout manager and the adapter together on each call, so the list shows
        // only the newest adapter.
        menuBinding.menuList.layoutManager = LinearLayoutManager(context)
        menuBinding.menuList.adapter = adapter
    }

    /**
     * This and the three overrides below do nothing but pass the call to optionsListener.
     */
    override fun handleAction(action: Action) {
        optionsListener?.handleAction(action)
    }

    override fun closeMenu() {
        optionsListener?.closeMenu()
    }

    override fun clearMenu() {
        optionsListener?.clearMenu()
    }

    override fun refresh() {
        optionsListener?.refresh()
    }

    /**
     * Implemented by the screen's owner so that commands from the presenter can act outside this
     * view.
     */
    interface OptionsListener {
        fun onDrawerOpened()
        fun closeMenu()
        fun handleAction(action: Action)
        fun clearMenu()
        fun refresh()
    }


}
