/*
 * Declares registration calls as RxJava Observables: creating a mini-reg-plus account, starting
 * and completing email verification, reading a verification counter, and upgrading a user
 * identified by auth ticket.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.registration

import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import rx.Observable

interface RegistrationService {
    fun registerMiniRegPlusUser(email: String, password: String, firstName: String, lastName: String): Observable<RegistrationResult>

    fun initEmailVerify(email: String, authTicket: String): Observable<Boolean>

    fun verifyEmail(email: String, authTicket: String): Observable<String>

    fun getEmailVerificationCounter(): Observable<Int>

    /**
     * formData may be null here, while the auth ticket must be given.
     */
    fun upgradeToFullReg(formData: FullRegFormData?, authTicket: String ): Observable<RegistrationResult>

    fun upgradeToMiniRegPlus(authTicket: String, firstName: String, lastName: String): Observable<RegistrationResult>
}
