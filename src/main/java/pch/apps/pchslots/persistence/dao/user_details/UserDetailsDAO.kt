/*
 * Declares the reactive contract for reading and writing per-user install, attribution, token,
 * level, segment and visit data. Most setters return CompletableFromAction and most getters
 * SingleFromCallable, so their work runs on subscription rather than when the method is called.
 * getSegments and the two first-visit methods return a plain Single because further operators are
 * chained onto them. getUrlCredentials returns SingleJust, which holds a value already computed at
 * call time.
 */
package pch.apps.pchslots.persistence.dao.user_details

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust

import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.mvp.model.services.rewards.TokenBalance
import pch.apps.pchslots.persistence.cache.ExpiryGmtData
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource

interface UserDetailsDAO {
    fun isInstallEventSent(): SingleFromCallable<Boolean>
    fun setInstallationDate(date: String): CompletableFromAction
    fun getInstallationDate(): SingleFromCallable<String>
    fun setTrackingToken(tid: String?): CompletableFromAction
    fun getTrackingToken(): SingleFromCallable<String>
    fun updateUserLevel(levelName: String): CompletableFromAction
    fun getUserLevel(): SingleFromCallable<String>
    fun updateUserTokenBalance(tokenBalance: TokenBalance): CompletableFromAction
    fun getUserSourceInfo(): SingleFromCallable<UserSource>
    fun setUserAttributionData(userAttributionResult: UserAttributionResult): CompletableFromAction
    fun getUserAttributionData(): SingleFromCallable<UserAttributionResult>
    fun clearUserAttributionData(): CompletableFromAction
    /**
     * gmtPlain is sent to the server as the Gmt field whenever the disk cache cannot be used.
     */
    fun getSegments(gmtPlain: String): Single<List<String>>
    fun setMediaSource(mediaSource: String?): CompletableFromAction
    fun setCampaign(campaign: String?): CompletableFromAction
    fun installEventSent(): CompletableFromAction
    fun isInstallInformationReady(): SingleFromCallable<Boolean>
    fun isSendUserDataToProvidersEnabled(): SingleFromCallable<Boolean>
    fun setSendUserDataToProvidersEnabled(enabled: Boolean): CompletableFromAction
    /**
     * The map is built when this method is called, so later preference changes are not seen by a
     * Single returned earlier.
     */
    fun getUrlCredentials(appsFlyerID: String): SingleJust<Map<String, String?>>
    /**
     * Only reads the cache and never writes it, so calling it repeatedly keeps returning the same
     * answer.
     */
    fun isFirstVisitOfTheDay(gmt: String): SingleFromCallable<Boolean>
    fun isUserFirstVisitOfTheDay(gmt: String): Single<Boolean>
    fun updateFirstVisitOfTheDayFlag(gmt: String): Single<Boolean>
    fun loadFirstVisitOfTheDayCache(gmt: String): SingleFromCallable<Map<String, ExpiryGmtData<Boolean>>>
}
