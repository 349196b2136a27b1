package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.TilesSubscreenView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class TilesSubscreenPresenterImpl(private val appDataService: AppDataService,
                                  private val sessionService: SessionService,
                                  pathInterface: ActionPathHelper) :
        RX1PresenterImpl<TilesSubscreenView>(pathInterface),
        TilesSubscreenPresenter {

    override fun onResume() {
        // Each resume adds a new bus subscription to tempSubscriptions, and the empty error
        // handler drops stream errors. Events arrive on the main thread because the view is
        // touched below.
        val subscription = ActionHelperEventBus.getInstance().subscribe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               // each event is handled only once
                               if (!it.isHandled) {
                                   // The shared event is marked handled before dispatch, so other
                                   // bus subscribers that check the flag skip it. Types not listed
                                   // below are still marked handled here.
                                   it.isHandled = true
                                   // The view must implement ActionHelperEventListener. A null
                                   // view gives a null listener, and the event is consumed without
                                   // effect.
                                   val listener = view as ActionPathHelper.ActionHelperEventListener?
                                   when (it.type) {
                                       ActionHelperEventType.ACTION_ERROR -> listener?.afterErrorOnActionExecution()
                                       ActionHelperEventType.BACK -> {
                                           (view as? TilesSubscreenView)?.hideTiles()
                                       }
                                       ActionHelperEventType.CONTENT_PATH_DONE -> listener?.afterActionResult(it.path)
                                       ActionHelperEventType.CP_RESET -> listener?.afterActionResult(it.path)
                                       else -> return@subscribe
                                   }
                               }

                           },
                           { })

        // Created on first use so the add below never targets a null container.
        if (tempSubscriptions == null) {
            tempSubscriptions = CompositeSubscription()
        }
        tempSubscriptions?.add(subscription)

    }
}
