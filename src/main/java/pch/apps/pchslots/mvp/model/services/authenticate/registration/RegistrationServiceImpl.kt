/*
 * Wraps registration and email-verification calls from two DAOs as RxJava 1 Observables. Each
 * method that creates or upgrades an account first reads a tracking token from the user-details
 * DAO, hands it to the registration DAO, and maps the reply into a RegistrationResult holding the
 * auth ticket, details and validation error. Every chain is turned into an Observable and then
 * converted with toV1.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.registration

import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.utils.ktx.toV1
import rx.Observable

internal class RegistrationServiceImpl(
    private val registrationDAO: RegistrationDAO,
    private val userDetailsDAO: UserDetailsDAO
) : RegistrationService {

    override fun getEmailVerificationCounter(): Observable<Int> {
        return registrationDAO.getEmailVerificationCounter()
            .toObservable()
            .toV1()
    }

    override fun initEmailVerify(refCode: String, url: String): Observable<Boolean> {
        return registrationDAO.emailInitVerify(refCode, url)
            .toObservable()
            .toV1()
    }

    override fun registerMiniRegPlusUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ): Observable<RegistrationResult> {
        // The account call runs inside flatMap, so it starts only after the tracking token is
        // emitted. If the token lookup fails, that error ends the stream and no account is
        // created.
        return userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                registrationDAO
                    .createAccountWithCredentials(email, password, firstName, lastName, trackingToken)
                    .map {

                        // Safe calls allow a reply without data. Such a reply, for example one
                        // that carries only a validation error, gives a null ticket and null
                        // details.
                        RegistrationResult(
                            it.data?.authTicket,
                            it.data?.details,
                            it.validationError
                        )
                    }
            }
            .toObservable()
            .toV1()
    }

    override fun upgradeToFullReg(
        formData: FullRegFormData?,
        authTicket: String
    ): Observable<RegistrationResult> {
        return userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                if (trackingToken.isNotEmpty()) {
                    formData?.trackingToken = trackingToken
                }
                registrationDAO
                    .upgradeToFullReg(formData, authTicket)
                    .map {
                        RegistrationResult(
                            it.data?.authTicket,
                            it.data?.details,
                            it.validationError
                        )
                    }
            }
            .toObservable()
            .toV1()
    }

    override fun upgradeToMiniRegPlus(authTicket: String, firstName: String, lastName: String)
            : Observable<RegistrationResult> {

        // Calls the createAccountWithCredentials overload that takes the existing auth ticket in
        // place of email and password.
        return userDetailsDAO.getTrackingToken()
            .flatMap { trackingToken ->
                registrationDAO
                    .createAccountWithCredentials(authTicket, firstName, lastName, trackingToken)
                    .map {

                        RegistrationResult(
                            it.data?.authTicket,
                            it.data?.details,
                            it.validationError
                        )
                    }
            }
            .toObservable()
            .toV1()
    }

    override fun verifyEmail(gmtPlain: String, accessCode: String): Observable<String> {
        // If the reply has no email, the non-null assertion throws inside map, and the stream ends
        // with that error instead of emitting a value.
        return registrationDAO.verifyEmail(gmtPlain, accessCode)
            .map { it.email!! }
            .toObservable()
            .toV1()
    }
}
