/*
 * Starts the sweeps identified by `sweepsIds` for the current session's EMH credentials. When the
 * sweep service reports success, it sends two analytics events before emitting true. One is a
 * completion event tagged with the origin recorded for the current path. The other is a milestone
 * event chosen by counting how many eligible sweeps are still uncompleted. A false result from the
 * sweep service emits false and sends no events.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService.ContentPathProperties
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService.CredentialsType
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService.SweepSource
import pch.apps.pchslots.mvp.model.services.sweep.SweepService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV1Observable2
import rx.Completable
import rx.Observable
import rx.Single

class StartSweepsUseCaseImpl(private val mSessionService: SessionService,
                             private val mSweepService: SweepService,
                             private val mAppDataService: AppDataService,
                             private val userDetailsService: UserDetailsService,
                             private val sweepsLogService: SweepsLogService
): CBLUtil, StartSweepsUseCase {

    /**
     * Combines the EMH credentials with the cached user type and asks the user-details service
     * whether this user is on their first-time registration day zero.
     */
    private fun isUserDayZero(): Single<Boolean> {
        return Single.zip(mSessionService.getCredentials(CredentialsType.EMH),
                mSessionService.getUserTypeCached(),
                { cre, type -> UserData(cre, type) })
                .flatMap { userDetailsService.isUserFirstTimeRegDay0(it.credentials, it.type) }
    }

    private fun sendSweepCompletedEvent(currentPathName: String): Completable {
        // Looks up the stored execution origin for this path; a missing property or null value
        // falls back to NONE, and nothing is logged.
        return mAppDataService.popContentPathProperty(ContentPathProperties.SWEEP_EXECUTION_ORIGIN,
                currentPathName)
                .flatMapCompletable {
                    val numSweepsOriginVal: Int = (it?.value as Int?) ?: SweepStartType.NONE.value
                    val sweepsType = SweepStartType.fromValue(numSweepsOriginVal)
                    if (sweepsType != SweepStartType.NONE) {
                        // Maps the recorded start type to a log source: WALL stays WALL, OFFER is
                        // reported as GAME, and any other non-NONE type is reported as NONE.
                        val source: SweepSource = when (sweepsType) {
                            SweepStartType.WALL -> SweepSource.WALL
                            SweepStartType.OFFER -> SweepSource.GAME
                            else -> SweepSource.NONE
                        }
                        sweepsLogService.onSweepsComplete(currentPathName, source, getCentralBusinessLocation()).toV1Completable2()
                    } else {
                        Completable.complete()
                    }
                }.toCompletable()
    }

    private fun sendSweepMileStoneEvent(currentPathName: String): Completable {
        // Reads the app load data so that the configured sweep list and each sweep's content
        // status can be compared against the current path.
        return mAppDataService.getAppLoadManager(false, false)
                .flatMap{
                    val totalEligibleSweeps = it.v26Config?._general?.getSweeps()
                    // Counts only non-blank entries, so a config of ["a", "", "b"] gives sweepCnt
                    // 2.
                    val sweepCnt = totalEligibleSweeps?.count { !it.isNullOrBlank() } ?: 0

                    // sweeps whose content is not marked with status 3 (completed)
                    var uncompletedSweeps = totalEligibleSweeps?.filter { sweep -> !sweep.isNullOrBlank() && (it.mapContent?.get(sweep)?.get_status() != 3) }
                    // When the current path is among the uncompleted sweeps, index is the number
                    // of uncompleted sweeps, this one included; otherwise it is 0.
                    val index = (uncompletedSweeps?.takeIf { it.contains(currentPathName) }?.count() ?: 0)

                    // Example with sweepCnt 5: if 3 sweeps are uncompleted including the current
                    // one, index is 3 == 5 - 2, so finishing it makes 3 completed. If only the
                    // current one remains, index is 1 and the wall is done. The index == 1 branch
                    // is checked first, so with sweepCnt 3 the last-one event wins over the
                    // three-completed event.
                    val resulType = when{
                        !(uncompletedSweeps?.contains(currentPathName) ?: false) ->{
                            CompletedSweepsCount.EVERYTHING_ELSE
                        }
                        index == 1 ->{
                            CompletedSweepsCount.LAST_ONE_JUST_COMPLETED
                        }
                        index == (sweepCnt - 2) -> {
                            CompletedSweepsCount.THREE_JUST_COMPLETED
                        }
                        else -> CompletedSweepsCount.EVERYTHING_ELSE
                    }
                    Observable.just(resulType)
                }.flatMapCompletable {
                    when(it){
                        CompletedSweepsCount.LAST_ONE_JUST_COMPLETED ->{
                            sweepsLogService.onSweepWallCompleted(getCentralBusinessLocation()).toV1Completable2()
                        }
                        CompletedSweepsCount.THREE_JUST_COMPLETED ->{
                            // The three-completed milestone is logged only for day-zero users;
                            // others complete silently.
                            isUserDayZero().flatMapCompletable {
                                if(it){
                                    sweepsLogService.onThreeSweepsCompleted(getCentralBusinessLocation()).toV1Completable2()
                                }else{
                                    Completable.complete()
                                }
                            }
                        }
                        else -> {
                            Completable.complete()
                        }
                    }
                }.toCompletable()

    }


    override fun startSweeps(sweepsIds: List<Int>, currentPathName: String): Observable<Boolean> {
        // Credentials are fetched first because the sweep service needs them to start the sweeps.
        return mSessionService.getCredentials(CredentialsType.EMH)
                .toObservable()
                .flatMap{
                    mSweepService.startSweeps(it, sweepsIds).toObservable().toV1Observable2()
                            .flatMap {
                                if (it) {
                                    // Merge subscribes to both event streams and completes only
                                    // when both do. An error in either one errors the whole stream
                                    // instead of emitting true.
                                    Completable.merge(
                                            sendSweepCompletedEvent(currentPathName),
                                            sendSweepMileStoneEvent(currentPathName)
                                    ).andThen(Observable.just(true))
                                } else {
                                    Observable.just(false)
                                }
                            }
                }


    }

    /**
     * Milestone outcome derived from the remaining uncompleted sweeps; it selects which wall
     * event, if any, is logged.
     */
    enum class CompletedSweepsCount{
        LAST_ONE_JUST_COMPLETED,
        THREE_JUST_COMPLETED,
        EVERYTHING_ELSE
    }

    /**
     * Holder used only to pass the zipped credentials and user type into the day-zero check.
     */
    data class UserData(val credentials: UserCredentials, val type: UserTypePermission)

}
