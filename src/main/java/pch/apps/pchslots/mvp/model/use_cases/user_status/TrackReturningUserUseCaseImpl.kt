package pch.apps.pchslots.mvp.model.use_cases.user_status

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.services.user_status.UserStatusService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData
import pch.apps.pchslots.mvp.model.use_cases.model.AdditionalData
import pch.apps.pchslots.persistence.dao.user_status.model.UnifiedIDs
import pch.apps.pchslots.utils.ktx.toV2Single
import timber.log.Timber

class TrackReturningUserUseCaseImpl(
        private val userStatusService: UserStatusService,
        private val sessionLogService: SessionLogService,
        private val myTrueTime: MyTrueTime,
        private val sessionService: SessionService,
        private val analyticsManagerEngine: AnalyticsManagerEngine,
        private val userAttributionService: UserAttributionService,
        private val promoService: PromoService,
        private val appDataService: AppDataService
) : TrackReturningUserUseCase, CBLUtil {

    /**
     * Guests complete at once. Every other user type runs at most one full tracking pass per day,
     * keyed on the stored tracked date.
     */
    override fun track(): Completable =
            sessionService.getUserTypeCached().toV2Single().flatMapCompletable { userType ->
                // Guests are not tracked
                if (userType != UserTypePermission.GUEST) {
                    userStatusService.getUserTrackedDate().flatMapCompletable { trackedDate ->
                        userStatusService.storeUserTrackedDate(myTrueTime.currentTime.time).andThen(
                                if (myTrueTime.isSameDay(trackedDate)) {
                                    // A repeat run on the same day sends no events. It only pushes
                                    // the IDs already on disk to MAX again.
                                    setExistingMAXIds()
                                } else {
                                    // The first run of a new day reads the activity counters. It
                                    // stores and applies their IDs first, then builds the shared
                                    // event data.
                                    userStatusService.getUserActivity().flatMapCompletable { userStatus ->
                                        setExistingMAXIds(userStatus.unifiedIDs).andThen(
                                                Single.zip(
                                                        this.getCentralBusinessLocationSingle(),
                                                        userAttributionService.getTrackingToken(),
                                                        promoService.getExtraPromoProperties(),
                                                        { cblType: BaseLogService.CentralBusinessLocationType,
                                                          trackingToken: String,
                                                          promoOptionalData: PromoOptionalData ->
                                                            AdditionalData(cblType, trackingToken, promoOptionalData)
                                                        }
                                                ).flatMapCompletable { result ->
                                                    Completable.merge(
                                                            listOf(
                                                                    getUserReturnCompletable(
                                                                            userStatus.daysSinceFirstActivity,
                                                                            result.cbl,
                                                                            result.trackingToken,
                                                                            result.promoOptionalData
                                                                    ).subscribeOn(Schedulers.io()),
                                                                    getUserReactEventCompletable(
                                                                            userStatus.daysSinceLastActivity,
                                                                            result.cbl,
                                                                            result.trackingToken,
                                                                            result.promoOptionalData
                                                                    ).subscribeOn(Schedulers.io())
                                                            )
                                                    )
                                                }
                                        )
                                    }
                                }
                        )
                    }
                } else {
                    Completable.complete()
                }
            }

    /**
     * Reactivation events are cumulative by days since last activity. For example, 29 sends
     * nothing, 45 sends REACTIVATION_30, and 75 sends REACTIVATION_30 and then REACTIVATION_60.
     */
    private fun getUserReactEventCompletable(daysSinceLastActivity: Int, type: BaseLogService.CentralBusinessLocationType, trackingToken: String?, promoOptionalData: PromoOptionalData): Completable {
        return if (daysSinceLastActivity < 30) {
            Completable.complete()
        } else {
            sessionLogService.onUserReactivation(SessionLogService.UserReactivationDay.USER_REACTIVATION_30, type, trackingToken, promoOptionalData)
                    .andThen(
                            if (daysSinceLastActivity >= 60) {
                                sessionLogService.onUserReactivation(SessionLogService.UserReactivationDay.USER_REACTIVATION_60, type, trackingToken, promoOptionalData)
                            } else {
                                Completable.complete()
                            }
                    )
        }
    }

    /**
     * Return events are sent only inside the 3..14 day window since first activity. For example, 2
     * or 15 sends nothing, 5 sends THREE, and 10 sends THREE and then SEVEN.
     */
    private fun getUserReturnCompletable(daysSinceFirstActivity: Int, type: BaseLogService.CentralBusinessLocationType, trackingToken: String?, promoOptionalData: PromoOptionalData): Completable {
        return if (daysSinceFirstActivity <= 14) {
            if (daysSinceFirstActivity >= 3) {
                sessionLogService.onUserReturned(SessionLogService.UserReturnedDay.USER_RETURNED_THREE, type, trackingToken, promoOptionalData)
                        .andThen(
                                if (daysSinceFirstActivity >= 7) {
                                    sessionLogService.onUserReturned(SessionLogService.UserReturnedDay.USER_RETURNED_SEVEN, type, trackingToken, promoOptionalData)
                                } else {
                                    Completable.complete()
                                }
                        )
            } else {
                Completable.complete()
            }
        } else {
            Completable.complete()
        }
    }

    // Stores the given IDs (or reads the stored ones when none are given) and passes them to MAX
    private fun setExistingMAXIds(unifiedIDs: UnifiedIDs? = null): Completable {
        // Both the consent flag and the app load manager must resolve first. The MAX config value
        // comes from the manager, and the flag gates all ID handling.
        return Single.zip(
                sessionService.isSendUserDataToProvidersEnabled().toV2Single(),
                appDataService.getAppLoadManager(false, false).toSingle().toV2Single()
        ) { sendDataToProviders, appLoadManager ->
            Result(sendDataToProviders, appLoadManager)
        }.flatMapCompletable {
            // With sending disabled, the passed IDs are neither stored nor applied, and nothing is
            // read from disk.
            if (it.sendDataToProviders) {
                if (unifiedIDs != null) {
                    Timber.d("Storing MAX unified IDs in disk and setting them to MAX: td: ${unifiedIDs.td?.id} and id: ${unifiedIDs.lr?.id} ")
                    userStatusService.setUnifiedIDs(unifiedIDs).andThen(
                            Completable.fromCallable {
                                analyticsManagerEngine.setAdUnifiedIDs(
                                        unifiedIDs.td?.id,
                                        unifiedIDs.lr?.id,
                                        it.appLoadManager.v26Config?.adsConfig?.unifiedIDs?.inmobiLiveRamp
                                )
                            }
                    )
                } else {
                    userStatusService.getUnifiedIDs()
                            .map { unifiedIDs ->
                                Timber.d("Retrieving MAX unified IDs from disk and setting them to MAX, td: ${unifiedIDs.td?.id} and id: ${unifiedIDs.lr?.id}")
                                    analyticsManagerEngine.setAdUnifiedIDs(
                                            unifiedIDs.td?.id,
                                            unifiedIDs.lr?.id,
                                            it.appLoadManager.v26Config?.adsConfig?.unifiedIDs?.inmobiLiveRamp
                                    )
                            }
                            .toCompletable()
                }
            } else {
                Completable.fromAction {
                    Timber.d("Not setting Max Unified ids because DO NOT SELL IS ON")
                }
            }
        }
    }

    /**
     * Holds the two zipped values so the flatMap can use them together.
     */
    data class Result(val sendDataToProviders: Boolean, val appLoadManager: AppLoadManager)
}
