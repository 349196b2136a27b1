/*
 * Builds a token award sprite off the main thread and then shows it on the view. The sprite is
 * built through LorviDexCallable on the RxJava 2 io scheduler, and the result is delivered on the
 * Android main thread. On success the sprite is handed to the view before the view is opened. On
 * failure the error is logged and the view is dismissed.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.rewards

import android.content.Context
import lorvidex.sprite.factories.LorviDexCallable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.RewardedVideoTokenAwardView
import pch.apps.pchslots.ui.animation.LorviDexSprite
import timber.log.Timber

class RewardedVideoTokenAwardPresenterImpl(
        actionPathHelper: ActionPathHelper
) : Rx2PresenterImpl<RewardedVideoTokenAwardView>(actionPathHelper), RewardedVideoTokenAwardPresenter {

    override fun onRewardedVideoTokenAwardAnimInit(tokenAwardAmount: Int,
                                                   context: Context,
                                                   resourceHandler: ResourceHandler) {
        // The presenter passes itself into the callable, along with the context, the amount and
        // the resource handler.
        val disposable = Single.fromCallable(LorviDexCallable(context, tokenAwardAmount, this, resourceHandler, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The callable's result is cast to LorviDexSprite before the view receives it.
                    view?.showLorviDex(it as LorviDexSprite)
                    view?.open()
                }, {
                    Timber.d(it, "Error while processing CoinSprites")
                    view?.dismiss()
                })

        // The subscription is stored only through addDisposable, so the base presenter holds it.
        addDisposable(disposable)
    }
}
