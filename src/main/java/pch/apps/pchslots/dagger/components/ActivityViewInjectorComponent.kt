/*
 * Defines the Dagger component that injects custom views and menus, one method per concrete type.
 * Dagger member injection follows the declared parameter type, so a subclass passed in gets only
 * the fields of the declared class. It is reached through
 * ActivityInjectorComponent.activityViewInjector.
 */
package pch.apps.pchslots.dagger.components

import dagger.Component
import pch.apps.pchslots.dagger.components.base.BaseComponent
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

@Component(
        dependencies = [ApplicationComponent::class]
)
interface ActivityViewInjectorComponent : BaseComponent {
    fun injectNavBar(navBar: NavBar)
    fun injectHeaderView(headerView: HeaderView)
    fun injectValidateEmailView(validateEmailView: ValidateEmailView)
    fun injectOldSplashView(oldSplashView: OldSplashView)
    fun injectSignInView(signInView: SignInView)
    fun injectMiniRegPlusFormView(miniRegPlusFormView: MiniRegPlusFormView)
    fun injectMiniRegPlusUpgradeFormView(miniRegPlusUpgradeFormView: MiniRegPlusUpgradeFormView)
    fun injectSetPasswordView(setPasswordView: SetPasswordView)
    fun injectForgotPasswordView(forgotPasswordView: ForgotPasswordView)
    fun injectFullRegistrationFormView(fullRegistrationFormView: FullRegistrationFormView)
    fun injectHamburgerMenu(hamburgerMenu: HamburgerMenu)
    fun injectSilverRegEmailDetectedView(silverRegEmailDetectedView: SilverRegEmailDetectedView)
}
