/*
 * Reconciles the server-side sell-user-data flag with SourcePoint once per user, keyed by the gmt
 * value from the credentials. The flag and the plain credentials are fetched in parallel on the IO
 * scheduler and zipped, and then checkIfUserIsAlreadySynced decides the branch. Registered,
 * unsynced users whose flag is false get a SourcePoint update and are then marked as synced.
 * Registered, unsynced users with any other flag value are only marked. Guests and already-synced
 * users cause no writes. The emitted SyncResult carries gmt and whether a SourcePoint update ran.
 */
package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.ComplianceSessionData
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model.SyncResult
import pch.apps.pchslots.utils.ktx.toV2Single
import timber.log.Timber

class SyncComplianceInfoUseCaseImpl(
    private val userComplianceService: UserComplianceService,
    private val sessionService: SessionService
) : SyncComplianceInfoUseCase {

    override fun sync(): Single<SyncResult> {
        // zip waits for both sources; if either one fails, the Single fails and the sync check
        // never runs.
        return Single.zip(
            userComplianceService.getSellUserDataFlag().subscribeOn(Schedulers.io()),
            sessionService.getCredentials(SessionService.CredentialsType.PLAIN).toV2Single()
                .subscribeOn(Schedulers.io()),
            { sellUserDataFlag: Boolean, credentials: UserCredentials ->
                ComplianceSessionData(sellUserDataFlag, credentials)
            }
        ).flatMap { data ->
            val sellUserData = data.sellUserDataFlag
            val gmt = data.credentials.gmt

            return@flatMap userComplianceService.checkIfUserIsAlreadySynced(gmt).flatMap { synced ->
                if (!synced && !data.credentials.areGuestCredentials) {
                    // Only an explicit false triggers the SourcePoint update; any other value
                    // takes the branch that only marks the user.
                    if (sellUserData == false) {
                        Timber.d("User is SellUserData false on our servers and not synced with sourcePoint, syncing user...")
                        val markUserAsAlreadySynced =
                            userComplianceService.markUserAsAlreadySynced(gmt)
                                .subscribeOn(Schedulers.io())
                        val updateUserComplianceInfoOnSourcePoint =
                            userComplianceService.updateUserComplianceInfoOnSourcePoint(gmt)
                                .subscribeOn(Schedulers.io())
                        // The SourcePoint update runs first and the user is marked as synced only
                        // after it succeeds; the result is emitted only once both
                        // complete.
                        return@flatMap updateUserComplianceInfoOnSourcePoint
                            .andThen(markUserAsAlreadySynced)
                            .andThen(Single.just(SyncResult(gmt, true)))
                    } else {
                        Timber.d("User not synced with sourcePoint  but SellUserData is true so just storing the flag locally")
                        return@flatMap userComplianceService.markUserAsAlreadySynced(gmt)
                            .andThen(Single.just(SyncResult(gmt, false)))
                    }
                } else {
                    Timber.d("User already synced  with sourcePoint")
                    // The false in SyncResult reports that this call made no SourcePoint update.
                    return@flatMap Single.just(SyncResult(gmt, false))
                }
            }
        }
    }
}
