/*
 * An RxJava 1 error callback for the tiles subscreen that casts the value to Throwable, refreshes
 * the tiles and logs the error.
 */
package app.presenter

import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenterImpl
import pch.apps.pchslots.mvp.view.TilesSubscreenView
import rx.functions.Action1
import timber.log.Timber

class TilesSubscreenErrorAction(
        private val presenter: TilesSubscreenPresenterImpl,
        private val mode: Int
) : Action1<Any> {

    override fun call(value: Any) {
        val error = value as Throwable
        (presenter.view as TilesSubscreenView?)?.refreshTiles()
        Timber.d(error, "There was an error while getting the AppLoadManager in the dashBoard !")
    }
}
