package pch.apps.pchslots.mvp.model.services.analytics

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult

/**
 * Gives asynchronous RxJava 2 access to install attribution: a tracking token that can be set to
 * null, flags for install readiness and for the install event being sent, and a storable result.
 */
interface UserAttributionService {
    fun getTrackingToken(): Single<String>
    fun isInstallInformationReady(): Single<Boolean>
    fun isInstallEventSent(): Single<Boolean>
    fun installEventSent(): Completable
    fun setTrackingToken(token: String?): Completable
    fun setUserAttributionData(result: UserAttributionResult): Completable
    fun requestUserInformation(): Single<UserAttributionResult>
}
