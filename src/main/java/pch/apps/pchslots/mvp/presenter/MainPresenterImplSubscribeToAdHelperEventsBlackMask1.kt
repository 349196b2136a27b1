package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.eventbus.ViewTransitionEventBus

import timber.log.Timber

class MainPresenterImplSubscribeToAdHelperEventsBlackMask1(
      val presenterImpl: MainPresenterImpl,
): (ViewTransitionEventBus.BlackMaskState) -> Unit {
    override fun invoke(blackMask: ViewTransitionEventBus.BlackMaskState) {
        // Only ENABLE calls finishActivity2; any other BlackMaskState shows the main menu. Both
        // calls are skipped while no view is attached.
        if (blackMask == ViewTransitionEventBus.BlackMaskState.ENABLE) {
            Timber.tag("EVENT_BUS_VTRANS").d("subscribeToViewTransitionEvents showing black mask")
            presenterImpl.view?.finishActivity2()
        } else {
            Timber.tag("EVENT_BUS_VTRANS").d("subscribeToViewTransitionEvents dismissing black mask")
            presenterImpl.view?.showMainMenu()
        }
    }
}
