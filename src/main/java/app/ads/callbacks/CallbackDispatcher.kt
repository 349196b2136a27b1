package app.ads.callbacks

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.use_cases.model.AdRetryData
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenterImpl
import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAOImpl

import rx.functions.Action1
import rx.functions.Func3

import timber.log.Timber

/**
 * CallbackDispatcher - A class that gathers several callbacks (functional interface instances),
 * the behaviour being selected by [kind]
 */
class CallbackDispatcher(val kind: Int): Function<Any, Any?>, Action, Action1<Any?>, Consumer<Any?>, Func3<Any?, Any?, Any?, Any?>, AppLovinSdk.SdkInitializationListener {
    /**
     * Only kind 7 reads t, cast to Throwable?; a non-null value of another type throws
     * ClassCastException. Kinds 16 and 12 drop the value, and other kinds log a fixed message
     * without it.
     */
    override fun accept(t: Any?) {
        when (kind) {
            7 -> {
                Timber.d(t as Throwable?, "Error trying to send Analytics event for MiniRegUpgrade")
            }
            16 -> {
            }
            12 -> {
            }
            else -> {
                Timber.e("Couldn't retrieve the list of carousels")
            }
        }
    }

    override fun onSdkInitialized(wasSet: AppLovinSdkConfiguration?) {
        Timber.d("AppLovinMAX Initialized")
    }

    /**
     * Kinds 8, 9 and 10 drop t1, and 17 and 18 log without it. Every other kind casts t1 to
     * Throwable?, so it must be null or a Throwable.
     */
    override fun call(t1: Any?) {
        when (kind) {
            1 -> {
                Timber.d(t1 as Throwable?, "There was an issue while getting the GMT ")
            }
            2 -> {
                Timber.e("Error while retrieving the blocked user redirect URL")
            }
            8, 9, 10 -> {
            }
            18 -> {
                Timber.e("Could not get user details")
            }
            17 -> {
                Timber.e("User details updated")
            }
            4 -> {
                Timber.d(t1 as Throwable?, "There was an error while storing the privacy manager timestamp")
            }
            6 -> {
                Timber.d(t1 as Throwable?, "There was an error while notifying the compliance API")
            }
            5 -> {
                Timber.d(t1 as Throwable?, "There was an error while notifying the compliance API or storing the doNotSellFlag from sourcePoint")
            }
            22 -> {
                Timber.d(t1 as Throwable?, "There was an error while trying to restore the pending game")
            }
            23 -> {
                Timber.d(t1 as Throwable?, "Error While processing the data after the spin")
            }
            24 -> {
                Timber.d(t1 as Throwable?, "There was an error while trying to load the Ad for the round")
            }
            else -> {
                Timber.d(t1 as Throwable?, "Something went wrong")
            }
        }
    }

    /**
     * Arguments reach createInitResult out of order: t3 goes second and t2 third. t1 must be a
     * non-null Long, or the cast throws.
     */
    override fun call(t1: Any?, t2: Any?, t3: Any?): Any? {
        return VipStatusPresenterImpl.createInitResult(
                t1 as Long,
                t3 as String?,
                t2 as VipService.VipStatus?
        );
    }

    /**
     * Both kinds only log and return an AdRetryData built from false and zeros. Kind 0 is worded
     * for interstitial ads, and every other kind for rewarded ads.
     */
    override fun apply(t: Any): AdRetryData {
        return when (kind) {
            0 -> {
                Timber.d(t as Throwable?, "AppLovinMAX: error trying to get AppLovinMAX Interstitial retry data")
                AdRetryData(false, 0, 0, 0L)
            }
            else -> {
                Timber.d(t as Throwable?, "AppLovinMAX: error trying to get AppLovinMAX Rewarded retry data")
                AdRetryData(false, 0, 0, 0L)
            }
        }
    }

    /**
     * Kinds in the list do nothing. Any other kind replaces the content path cache with a new
     * empty map.
     */
    override fun run() {
        when (kind) {
            in arrayOf(0,3,11,13,14,15,20,25,26) -> {
            //we just use it to ignore it
            }
            else -> {
                // resets the content path cache
                ContentPathDataDAOImpl.cache = HashMap()
            }
        }
    }
}
