/*
 * Backs UserDetailsDAO with the app preferences store, wrapping most reads and writes in Rx
 * sources that run on subscription. Attribution data is kept as Gson JSON, and the first-visit
 * cache as a JSON map from GMT to ExpiryGmtData. getSegments is the one networked path: it chooses
 * between a comma-joined disk cache and a segmentation API call. A fetched response goes through
 * SegmentationResponseMapper, its trimmed segment codes are extracted, and, unless the cache is
 * being ignored, they are stored with an expiry at the next server start of day.
 */
package pch.apps.pchslots.persistence.dao.user_details

import app.userdetails.FirstVisitCacheCallable
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust

import okhttp3.ResponseBody

import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.mvp.model.services.rewards.TokenBalance
import pch.apps.pchslots.persistence.api.user.LevelingAPI
import pch.apps.pchslots.persistence.api.user.SegmentationAPI
import pch.apps.pchslots.persistence.cache.CacheUtils
import pch.apps.pchslots.persistence.cache.ExpiryGmtData
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.user_details.exception.RxInvalidUserSegments
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource
import pch.apps.pchslots.persistence.dao.user_details.model.segmentation.Segmentation
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.TimeUtils

import retrofit2.Response

import timber.log.Timber

/**
 * gson and preferences are public because SegmentationResponseMapper reads them from this
 * instance.
 */
class UserDetailsDAOImpl(
    private val segmentationAPI: SegmentationAPI,
    private val levelingAPI: LevelingAPI,
    val gson: Gson,
    val preferences: AppPref,
    val trueTime: MyTrueTime
) : UserDetailsDAO {
    /**
     * Class simple names used as prefixes in parse-error log messages.
     */
    object Tags {
        val tag: String = UserDetailsDAOImpl::class.java.simpleName
        val segmentationTag: String = Segmentation::class.java.simpleName
    }

    override fun setInstallationDate(date: String): CompletableFromAction {
        return CompletableFromAction {
            preferences.setInstallationDate(date)
        }
    }

    override fun isInstallEventSent(): SingleFromCallable<Boolean> {
        return SingleFromCallable<Boolean> {
            preferences.isInstallEventSent()
        }
    }

    override fun getInstallationDate(): SingleFromCallable<String> {
        return SingleFromCallable<String> {
            // A missing installation date becomes an empty string because an RxJava 2 Single
            // cannot emit null.
            preferences.getInstallationDate() ?: ""
        }
    }

    override fun setTrackingToken(tid: String?): CompletableFromAction {
        return CompletableFromAction {
            preferences.setTrackingToken(tid)
        }
    }

    override fun getTrackingToken(): SingleFromCallable<String> {
        return SingleFromCallable<String> {
            preferences.getTrackingToken()
        }
    }

    override fun updateUserLevel(levelName: String): CompletableFromAction {
        return CompletableFromAction { preferences.setUserLevel(levelName) }
    }
    override fun getUserLevel(): SingleFromCallable<String> {
        return SingleFromCallable<String> { preferences.getUserLevel() }
    }
    /**
     * allTime is written before balance, each as its string form.
     */
    override fun updateUserTokenBalance(tokenBalance: TokenBalance): CompletableFromAction {
        return CompletableFromAction {
            preferences.setAllTimeTokens(tokenBalance.allTime.toString())
            preferences.setTokenBalance(tokenBalance.balance.toString())
        }
    }

    override fun getUserSourceInfo(): SingleFromCallable<UserSource> {
        return SingleFromCallable<UserSource> {
            // Either element may be null.
            UserSource(
                preferences.getMediaSource(),
                preferences.getCampaign()
            )
        }
    }

    override fun setUserAttributionData(userAttributionResult: UserAttributionResult): CompletableFromAction {
        return CompletableFromAction {
            // The whole result is stored as one JSON string; clearUserAttributionData writes null
            // to the same preference.
            preferences.setUserAttributionResult(gson.toJson(userAttributionResult))
        }
    }

    override fun getUserAttributionData(): SingleFromCallable<UserAttributionResult> {
        return SingleFromCallable<UserAttributionResult> {
            val json = preferences.getUserAttributionResult()
            // Gson returns null for a null json string, and SingleFromCallable then reports that
            // as an error instead of emitting.
            val userAttributionResult = gson.fromJson(json, UserAttributionResult::class.java)
            userAttributionResult
        }
    }

    override fun clearUserAttributionData(): CompletableFromAction {
        return CompletableFromAction {
            preferences.setUserAttributionResult(null)
        }
    }

    override fun getSegments(gmtPlain: String): Single<List<String>> {
        // The stored expiry picks one of three cases. IGNORE is chosen when a nonzero expiry lies
        // within CacheUtils' expiry window, VALID when the expiry has not yet passed, and INVALID
        // otherwise. Because IGNORE is checked first, a future expiry inside the window still
        // refetches. For example, an expiry of 0 skips IGNORE, fails the current-time check and
        // lands on INVALID.
        val cacheExpiry = preferences.getSegmentsCacheExpiry()
        val cacheValidationType: CacheUtils.CacheValidationType =
            if (cacheExpiry != 0L && CacheUtils.isWithinExpiryWindow(cacheExpiry)) {
                CacheUtils.CacheValidationType.IGNORE
            } else if (java.lang.System.currentTimeMillis() <= cacheExpiry) {
                CacheUtils.CacheValidationType.VALID
            } else {
                CacheUtils.CacheValidationType.INVALID
            }
        return if (cacheValidationType === CacheUtils.CacheValidationType.VALID) {
            Timber.d("using disk cache for segments")
            // A VALID cache is split on commas, mirroring the join used when the segments were
            // saved.
            Single.just(StringUtils.split(preferences.getSegments(), ","))
        } else {
            Timber.d("disk cache empty or expired, refreshing segments")
            // With IGNORE the segments are fetched but not written back, so the existing cache and
            // expiry stay in place.
            val ignoreCache = CacheUtils.CacheValidationType.IGNORE == cacheValidationType
            val map = HashMap<String, String>()
            map["Gmt"] = gmtPlain
            val segmentationResponse: Single<Response<ResponseBody>> =
                if (preferences.getSaveServerResponses()) {
                    segmentationAPI.postDetails(map, "SEGMENTATION")
                } else {
                    segmentationAPI.postDetails(map)
                }
            segmentationResponse
                .map(SegmentationResponseMapper(this))
                .map { segmentation: Segmentation ->
                    try {
                        val segments: MutableList<String> = ArrayList()
                        // A null segment list gives an empty result, and null entries are skipped,
                        // but an entry with a null code throws and is rewrapped as
                        // RxInvalidUserSegments below.
                        if (segmentation.segments != null) {
                            for (segment in segmentation.segments!!) {
                                if (segment == null) {
                                    continue
                                }
                                // Trims control characters as well as spaces from both ends, like
                                // Java's String.trim.
                                segments.add(segment.code!!.trim { it <= ' ' })
                            }
                        }
                        return@map segments
                    } catch (e: Exception) {
                        val msg = (Tags.tag + ": Error parsing parseUserLevel response to "
                                + Tags.segmentationTag)
                        ServiceUtils.logError(preferences, msg, e)
                        throw RxInvalidUserSegments(e)
                    }
                }
                .map { segments: List<String> ->
                    if (!ignoreCache) {
                        // The expiry is the server's start of day, pushed on by 24 hours when that
                        // moment has already passed. For example, a start of day one hour ago
                        // gives an expiry 23 hours from now.
                        val cachingTime = TimeUtils.getServerStartOfDay().timeInMillis
                        val expiryMillis =
                            if (cachingTime < java.lang.System.currentTimeMillis()) cachingTime + 86400000 else cachingTime
                        val serializedSegments = pch.apps.libraries.ui.utils.StringUtils.join(",", segments)

                        preferences.setSegmentsCache(
                            expiryMillis,
                            serializedSegments
                        )
                        // Integer division truncates, so 23.9 remaining hours logs as 23.
                        val hours = (expiryMillis - java.lang.System.currentTimeMillis()) / 3600000
                        Timber.d("Segments' cache expires in $hours hours")
                    }
                    segments
                }
        }
    }

    override fun setMediaSource(mediaSource: String?): CompletableFromAction {
        return CompletableFromAction {
            preferences.setMediaSource(mediaSource)
        }
    }

    override fun setCampaign(campaign: String?): CompletableFromAction {
        return CompletableFromAction {
            preferences.setCampaign(campaign)
        }
    }

    override fun installEventSent(): CompletableFromAction {
        return CompletableFromAction {
            preferences.installEventSent()
        }
    }

    override fun isInstallInformationReady(): SingleFromCallable<Boolean> {
        return SingleFromCallable<Boolean> {
            preferences.isInstallInformationReady()
        }
    }

    override fun isSendUserDataToProvidersEnabled(): SingleFromCallable<Boolean> {
        return SingleFromCallable<Boolean> {
            preferences.getSendAllUserDataFlag()
        }
    }

    override fun setSendUserDataToProvidersEnabled(enabled: Boolean): CompletableFromAction {
        return CompletableFromAction {
            preferences.setSendAllUserDataFlag(enabled)
        }
    }

    override fun getUrlCredentials(appsFlyerID: String): SingleJust<Map<String, String?>> {
        val credentials = HashMap<String, String?>()
        // Both the decrypted and the encrypted email are included, and e and jeb carry the same
        // encrypted value.
        credentials["em"] = preferences.getUserEmailDecrypted()
        credentials["e"] = preferences.getUserEmailEncrypted()
        // String concatenation turns a missing media source or campaign into the text null, giving
        // null|null when neither is set.
        credentials["fs"] = preferences.getMediaSource() + "|" + preferences.getCampaign()
        credentials["af"] = appsFlyerID
        credentials["jeb"] = preferences.getUserEmailEncrypted()
        credentials["emh"] = preferences.getUserEmailHash()
        credentials["afMediaSourceOnly"] = preferences.getMediaSource()
        return SingleJust<Map<String, String?>>(credentials)
    }

    override fun isFirstVisitOfTheDay(gmt: String): SingleFromCallable<Boolean> {
        return SingleFromCallable<Boolean> {
            // Any stored entry for the gmt counts as a visit; the entry's expiry is not checked
            // here.
            val cache = loadFistVisitOfTheDayCache()
            !cache.containsKey(gmt)
        }
    }

    /**
     * True on the gmt's first call of the day, which records the visit until midnight.
     */
    override fun isUserFirstVisitOfTheDay(gmt: String): Single<Boolean> =
        Single.fromCallable(FirstVisitCacheCallable(this, gmt)).map { it as Boolean }

    /**
     * Records the gmt's visit until midnight, replacing the stored visits of other users.
     */
    override fun updateFirstVisitOfTheDayFlag(gmt: String): Single<Boolean> =
        Single.fromCallable(FirstVisitCacheCallable(gmt, this)).map { it as Boolean }

    override fun loadFirstVisitOfTheDayCache(gmt: String): SingleFromCallable<Map<String, ExpiryGmtData<Boolean>>> {
        // Deferred wrapper over the private loader, so the preferences are read only on
        // subscription.
        return SingleFromCallable<Map<String, ExpiryGmtData<Boolean>>> {
            loadFistVisitOfTheDayCache()
        }
    }

    // Reads the first-visit cache, stored as JSON keyed by GMT, from the preferences.
    private fun loadFistVisitOfTheDayCache(): Map<String, ExpiryGmtData<Boolean>> {
        val json = preferences.getFirstVisitOfTheDayCache()
        // Nothing stored yields an empty map, so every gmt reads as a first visit.
        if (json.isNullOrEmpty()) {
            return emptyMap()
        }
        // The TypeToken keeps the values typed as ExpiryGmtData<Boolean>; without it Gson would
        // build plain maps for them.
        return gson.fromJson(json, FirstVisitCacheTypeToken().type)
    }

}
