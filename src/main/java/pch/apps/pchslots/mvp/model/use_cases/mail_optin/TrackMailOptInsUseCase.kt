/*
 * Contract for a single call that records the user's mail opt-ins.
 */
package pch.apps.pchslots.mvp.model.use_cases.mail_optin

import io.reactivex.Completable

interface TrackMailOptInsUseCase {

    fun track(): Completable

}
