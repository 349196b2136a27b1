/*
 * Loads the VIP config from a disk cache in preferences, then from a process-wide memory cache
 * keyed by the user's gmt, and finally from the network. Both caches are classified the same way
 * from a stored expiry time. That classification runs when getVipConfig is called, not when the
 * returned Single is subscribed. A fetched config refreshes the memory cache, and for some configs
 * the disk cache, with an expiry at the next server start of day.
 */
package pch.apps.pchslots.persistence.dao.vip

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.api.vip.VipAPI
import pch.apps.pchslots.persistence.cache.CacheUtils
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.vip.exception.RXInvalidAlertShownException
import pch.apps.pchslots.persistence.dao.vip.exception.RXInvalidVipStatusException
import pch.apps.pchslots.mvp.model.vip.VipConfig
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.TimeUtils
import timber.log.Timber

class VipDAOImpl constructor(
    private val vipApi: VipAPI,
    private val gson: Gson,
    private val preferences: AppPref
) : VipDAO {
    /**
     * Class simple names used to build the parse-error log message.
     */
    object Tags {
        val daoTag = VipDAOImpl::class.java.simpleName
        val configTag = VipConfig::class.java.simpleName
    }

    override fun getVipBadgeStatus(userCredentials: UserCredentials): Single<Int?> {
        // With useCache = true, a valid disk cache or matching memory cache answers before any
        // network call.
        return this.getVipConfig(userCredentials, true)
            .map {
                return@map it?.badge
            }
    }

    override fun notifyAlertShown(userCredentials: UserCredentials): Completable {
        return vipApi
            .updateVIPAlert()
            .map {
                // Any status other than 200 becomes an error on the stream; a 200 completes once
                // ignoreElement drops the mapped value.
                if (it.code() != 200)
                    throw RXInvalidAlertShownException(ServiceUtils.getErrorMessage(it))
            }.ignoreElement()
    }

    override fun getVipConfig(
        userCredentials: UserCredentials,
        useCache: Boolean
    ): Single<VipConfig?> {

        // Example: a stored expiry of 0 cannot be IGNORE and cannot be >= now, so it is INVALID.
        // An expiry an hour ahead is VALID unless isWithinExpiryWindow matches it first, which
        // gives IGNORE.
        val diskCacheType: CacheUtils.CacheValidationType = with(preferences.getVipConfigExpiryTime()) {
            when {
                this != 0L && CacheUtils.isWithinExpiryWindow(this) -> CacheUtils.CacheValidationType.IGNORE
                System.currentTimeMillis() <= this -> CacheUtils.CacheValidationType.VALID
                else -> CacheUtils.CacheValidationType.INVALID
            }
        }

        // The disk path does not compare the user's gmt, and the stored JSON is parsed immediately
        // rather than on subscription.
        return if (CacheUtils.CacheValidationType.VALID == diskCacheType) {
            Timber.d("using disk cache!")
            Single.just(
                gson.fromJson(
                    preferences.getVipConfigJson(),
                    VipConfig::class.java
                )
            )

        } else {
            // disk cache is not valid, check the memory cache
            val memCacheType: CacheUtils.CacheValidationType =
                if (useCache) {
                    // Memory data counts only when both gmts are non-null and equal; the initial
                    // empty cache has a null gmt, so it yields DISABLED.
                    val gmt = userCredentials.gmt
                    val memCacheData =
                        if (gmt != null && gmt == vipConfigCache.gmt) vipConfigCache.config else null
                    if (memCacheData != null)
                        // Every cache entry written below pairs a config with an expiry, so the
                        // expiry is set whenever memCacheData is.
                        with(vipConfigCache.expiryTime!!) {
                            when {
                                this != 0L && CacheUtils.isWithinExpiryWindow(this) -> CacheUtils.CacheValidationType.IGNORE
                                System.currentTimeMillis() <= this -> CacheUtils.CacheValidationType.VALID
                                else -> CacheUtils.CacheValidationType.INVALID
                            }
                        }
                    else CacheUtils.CacheValidationType.DISABLED
                } else
                    CacheUtils.CacheValidationType.DISABLED

            if (CacheUtils.CacheValidationType.VALID == memCacheType) {
                Timber.d("using mem cache!")
                Single.just(
                    with(vipConfigCache) {
                        if (userCredentials.gmt != null && userCredentials.gmt == this.gmt) this.config else null
                    }
                )
            } else {
                Timber.d("No cache available, fetching vip config")

                // the fetched config is only cached when neither cache is in the IGNORE state
                val shouldPersistData =
                    CacheUtils.CacheValidationType.IGNORE == memCacheType ||
                            CacheUtils.CacheValidationType.IGNORE == diskCacheType

                // The request variant depends on the saveServerResponses preference; both
                // responses are handled identically below.
                val request =
                    if(preferences.getSaveServerResponses()){
                        vipApi
                        .getVIPStatus("VIP_STATUS")
                    }else{
                        vipApi
                            .getVIPStatus()
                    }

                request
                    .map {
                        // This throw sits outside the try, so a non-200 error carries the server
                        // message and skips the parse-error logging.
                        if (it.code() != 200) {
                            with(ServiceUtils.getErrorMessage(it)) {
                                throw  RXInvalidVipStatusException(
                                    this
                                )
                            }
                        }
                        try {
                            // The body is read fully as UTF-8 text and parsed with Gson; a missing
                            // body or bad JSON lands in the catch.
                            val jsonStr =  it.body()!!.bytes().toString(Charsets.UTF_8)
                            gson.fromJson(
                                jsonStr,
                                VipConfig::class.java
                            )
                        } catch (e: Exception) {
                            with("${Tags.daoTag}: Error parsing getVipStatus response to ${Tags.configTag}",
                            ) {
                                ServiceUtils.logError(
                                    preferences,
                                    this,
                                    e
                                )
                            }
                            throw RXInvalidVipStatusException(e)
                        }
                    }
                    .map {
                        val gmt = userCredentials.gmt

                        if (!shouldPersistData) {
                            val minExpiryMillis: Long =
                                TimeUtils.getServerStartOfDay().timeInMillis.let {
                                    // Example: if the server day started 5 hours ago, 24 hours
                                    // (86,400,000 ms) are added, so the cache expires 19 hours
                                    // from now.
                                    if (it < System.currentTimeMillis()) it + (24 * 60 * 60 * 1000L)
                                    else it
                                }
                            // Replaces the shared memory cache, tagging it with the requesting
                            // user's gmt.
                            vipConfigCache = VipConfigCache(
                                gmt,
                                it,
                                minExpiryMillis
                            )

                            // Only configs with activityToday 1 and alert other than 2 go to disk,
                            // under the same expiry.
                            if (it.activityToday == 1 && it.alert != 2) {
                                val vipConfigSerialized = gson.toJson(it)

                                preferences.saveVipConfig(
                                    minExpiryMillis,
                                    vipConfigSerialized
                                )


                                // Hours are truncated by integer division, e.g. 19.5 hours logs as
                                // 19.
                                Timber.d("Vip Config's cache expires in: ${(minExpiryMillis - System.currentTimeMillis()) / (60 * 60 * 1000L)} hours")
                            }
                        }
                        it
                    }
            }
        }
    }

    /**
     * One memory cache entry: the user's gmt, the config and its expiry in epoch milliseconds; all
     * default to null.
     */
    data class VipConfigCache internal constructor(
        val gmt: String? = null,
        val config: VipConfig? = null,
        val expiryTime: Long? = null
    )

    private companion object {
        /**
         * Held in the companion, so all VipDAOImpl instances in the process share and overwrite
         * this one entry.
         */
        var vipConfigCache = VipConfigCache()
    }
}
