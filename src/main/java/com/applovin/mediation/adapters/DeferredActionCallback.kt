/*
 * Sends an Rx2 error either to a retry prompt or on to a downstream handler. Mode 9 checks the
 * error and its direct cause with RxUtils.isNetworkError and forwards non-network errors to a
 * Consumer. Other modes ask the presenter's isNetworkError and forward non-network errors to an
 * Observer's onError. Network errors show the NETWORK_ERROR message with a RETRY action that runs
 * the stored handler.
 */
package com.applovin.mediation.adapters

import pch.apps.pchslots.utils.RxUtils
import pch.apps.pchslots.utils.cons.Constants.ERRORS

/**
 * An Rx2 presenter's error consumer: accept casts owner, first and second to the types its mode
 * expects. The caller must build this with matching values, or a ClassCastException follows.
 */
class DeferredActionCallback(val mode: Int, val owner: Any?, val first: Any?, val second: Any?) : io.reactivex.functions.Consumer<Any?> {

    /**
     * Takes first before owner in the argument list; both constructors fill the same fields.
     */
    constructor(mode: Int, first: String?, owner: Any?, second: Any?) : this(mode, owner, first, second)

    override fun accept(t: Any?) = when(mode) {
        9 -> {
            val presenter = owner as pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl<*>
            val handler = first as (() -> Unit)
            val observer = second as io.reactivex.functions.Consumer<Throwable>
            val error = t as Throwable

            // Only one level of cause is checked, so an error that directly wraps a network error
            // still gets the retry prompt.
            if (!RxUtils.isNetworkError(error)) {
                if (error.cause != null) {
                    if (!RxUtils.isNetworkError(error.cause!!))
                        observer.accept(error)
                    else
                        presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)
                }
                else
                    observer.accept(error)
            }
            else
                presenter.view?.showActionPrompt(ERRORS.NETWORK_ERROR.value, "RETRY", handler)

            Unit
        }
        else -> {
            val presenter = owner as pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl<*>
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
}
