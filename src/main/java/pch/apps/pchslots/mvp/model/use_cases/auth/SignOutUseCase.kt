/*
 * Declares the use case that signs the user out.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Completable

interface SignOutUseCase {
    /**
     * Returns a Completable for the sign-out, taking a force flag.
     */
    fun logOut(force: Boolean): Completable
}
