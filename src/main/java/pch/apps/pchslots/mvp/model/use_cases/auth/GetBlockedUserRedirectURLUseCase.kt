/*
 * Declares the use case that supplies the redirect URL for blocked users.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Single

interface GetBlockedUserRedirectURLUseCase {
    fun getURL(): Single<String>
}
