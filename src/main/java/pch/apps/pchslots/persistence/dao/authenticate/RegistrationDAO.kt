/*
 * Declares the reactive calls the registration flow needs: a locally kept email verification
 * counter, starting and completing email verification, account creation, and upgrade to full
 * registration. Value-returning calls give a Single, and the counter setter gives a Completable.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.persistence.authentication.RegistrationWrapper
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.VerifyEmailResponse

/**
 *  Interface containing the methods the Registration module will need to interact with the Registration API
 *
 */
interface RegistrationDAO {

    fun getEmailVerificationCounter(): Single<Int>

    fun setEmailVerificationCounter(counter: Int): Completable

    fun emailInitVerify(refCode: String, url: String): Single<Boolean>

    fun verifyEmail(gmtPlain: String, accessCode: String): Single<VerifyEmailResponse>

    /**
     * Both overloads emit a RegistrationWrapper of UserSessionResponse. This one takes an email
     * and password, the other an authTicket, and trackingToken may be null in both.
     */
    fun createAccountWithCredentials(email: String, password: String, firstName: String, lastName: String,
                                     trackingToken: String?): Single<RegistrationWrapper<UserSessionResponse>>

    fun createAccountWithCredentials(authTicket: String, firstName: String, lastName: String,
                                     trackingToken: String?): Single<RegistrationWrapper<UserSessionResponse>>

    /**
     * This gives the same result type as account creation. data may be null, while the authTicket
     * is required.
     */
    fun upgradeToFullReg(data: FullRegFormData?, authTicket: String): Single<RegistrationWrapper<UserSessionResponse>>
}
