package pch.apps.pchslots.dagger.components

import dagger.internal.DoubleCheck

import javax.inject.Provider

import pch.apps.pchslots.dagger.modules.ActivityViewPresenterModule
import pch.apps.pchslots.dagger.modules.ActivityViewPresenterModule_ProvidesSplashPresenterFactory
import pch.apps.pchslots.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.HeaderViewPresenterImpl
import pch.apps.pchslots.mvp.presenter.UserLoginPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.FullRegistrationPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusUpgradePresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.SilverRegEmailDetectedPresenterImpl
import pch.apps.pchslots.mvp.presenter.authentication.ValidateEmailViewPresenterImpl
import pch.apps.pchslots.mvp.presenter.hamburger_menu.HamburgerMenuPresenterImpl
import pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchslots.mvp.presenter.splash.SplashPresenter
import pch.apps.pchslots.ui.authentication.ForgotPasswordView
import pch.apps.pchslots.ui.authentication.FullRegistrationFormView
import pch.apps.pchslots.ui.authentication.HeaderView
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchslots.ui.authentication.SetPasswordView
import pch.apps.pchslots.ui.authentication.SignInView
import pch.apps.pchslots.ui.authentication.SilverRegEmailDetectedView
import pch.apps.pchslots.ui.authentication.ValidateEmailView
import pch.apps.pchslots.ui.common.NavBar
import pch.apps.pchslots.ui.hamburger_menu.HamburgerMenu
import pch.apps.pchslots.ui.splash.OldSplashView

class DaggerActivityInjectorComponent {
  /**
   * Fills the fields of each view it is handed from providers on the parent component. Every call
   * builds a new presenter, except for the splash presenter. A `!!` on a null app-level service
   * throws NullPointerException partway through, and any fields already assigned on that view stay
   * set.
   */
  internal class ActivityViewInjectorComponentImpl(
      val parentComponent: ActivityInjectorComponentImpl) : ActivityViewInjectorComponent {

    /**
     * One module instance per component. The splash factory keeps a reference to it, so the module
     * lives as long as this component.
     */
    val activityViewPresenterModule = ActivityViewPresenterModule()

    // Memoized so every splash view injected by this component shares one presenter.
    val splashPresenterProvider: Provider<SplashPresenter> = parentComponent.let {
      // The factory takes the parent's providers themselves, not their values. No splash
      // dependency is resolved until the first `get()`. DoubleCheck then runs the factory at most
      // once, even when called from several threads.
      DoubleCheck.provider(ActivityViewPresenterModule_ProvidesSplashPresenterFactory(activityViewPresenterModule,
          it.actionPathHelper, it.appDataService, it.logService, it.sessionService, it.signOutUseCase,
          it.autoSignInUserUseCase, it.cacheUserAgentDataUseCase, it.trackUserSessionEventUseCase,
          it.trackUserVisitUseCase, it.getInstallEventStatusUseCase, it.updateInstallEventStatusUseCase,
          it.trackInstallEventUseCase, it.getBlockedUserRedirectUrlUseCase, it.logForbiddenUserDialogShownUseCase,
          it.trackReturningUserUseCase, it.setUpMaidTokenUseCase))
    }

    override fun injectHamburgerMenu(view: HamburgerMenu) {
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
      view.presenter = parentComponent.let {
        // This builds a new presenter on every call. Two menus injected by the same component
        // never share presenter state.
        HamburgerMenuPresenterImpl(it.actionPathHelper.get(), it.trackHamburgerMenuTapUseCase.get(),
            it.fillHamburgerMenuUseCase.get(), it.getHamburgerMenuItemUseCase.get(), it.uiTapUseCase.get())
      }
      view.soundPlayer = parentComponent.appComponent.soundPlayer!!
    }

    override fun injectForgotPasswordView(view: ForgotPasswordView) {
      // `let` runs even when the receiver is null, so `!!` must stay inside or before it. Here the
      // null check comes before `actionPathHelper.get()` is called.
      view.presenter = parentComponent.appComponent.sessionService!!.let {
        ForgotPasswordPresenterImpl(parentComponent.actionPathHelper.get(), it)
      }
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
    }

    override fun injectMiniRegPlusFormView(view: MiniRegPlusFormView) {
      view.presenter = parentComponent.let {
        MiniRegPlusPresenterImpl(it.actionPathHelper.get(), it.miniRegPlusUseCase.get(), it.verificationPstsupTriesUseCase.get(),
            it.registrationEventsUseCase.get(), it.trackUserSessionEventUseCase.get(), it.getBlockedUserRedirectUrlUseCase.get(),
            it.logForbiddenUserDialogShownUseCase.get(), it.trackReturningUserUseCase.get())
      }
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
    }

    override fun injectFullRegistrationFormView(view: FullRegistrationFormView) {
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
      view.presenter =
          parentComponent.let {
            FullRegistrationPresenterImpl(it.actionPathHelper.get(), it.upgradeToFullRegUseCase.get(),
                it.initFullRegUpgradeUseCase.get(), it.registrationEventsUseCase.get(),
                it.trackUserSessionEventUseCase.get(), it.getBlockedUserRedirectUrlUseCase.get(),
                it.logForbiddenUserDialogShownUseCase.get(), it.trackReturningUserUseCase.get())
          }
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
    }

    override fun injectMiniRegPlusUpgradeFormView(view: MiniRegPlusUpgradeFormView) {
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
      view.presenter =
          parentComponent.let {
            val actionPathHelper = it.actionPathHelper.get()
            // The session service comes straight from the app component rather than through a
            // provider. It must be non-null by the time this view is injected.
            MiniRegPlusUpgradePresenterImpl(actionPathHelper, it.appComponent.sessionService!!,
                it.upgradeToMiniRegPlusUseCase.get(), it.registrationEventsUseCase.get(),
                it.trackUserSessionEventUseCase.get(), it.getBlockedUserRedirectUrlUseCase.get(),
                it.logForbiddenUserDialogShownUseCase.get(), it.trackReturningUserUseCase.get())
          }
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
    }

    override fun injectNavBar(view: NavBar) {
      view.mResourceHandler = parentComponent.appComponent.resourceHandler!!
      view.mPresenter =
          parentComponent.let {
            NavBarPresenterImpl(it.actionPathHelper.get(), it.navBarFetchUserDetailsUseCase.get(), it.vipIconClickUseCase.get(),
                it.getVipStatusUseCase.get(), it.navBarInitialCheckUseCase.get(), it.levelIconClickUseCase.get(),
                it.rewardsIconClickUseCase.get(), it.tokensIconClickUseCase.get(), it.uiTapUseCase.get())
          }
    }

    override fun injectSignInView(view: SignInView) {
      view.presenter =
          parentComponent.appComponent.let {
            // This presenter takes app-level services as plain values, checked with `!!`, and the
            // rest through the parent's providers. A null session, preference or data service
            // fails here before any provider is called.
            UserLoginPresenterImpl(it.sessionService!!, it.appPref!!, it.appDataService!!, parentComponent.actionPathHelper.get(),
                parentComponent.refreshCloudVariablesUseCase.get(), parentComponent.trackUserSessionEventUseCase.get(),
                parentComponent.getBlockedUserRedirectUrlUseCase.get(), parentComponent.logForbiddenUserDialogShownUseCase.get(),
                parentComponent.trackReturningUserUseCase.get(), parentComponent.trackSignOutUseCase.get())
          }
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
    }

    override fun injectSetPasswordView(view: SetPasswordView) {
      view.presenter = parentComponent.appComponent.let {
        SetPasswordPresenterImpl(it.sessionService!!, parentComponent.actionPathHelper.get(),
            parentComponent.setPasswordFetchUserDetailsUseCase.get(), parentComponent.trackSessionPopUpUseCase.get(),
            parentComponent.trackUserSessionEventUseCase.get(), it.cloudVariablesDao!!, parentComponent.trackReturningUserUseCase.get())
      }
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
    }

    override fun injectValidateEmailView(view: ValidateEmailView) {
      view.presenter = parentComponent.let {
        ValidateEmailViewPresenterImpl(it.actionPathHelper.get(), it.initVerifyEmailUseCase.get())
      }
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
    }

    override fun injectHeaderView(view: HeaderView) {
      // `let` on a nullable receiver does not skip null. The `!!` on `it` is what throws when
      // appDataService is unset.
      view.presenter = parentComponent.appComponent.appDataService.let {
        HeaderViewPresenterImpl(it!!, parentComponent.showAdPreferenceUseCase.get(), parentComponent.actionPathHelper.get(),
            parentComponent.uiTapUseCase.get())
      }
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
    }

    override fun injectSilverRegEmailDetectedView(view: SilverRegEmailDetectedView) {
      view.presenter = parentComponent.appComponent.let {
        SilverRegEmailDetectedPresenterImpl(it.appDataService!!, it.sessionService!!, parentComponent.actionPathHelper.get())
      }
      view.pchAppProgressDialog = parentComponent.progressDialog.get()
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
    }

    override fun injectOldSplashView(view: OldSplashView) {
      // This is the memoized instance. Injecting a second splash view from the same component
      // gives it the same presenter object, unlike the other views.
      view.splashPresenter = splashPresenterProvider.get()
      view.resourceHandler = parentComponent.appComponent.resourceHandler!!
    }
  }

}
