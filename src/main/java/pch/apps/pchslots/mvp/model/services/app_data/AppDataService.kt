package pch.apps.pchslots.mvp.model.services.app_data

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.app_data.model.Data
import pch.apps.pchslots.persistence.dao.app_data.model.FullRegFormVersion
import pch.apps.pchslots.persistence.dao.app_data.model.PCHRewardsConfiguration
import pch.apps.pchslots.persistence.dao.content_path_data.model.PropertyWrapper
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Keys for per-content-path properties, shared by the store, get, pop and clear methods below.
 */
interface AppDataService {
    enum class ContentPathProperties {
        PENDING_QUEUE,
        CHAINED_CONTENTPATH,
        SWEEP_EXECUTION_ORIGIN,
        PROMO_ORIGIN
    }

    /**
     * Both flags go to the implementation, which decides whether the midtier is used and whether
     * cached data may be returned.
     */
    fun getAppLoadManager(canUseMidtier: Boolean,
                          returnCachedData: Boolean): Observable<AppLoadManager>

    fun getAppLoadManagerCached(): Observable<AppLoadManager>

    fun getGAID(): Single<String?>

    fun setGAID(gaid: String): Completable

    fun getPCHRewardsConfiguration(appLoadManager: AppLoadManager?): Observable<PCHRewardsConfiguration?>

    /**
     * This returns an RxJava 2 Completable, unlike the RxJava 1 types used by the rest of this
     * interface.
     */
    fun updateAppDataVersion(version: String?): io.reactivex.Completable

    fun isAlphaVersionEnabled(): Boolean

    fun getContentPathProperty(key: ContentPathProperties, contentPath: String): Observable<Data>

    fun getPropertiesForContentPath(contentPath: String?): Observable<Map<ContentPathProperties, Any>>

    /**
     * Both the content path and the value may be null.
     */
    fun storeContentPathProperty(key: ContentPathProperties, contentPath: String?, value: Any?): Completable

    fun popContentPathProperty(key: ContentPathProperties, contentPath: String?): Observable<PropertyWrapper?>

    fun clearAllContentPathProperties(): Completable

    fun getClientVersion(): String

    val buildVersion: String

    fun getPlatform(): String

    val fullRegFormVersion: FullRegFormVersion
}
