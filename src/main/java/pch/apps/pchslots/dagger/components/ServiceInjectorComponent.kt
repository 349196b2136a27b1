/*
 * Declares the one injection entry point used by the timer service, next to whatever BaseComponent
 * provides.
 */
package pch.apps.pchslots.dagger.components

import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.services.timer.TimerService

interface ServiceInjectorComponent : BaseComponent{

    fun injectTimerService(service: TimerService)
}
