/*
 * Declares tracking of a named install event with optional name and value and a required currency,
 * returned as an RxJava 2 Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

interface TrackInstallEventUseCase {

    fun track(eventName: String?, eventValue: String?, eventCurrency: String): Completable
}
