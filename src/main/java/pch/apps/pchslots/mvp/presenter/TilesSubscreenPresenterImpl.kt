/*
 * Drives a tiles subscreen: while resumed it listens on the shared action-helper event bus and
 * forwards results to the view, and on request it loads app data together with the cached user
 * type. onResume subscribes to the bus off the main thread, receives on the main thread and keeps
 * the subscription in tempSubscriptions. That composite is created on first use and then reused.
 * loadTiles zips the two data sources into one Pair. The zipped stream goes to the base class's
 * subscribe with a_2(16, this, screenKey) as the success action and a general error message as the
 * failure action.
 */
package pch.apps.pchslots.mvp.presenter

import android.util.Pair
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.TilesSubscreenView
import pch.apps.pchslots.utils.cons.Constants
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class TilesSubscreenPresenterImpl(private val appDataService: AppDataService,
                                  private val sessionService: SessionService,
                                  pathInterface: ActionPathHelper) :
        RX1PresenterImpl<TilesSubscreenView>(pathInterface),
        TilesSubscreenPresenter {

    override fun onResume() {
        val subscription = ActionHelperEventBus.getInstance().subscribe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               // each event is handled only once
                               if (!it.handled) {
                                   // The flag is set before the type is checked, so even a type
                                   // that falls to else is marked handled and ignored by any other
                                   // subscriber that checks it.
                                   it.handled = true
                                   // Any non-null view must implement ActionHelperEventListener,
                                   // since this cast to a nullable type only passes null through.
                                   val listener = view as ActionPathHelper.ActionHelperEventListener?
                                   when (it.type) {
                                       ActionHelperEventType.ACTION_ERROR -> listener?.afterErrorOnActionExecution()
                                       // BACK uses a safe cast instead, so it hides tiles only
                                       // when the view is a TilesSubscreenView.
                                       ActionHelperEventType.BACK -> {
                                           (view as? TilesSubscreenView)?.hideTiles()
                                       }
                                       // CONTENT_PATH_DONE and CP_RESET are treated alike, both
                                       // passing the event's requester to afterActionResult.
                                       ActionHelperEventType.CONTENT_PATH_DONE -> listener?.afterActionResult(it.requester)
                                       ActionHelperEventType.CP_RESET -> listener?.afterActionResult(it.requester)
                                       else -> return@subscribe
                                   }
                               }

                           },
                           { })

        // Created lazily, so a later call adds its bus subscription to the composite that already
        // exists.
        if (tempSubscriptions == null) {
            tempSubscriptions = CompositeSubscription()
        }
        tempSubscriptions?.add(subscription)

    }

    /**
     * Zip pairs emissions by position, the nth app load value with the nth user type, so the
     * stream has only as many Pairs as the shorter source; an error from either source goes to the
     * failure action.
     */
    override fun loadTiles(screenKey: String) {
        // Only the app load data of the pair is read, by a_2 case 16; it shows the tiles and
        // disables the black mask.
        val observable = Observable.zip(appDataService.getAppLoadManager(false, false),
                sessionService.getUserTypeCached().toObservable(),
                { appLoadManager: AppLoadManager, userType: UserTypePermission -> Pair(appLoadManager, userType) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // The failure action ignores the throwable and always shows the same general error.
        subscribe(observable, a_2(16, this, screenKey),
                Action1 { view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value) })
    }
}
