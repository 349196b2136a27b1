/*
 * Declares how an email is verified from a GMT value and access code.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.verify_email

import io.reactivex.Single

interface VerifyEmailUseCase {

    fun verify(gmtPlain: String, accessCode: String): Single<String>
}
