package pch.apps.pchslots.mvp.model.services.log

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import rx.Completable
import rx.Observable

/**
 * Specify all events and a corresponding properties here.
 *
 */
interface LogService {
    /**
     * Gets the AAID from the analytics manager
     *
     * @return Observable<String>, AAID
     */
    val AAID: Observable<String>

    /**
     * These are RxJava 1 types (rx.*), not the io.reactivex types used by BaseLogService, so
     * mixing them needs an adapter.
     */
    fun onGenericPopUpDisplayed(name: String): Completable

    fun onGenericPopUpButtonClicked(
            name: String,
            buttonLabel: String
    ): Completable

    fun onGenericPopUpClosed(name: String): Completable

    fun onAppNexusAdTapped(
            action: String,
            placementId: String,
            userType: UserTypePermission
    ): Completable
}
