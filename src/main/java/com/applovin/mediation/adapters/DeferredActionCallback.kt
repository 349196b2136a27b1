package com.applovin.mediation.adapters

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelperImpl
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.persistence.cache.GmtData
import pch.apps.pchslots.utils.RxUtils
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import rx.functions.Action1
import rx.functions.Func1

/**
 * Each override casts owner, first and second to its own types. The caller must build this with
 * values that match the interface it is used as, or a ClassCastException follows.
 */
class DeferredActionCallback(val mode: Int, val owner: Any?, val first: Any?, val second: Any?) : com.draratix.android.sdk.core.DraraTixIf.DraraTixInitializationListener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, com.koushikdutta.quack.MemoizeFunc, Func1<Any?, Any?>, io.reactivex.functions.Action, rx.functions.Action1<Any?>, io.reactivex.functions.Consumer<Any?>, com.airbnb.lottie.ImageAssetDelegate {

    /**
     * Takes first before owner and only reorders them into the primary constructor.
     */
    constructor(mode: Int, first: String?, owner: Any?, second: Any?) : this(mode, owner, first, second)

    override fun onInitialized(initResult: com.draratix.android.sdk.core.InitResult?) = com.applovin.mediation.adapters.DraraTixMediationAdapter.a(owner as DraraTixMediationAdapter, first as String?, second as com.applovin.mediation.adapter.MaxAdapter.OnCompletionListener?, initResult)

    override fun process(): Any? = com.koushikdutta.quack.JavaMethodObject.a(owner as com.koushikdutta.quack.JavaMethodObject, first as Array<out java.lang.reflect.Method>?, second as java.util.ArrayList<com.koushikdutta.quack.QuackMember>?)

    override fun execute(): Any? {
        val dr: com.google.android.datatransport.runtime.scheduling.DefaultScheduler = owner as com.google.android.datatransport.runtime.scheduling.DefaultScheduler

        // The event goes to d before a is called for the same context.
        dr.d.C(first as com.google.android.datatransport.runtime.TransportContext?, second as com.google.android.datatransport.runtime.EventInternal?)
        dr.a.a(first as com.google.android.datatransport.runtime.TransportContext?, 1)

        // The critical section yields no value.
        return null
    }

    /**
     * The parameter second shadows the field. this.first and this.second are the stored values,
     * and the argument is the app load manager.
     */
    override fun call_2(second: Any?): Any? = pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelperImpl.invokeProcessMissionStatus(owner as ActionPathHelperImpl, this.second as List<*>?, this.first as String?, second as pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager?)

    /**
     * Mode 9 reports to a Consumer. Other modes report to an Observer and leave network detection
     * to the presenter.
     */
    override fun accept(t: Any?) = when(mode) {
        9 -> {
            val presenter = owner as pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
            val handler = first as (() -> Unit)
            val observer = second as io.reactivex.functions.Consumer<Throwable>
            val error = t as Throwable

            // A network error at the top level, or one level down in cause, shows a retry prompt
            // running handler. Anything else goes to observer, and deeper causes are not
            // inspected.
            if (!RxUtils.isNetworkError(error)) {
                if (error.cause != null) {
                    if (!RxUtils.isNetworkError(error.cause))
                        observer.accept(error)
                    else
                        presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)
                }
                else
                    observer.accept(error)
            }
            else
                presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)

            // Both branches must yield Unit for the when expression.
            Unit
        }
        else -> {
            val presenter = owner as pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
            val handler = first as (() -> Unit)
            val observer = second as io.reactivex.Observer<Throwable>
            val error = t as Throwable

            if (!presenter.isNetworkError(error))
                observer.onError(error)
            else
                presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)

            Unit
        }
    }

    /**
     * Checks run in this order: network error, then presenter-handled error, then cause. A handled
     * error also gets the retry prompt, not observer.
     */
    override fun call(a: Any?) {
        val presenter = owner as RX1PresenterImpl
        val handler = first as (() -> Unit)
        val observer = second as Action1<Throwable>
        val error = a as Throwable

        if (!RxUtils.isNetworkError(error)) {
            if (!presenter.isHandledError(error)) {
                if (error.cause != null) {
                    if (!RxUtils.isNetworkError(error.cause)) {
                        observer.call(error)
                    }
                    else
                        presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)
                }
                else
                    observer.call(error)
            }
            else
                presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)
        }
        else
            presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)
    }

    override fun run() {
        when (mode) {
            // Mode 7 passes second before first, unlike modes 4 to 6.
            7 -> {
                val logger = owner as pch.apps.pchslots.mvp.model.services.log.session.SessionLogServiceImpl

                pch.apps.pchslots.mvp.model.services.log.session.SessionLogServiceImpl.sendRegistrationFail(logger, second as pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType?, first as String?)
            }
            6 -> {
                val logger = owner as pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl

                pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl.sendHamburgerMenuOptionTap(logger, first as String?, second as pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType?)
            }
            5 -> {
                val logger = owner as pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl

                pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl.sendNavigationBarOptionTap(logger, first as pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService.NavigationBarOption?, second as pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType?)
            }
            4 -> {
                val logger = owner as pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl

                pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogServiceImpl.sendHeaderLinkOptionTap(logger, first as pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService.HeaderLinkOption?, second as pch.apps.pchslots.mvp.model.services.log.BaseLogService.CentralBusinessLocationType?)
            }
            11 -> {
                val authObj = (owner as UserCredentials?)
                val dao = first as pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAOImpl
                val tokenObj = second as pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthToken

                // A null owner or an empty gmt is stored as "GUEST".
                var nid = authObj?.gmt

                if (nid.isNullOrEmpty())
                    nid = "GUEST"

                // These are three separate writes, with gmt saved before token and expiration.
                dao.appPref.saveGmt(nid)

                val tmp = tokenObj.getToken()

                dao.appPref.saveAuthToken(tmp)
                dao.appPref.saveAuthTokenExpiration(tokenObj.getExpiration())
            }
            else -> {
                val dao = owner as pch.apps.pchslots.persistence.dao.tournament.TournamentDAOImpl
                val authObj = first as UserCredentials
                val resultObj = second as pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult

                // Pairs the result with the user's gmt in the cache.
                dao.cachedEndGameResult = GmtData(authObj.gmt, resultObj)
            }
        }
    }
}
