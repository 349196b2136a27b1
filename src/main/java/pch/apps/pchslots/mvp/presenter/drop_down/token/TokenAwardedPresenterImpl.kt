package pch.apps.pchslots.mvp.presenter.drop_down.token

import android.content.Context

import lorvidex.sprite.factories.LorviDexCallable

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.TokenAwardedView
import pch.apps.pchslots.ui.animation.LorviDexSprite

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TokenAwardedPresenterImpl(pathInterface: ActionPathHelper, val mSessionService: SessionService) : RX1PresenterImpl<TokenAwardedView>(pathInterface), TokenAwardedPresenter {
    override fun showAward(spawnX: Int, context: Context, resourceHandler: ResourceHandler) {
        // The rain flag is set before loading, and both the success and the error paths clear it,
        // so it never stays set once loading ends.
        view?.setRainEnabled(true)

        val obsFName = mSessionService.getUserFirstName().subscribeOn(Schedulers.io())

        val obsRain = Single.fromCallable(LorviDexCallable(context, spawnX, this, resourceHandler, 1))
                .subscribeOn(Schedulers.io())

        // zip waits for both the first name and the sprite, which load in parallel on io threads.
        // If either fails, nothing is shown and only doOnError runs.
        val singleInitData = Single.zip(obsFName, obsRain,
                { name, lorviDexSprite -> Pair<String, LorviDexSprite>(name, lorviDexSprite) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { pair ->
                    view?.showLorviDex(pair.first, pair.second)
                    view?.setRainEnabled(false)

                    view?.open()
                }
                .doOnError { view?.setRainEnabled(false) }

        // The view is already updated in doOnSuccess, so the success callback is empty. Errors are
        // only logged.
        subscribe(singleInitData,
                { },
                { it.ex("Error showing token awarded rain", logParams = arrayOf()) })
    }


}
