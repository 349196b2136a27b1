/*
 * Declares one method that starts email verification for an identifier, reporting a Boolean.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import rx.Observable

interface InitVerifyEmailUseCase {
    fun initVerifyEmail(eid: String): Observable<Boolean>

}
