/*
 * Declares the contract for registering a mini-reg-plus user from names, email and password.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import rx.Observable

interface MiniRegPlusUseCase {
    fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ): Observable<MiniRegPlusResult>
}
