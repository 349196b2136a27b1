/*
 * Serves user details by combining stored preferences, the user details DAO, cloud variables and
 * the analytics engine's AppsFlyer ID, and exposes the results on RxJava 1 types. Values read from
 * preferences are taken when the method runs and wrapped with Observable.just. DAO and cloud
 * results arrive as RxJava 2 streams and pass through the toV1 extension helpers. The
 * first-time-user check parses a cloud-configured date and compares it with today.
 */
package pch.apps.pchslots.mvp.model.services.user_details

import android.text.format.DateUtils

import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.rewards.TokenBalance
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.TimeUtils
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV1Observable2
import pch.apps.pchslots.utils.ktx.toV1Single2

import rx.Completable
import rx.Observable
import rx.Single

class UserDetailsServiceImpl(
        private val mUserDetailsDAO: UserDetailsDAO,
        private val mAppPref: AppPref,
        private val mCloudVariablesDao: CloudVariablesDao,
        private val mAnalyticsManagerEngine: AnalyticsManagerEngine

) : UserDetailsService {

    /**
     * Keys of the map built by getKeyMap; each key pairs with one stored preference value.
     */
    object UserData {
        const val FIRST_NAME_KEY = "firstname"
        const val LAST_NAME_KEY = "lastname"
        const val LAST_INITIAL_KEY = "lastinitial"
        const val CITY_KEY = "city"
        const val STATE_KEY = "state"
    }

    /**
     * Preferences are read when this method runs, not on subscription, so every subscriber sees
     * the same snapshot.
     */
    override fun getUserFullName(): Observable<String> {
        return Observable.just(mAppPref.getUserFirstName() + " " + mAppPref.getUserLastName())
    }

    override fun getUserLevel(): Observable<String> {
        return mUserDetailsDAO.getUserLevel().toObservable().toV1Observable2()
    }

    override fun getUserEmailDecrypted(): Observable<String> {
        return Observable.just(mAppPref.getUserEmailDecrypted())
    }

    override fun getUserUrlCredentials(): Observable<HashMap<String, String>> {
        // Null credential values become empty strings so the map fits HashMap<String, String>. The
        // DAO's Single becomes an RxJava 2 Observable before it is converted to RxJava 1.
        return mUserDetailsDAO.getUrlCredentials(mAnalyticsManagerEngine.getAppsFlyerID())
                .map { credentials -> HashMap(credentials.mapValues { it.value ?: "" }) }
                .toObservable()
                .toV1Observable2()
    }

    override fun getKeyMap(): Map<String, String> {
        val colorMap = HashMap<String, String>()
        colorMap.put(UserData.FIRST_NAME_KEY, mAppPref.getUserFirstName())
        colorMap.put(UserData.LAST_NAME_KEY, mAppPref.getUserLastName())
        colorMap.put(UserData.LAST_INITIAL_KEY, mAppPref.getUserLastInitial())
        colorMap.put(UserData.CITY_KEY, mAppPref.getUserCity())
        colorMap.put(UserData.STATE_KEY, mAppPref.getUserState())
        return colorMap
    }

    /**
     * @return true if the cloud-configured first-time-user date is today
     */
    override fun isUserFirstTimeRegDay0(userCredentials: UserCredentials, userTypePermission: UserTypePermission): Single<Boolean> {
        // An empty date string fails the Single with a RuntimeException. A string that
        // TimeUtils.parseDate cannot parse gives null, which yields false rather than an error.
        return mCloudVariablesDao.getVariable<String>(userCredentials, "pchSlots.firstTimeUser.Day0")
                .toV1Single2()
                .map { dateString ->
                    if (dateString.isEmpty()) throw RuntimeException("pchSlots.firstTimeUser.Day0 is not setup yet.")
                    // DateUtils.isToday checks the parsed instant against the current day in the
                    // device's time zone.
                    TimeUtils.parseDate(dateString)?.let { DateUtils.isToday(it.time) } ?: false
                }
    }


    override fun updateUserLevel(levelName: String): Completable {
        return mUserDetailsDAO.updateUserLevel(levelName).toV1Completable2()
    }


    override fun updateUserTokenBalance(tokenBalance: TokenBalance): Completable {
        return mUserDetailsDAO.updateUserTokenBalance(tokenBalance).toV1Completable2()
    }
}
