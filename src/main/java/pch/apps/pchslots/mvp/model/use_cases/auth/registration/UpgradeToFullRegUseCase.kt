/*
 * Declares the contract for upgrading an account to full registration from optional form data and
 * an auth ticket.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import rx.Observable

interface UpgradeToFullRegUseCase {
    fun upgrade(fullRegFormData: FullRegFormData?, authTicket: String): Observable<UpgradeAccountResult>
}
