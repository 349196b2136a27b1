/*
 * Zips the app load manager's base url, the session user's first name and the sweep's stored
 * content path property into one result. It then logs the sweep start, with a source taken from
 * that property, before emitting the result. The RxJava 1 streams are combined first and then
 * converted to an RxJava 2 Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.Data
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.use_cases.entries.model.StartFSSweepResult
import pch.apps.pchslots.utils.ktx.toV2Single2
import rx.Observable

class LandedInSweepScreenUseCaseImpl(
        private val appDataService: AppDataService,
        private val sweepsLogService: SweepsLogService,
        private val sessionService: SessionService
) : CBLUtil,
        LandedInSweepScreenUseCase {

    /**
     * Logs the start of the sweep found under [sweepPathName] and emits the
     * base url and user first name needed to show it.
     */
    override fun init(sweepPathName: String): Single<StartFSSweepResult> {
        // A null base url is allowed here and becomes an empty string in the zip below.
        val baseUrl = appDataService.getAppLoadManager(false, false)
                .map { it.baseUrl }
        // Converted to an Observable so it can be zipped with the other RxJava 1 streams.
        val userFirstName = sessionService.getUserFirstName().toObservable()

        // Looks up the SWEEP_EXECUTION_ORIGIN property for this sweep path; its value is read
        // below as the start type.
        val sweepStartPathProperty = appDataService.getContentPathProperty(
                AppDataService.ContentPathProperties.SWEEP_EXECUTION_ORIGIN,
                sweepPathName
        )
        // toSingle makes the result fail unless the zipped stream emits exactly one item.
        val data = Observable.zip(
                baseUrl,
                userFirstName,
                sweepStartPathProperty
        ) { baseUrl: String?,
            userFirstName: String,
            pathProperty: Data ->
            Holder(StartFSSweepResult(baseUrl
                    ?: "", userFirstName), pathProperty)
        }.toSingle()

        return data
                .toV2Single2()
                .flatMap {

                    // The path property holds how the sweep was started
                    val sweepTypeValue = if (it.pathProperty.value == null)
                        // A missing value falls back to NONE (-1); a non-null value must be an
                        // Int, or the cast throws.
                        SweepStartType.NONE.value
                    else
                        it.pathProperty.value as Int

                    // An unknown code, for example 5, gives null from fromValue and also ends up
                    // as NONE.
                    val type: SweepStartType = SweepStartType
                            .fromValue(sweepTypeValue)
                            ?: SweepStartType.NONE

                    // For example, a value of 2 is WALL and is logged as WALL, while 1 (OFFER) is
                    // logged as GAME.
                    val sweepsStart = when (type) {
                        SweepStartType.OFFER -> SweepsLogService.SweepSource.GAME
                        SweepStartType.WALL -> SweepsLogService.SweepSource.WALL
                        else -> SweepsLogService.SweepSource.NONE
                    }

                    // The result is emitted only after the log Completable completes, so a failed
                    // log fails the whole Single.
                    sweepsLogService.onSweepsStart(
                            sweepPathName,
                            sweepsStart,
                            getCentralBusinessLocation()
                    ).andThen(
                            Single.just(it.fsSweepResult)
                    )
                }

    }

    /**
     * Keeps the zipped result together with the path property so that the flatMap can read both.
     */
    data class Holder(
            val fsSweepResult: StartFSSweepResult,
            val pathProperty: Data
    )


}
