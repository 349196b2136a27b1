/*
 * Drives the hamburger menu view: menu content is fetched on the io scheduler and shown on the
 * main thread, taps are logged to analytics without blocking, and a selected item id is resolved
 * to an item whose action the view handles. The menuLoaded flag keeps loadMenu to one fetch and is
 * cleared only when that fetch fails, so the next call retries. Once loaded, onRefresh fetches
 * again and uses the refreshes counter so that only the newest refresh updates the view.
 */
package pch.apps.pchslots.mvp.presenter.hamburger_menu

import crypto.helpers.SharedHelpers.Companion.observeOnMain
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService.UITapName
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService.UITapType
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.FillHamburgerMenuUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.GetHamburgerMenuItemUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.HamburgerMenuItem
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.TrackHamburgerMenuTapUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.hamburger_menu.HamburgerMenuView
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class HamburgerMenuPresenterImpl constructor(pathInterface: ActionPathHelper, val mTrackHamburgerMenuTapUseCase: TrackHamburgerMenuTapUseCase, val mFillHamburgerMenuUseCase: FillHamburgerMenuUseCase, val mGetHamburgerMenuItemUseCase: GetHamburgerMenuItemUseCase, val mUITapUseCase: UITapUseCase) : HamburgerMenuPresenter, RX1PresenterImpl<HamburgerMenuView>(pathInterface) {

    /**
     * Set before the fetch ends, so repeated loadMenu calls during or after a successful load do
     * nothing; only the loadMenu error path clears it.
     */
    private var menuLoaded: Boolean = false
    /**
     * Count of refreshes begun; each refresh keeps its own number to tell whether a newer one has
     * started since.
     */
    private var refreshes = 0

    override fun loadMenu() {
        if (!menuLoaded) {
            menuLoaded = true
            subscribe(observeOnMain(mFillHamburgerMenuUseCase.getMenuContent()
                    .subscribeOn(Schedulers.io()), "obsMenuConfig"),
                    { menuConfig ->
                        view?.showMenu(menuConfig)
                    }, { t ->
                menuLoaded = false
                Timber.d(t, "There was a problem while initializing the hamburger menu!")
                view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            })
        }
    }

    override fun onMenuItemTapped(buttonLabel: String) {
        logHamburgerMenuItemClick(buttonLabel)
        // After logging, an item tap refreshes the view, whereas a link tap below closes the menu
        // instead.
        view?.refresh()
    }

    override fun onMenuLinkPressed(buttonLabel: String) {
        view?.clearMenu()
    }

    override fun onMenuLinkTapped(buttonLabel: String) {
        logHamburgerMenuItemClick(buttonLabel)
        view?.closeMenu()
    }

    fun logHamburgerMenuItemClick(menuLink: String) {
        val menuItemClickAsync = mTrackHamburgerMenuTapUseCase.onTapEvent(menuLink).toV1Completable2()
        // onErrorComplete returning true turns any logging failure into completion, so a failed
        // analytics call only reaches the debug log and never the user.
        addSubscription(menuItemClickAsync.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete({ t ->
            Timber.d(t, "error trying to log Hamburger Menu Item Click")
            true
        }).subscribe())
    }


    override fun selectMenuItem(menuItemId: Int) {
        subscribe(observeOnMain(mGetHamburgerMenuItemUseCase.getMenuItemById(menuItemId)
                .subscribeOn(Schedulers.io()), "obsMenuItem"),
                { target: HamburgerMenuItem ->
                    logHamburgerMenuItemClick(target.title)
                    // map the menu title to its analytics tap name
                    val name: UITapName? = when (target.title) {
                        "Home" -> UITapName.HOME
                        "Redeem Tokens" -> UITapName.REDEEM_TOKENS
                        "Terms Of Use" -> UITapName.TERMS_OF_USE
                        "FAQ" -> UITapName.FAQS
                        "Ad Preferences" -> UITapName.AD_PREFERENCES
                        "Privacy Policy" -> UITapName.PRIVACY_POLICY
                        else -> null
                    }
                    // Every item is logged with tap type HOME, whatever its title.
                    val uiTapType: UITapType = UITapType.HOME
                    // Titles outside the list map to null, e.g. a title "Settings" sends a null
                    // name to onUITap.
                    val subscription = mUITapUseCase.onUITap(name, uiTapType).toV1Completable2()
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete({ t ->
                                Timber.d(t, "error trying to log UI Tap")
                                true
                            }).subscribe()
                    addSubscription(subscription)
                    // The action is handed to the view right away, without waiting for either log
                    // call to finish.
                    view?.handleAction(target.action)
                },
                { t -> handleGenericError(t) })
    }

    private fun handleGenericError(t: Throwable) {
        Timber.d(t, "There was a problem while selecting a hamburger menu item!")
        view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
    }

    override fun onRefresh() {
        if (!menuLoaded) {
            loadMenu()
        } else {
            // Only the latest refresh shows its menu: one begun before a sign-out, such as the
            // menu's opening, reads the session first and may end after the sign-out's own.
            val refresh = ++refreshes
            // E.g. refresh 1 starts (refreshes = 1), then refresh 2 starts (refreshes = 2); if
            // refresh 1 ends last it sees 1 != 2 and drops its menu. A failure here leaves
            // menuLoaded set.
            subscribe(observeOnMain(mFillHamburgerMenuUseCase.getMenuContent()
                    .subscribeOn(Schedulers.io()), "obsMenuConfig"),
                    { menuConfig ->
                        if (refresh == refreshes) view?.showMenu(menuConfig)
                    }, { t ->
                Timber.d(t, "There was a problem while refreshing the hamburger menu!")
                view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            })
        }
    }
}
