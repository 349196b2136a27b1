package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.eventbus.AppRefreshEventBus

import timber.log.Timber

class MainPresenterImplSubscribeToAppRefreshEvents1(
      val presenterImpl: MainPresenterImpl,
      val isSSorADRouting: Boolean,
): (AppRefreshEventBus.AppRefreshEvent) -> Unit {
    override fun invoke(refreshEvent: AppRefreshEventBus.AppRefreshEvent) {

        // Each event triggers preLoadAds at most once: only before splashAnimationDone and with
        // isSSorADRouting false. Otherwise the event stays unconsumed.
        if (!refreshEvent.isConsumed) {
            if (!presenterImpl.splashAnimationDone && !this.isSSorADRouting) {
                Timber.e("AppLovinMAX - Preload from subscribeToAppRefreshEvents: %s", refreshEvent.type.name)
                presenterImpl.preLoadAds()
                refreshEvent.isConsumed = true
            }
        }
    }
}
