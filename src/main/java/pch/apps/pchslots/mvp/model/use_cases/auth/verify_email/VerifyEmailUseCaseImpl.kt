/*
 * Verifies an email through the registration service, then signs the user in with that email and
 * loads app data, and emits the plain email. Registration verification, authentication and app
 * loading run strictly in sequence, each step starting only after the previous one succeeds. An
 * error at any step ends the chain, so no error ever reaches the caller.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.verify_email

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.utils.EncryptionUtils
import pch.apps.pchslots.utils.ktx.toV2Single
import timber.log.Timber

class VerifyEmailUseCaseImpl(
    private val registrationService: RegistrationService,
    private val sessionService: SessionService,
    private val appDataService: AppDataService
) : VerifyEmailUseCase {

    override fun verify(gmtPlain: String, accessCode: String): Single<String> =
        registrationService.verifyEmail(gmtPlain, accessCode)
            .toSingle()
            .flatMap { email ->
                val encryptedEmail = EncryptionUtils.encrypt(email)
                // The credentials carry the encrypted email, while the plain email is what the
                // chain finally emits.
                val credentials = UserCredentials(gmtPlain, encryptedEmail)
                sessionService.authenticateUser(credentials).flatMap {
                    // Whatever the app load manager emits is discarded; the map below replaces it
                    // with the verified email.
                    appDataService.getAppLoadManager(true, false).toSingle()
                }.map { email }
            }
            .toV2Single()
            .onErrorResumeNext { error: Throwable ->
                // Any failure yields an empty email instead of an error
                Timber.i(error, "Email verification or session authentication failed")
                // Callers must treat an empty string as failure, since success and failure share
                // the same return type.
                Single.just("")
            }
}
