/*
 * Records a sign-out: it gets library versions for the application context, converts them with
 * toV2Single, and passes them to the session log service's onLogOut as one Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import android.app.Application

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.utils.ktx.toV2Single

class TrackSignOutUseCaseImpl(
        val sessionLogService: SessionLogService,
        private val context: Application
) : TrackSignOutUseCase, GetLibraryVersionsUtil {

    override fun execute(): Completable {
        return getLibraryVersions(context)
                .toV2Single()
                .flatMapCompletable{
                    // onLogOut is only called once the versions emit, and an upstream error skips
                    // it.
                    sessionLogService.onLogOut(it)
                }
    }
}
