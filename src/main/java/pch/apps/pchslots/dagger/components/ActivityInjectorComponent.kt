/*
 * Declares member-injection entry points for five activities and exposes view and fragment
 * injectors as properties. An activity holding one instance can therefore inject itself and also
 * hand narrower injectors to its views and fragments.
 */
package pch.apps.pchslots.dagger.components

import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.ProcessingAnimationActivity
import pch.apps.pchslots.ui.QAToolsActivity
import pch.apps.pchslots.ui.authentication.AuthenticationActivity
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity

interface ActivityInjectorComponent : BaseComponent {
    fun injectMainActivity(mainActivity: MainActivity)

    fun injectAppNexusBannerViewActivity(appNexusBannerViewActivity: AppNexusBannerViewActivity)

    fun injectAuthenticationActivity(authenticationActivity: AuthenticationActivity)

    fun injectProcessingAnimationActivity(processingAnimationActivity: ProcessingAnimationActivity)

    fun injectQAToolsActivity(qaToolsActivity: QAToolsActivity)

    /**
     * The view injector is a separate Dagger component that only sees ApplicationComponent's
     * getters.
     */
    val activityViewInjector: ActivityViewInjectorComponent

    val fragmentInjector: FragmentInjectorComponent

}
