/*
 * Declares a check emitting whether the allowed number of tries has been reached.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import rx.Observable

interface VerificationPstsupTriesUseCase {
    fun hasReachedNumberOfTries(): Observable<Boolean>


}
