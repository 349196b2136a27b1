/*
 * Adapts HomePresenterImpl to Rx callbacks: one class serves as an RxJava 2 Consumer whose
 * behaviour is chosen by kind, and as a nine-argument RxJava 1 combiner. accept casts target to
 * HomePresenterImpl and the payload to what the kind expects, so a mismatch throws
 * ClassCastException. call forwards its nine values to target as a Kotlin Function9 and returns
 * its HomePageInitResult.
 */
package pch.apps.pchslots.mvp.presenter.home

import io.reactivex.functions.Consumer
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.Screen
import pch.apps.pchslots.persistence.dao.slot_machine.model.HomePageInfo
import pch.apps.pchslots.utils.cons.Constants
import rx.functions.Func9

class HomePresenterCallback constructor(val target: Any, val kind: Int) : Consumer<Any?>, Func9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, HomePresenterImpl.HomePageInitResult?> {
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> {
                (target as HomePresenterImpl).let {
                    (p0 as HomePresenterImpl.HomePageInitResult).let {
                        val pageInfo: HomePageInfo? = it.pageInfo
                        // User stats are stored even when page info is null.
                        target.userGameStats = it.userStats
                        if (pageInfo != null) {
                            target.applyInitResult(pageInfo, it)
                            // The balance is shown using the current time read from myTrueTime.
                            target.view?.showBalance(target.myTrueTime.currentTime.time)
                        } else {
                            target.view?.showMessageResource(Constants.ERRORS.NO_CONTENT_PATH_FOUND.value)
                        }
                        // Runs whether or not page info was found, so the black mask is disabled
                        // after every kind 0 result.
                        target.view?.showRefresh()
                        ViewTransitionEventBus.instance.dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, "HomePresenterImpl")
                    }

                }
            }
            // Unlike kind 0, success defers tournament info until the view is ready, and loading
            // is hidden only when page info is missing.
            1 -> {
                (target as HomePresenterImpl).let {
                    (p0 as HomePresenterImpl.HomePageInitResult).let {
                        val pageInfo: HomePageInfo? = it.pageInfo
                        target.userGameStats = it.userStats
                        if (pageInfo != null) {
                            target.applyInitResult(pageInfo, it)
                            target.view?.runWhenReady(TournamentInfoCallback(target))
                        } else {
                            target.view?.hideLoading()
                            target.view?.showMessageResource(Constants.ERRORS.NO_CONTENT_PATH_FOUND.value)
                        }
                    }
                }
            }
            4 -> {
                (target as HomePresenterImpl).let {
                    (p0 as AppLoadManager).let {
                        val screens = it.screensMap
                        // Only the "SLOTS" screen is used; a null map, a missing screen or one
                        // with zero items shows NO_CONTENT_PATH_FOUND.
                        var localScreen: Screen? = screens?.get("SLOTS")
                        //local screen has items to work with
                        if (localScreen != null && (localScreen._content?._items?.size ?: 0) > 0) {
                            val resultInfo = HomePresenterImpl.createHomePageInfo(localScreen, it)
                            // An empty action path name does nothing and shows no message.
                            if (resultInfo.actionPathName.length > 0) {

                                val path = resultInfo.actionPathName
                                target.pathHelper.performPathAction(path, target, true, true)
                            }

                        } else {
                            target.view?.showMessageResource(Constants.ERRORS.NO_CONTENT_PATH_FOUND.value)

                        }
                    }
                }
            }
            // Kinds 2 and 3, like any unlisted kind, expect a Throwable and pass it to
            // onAppLoadError.
            2, 3 -> {
                (target as HomePresenterImpl).let {
                    (p0 as Throwable).let {
                        target.onAppLoadError(it)
                    }
                }
            }
            else -> {
                (target as HomePresenterImpl).let {
                    (p0 as Throwable).let {
                        target.onAppLoadError(it)
                    }
                }
            }
        }
    }

    override fun call(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?): HomePresenterImpl.HomePageInitResult {
        // target must implement Function9, otherwise this cast throws ClassCastException.
        return (target as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, HomePresenterImpl.HomePageInitResult>).invoke(p0, p1, p2, p3, p4, p5, p6, p7, p8)
    }

}
