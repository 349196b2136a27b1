package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import rx.Observable

interface UpgradeToMiniRegPlusUseCase {
    /**
     * Takes name and email only; unlike the full registration upgrade, it takes no auth ticket.
     */
    fun upgrade(firstName: String, lastName: String, email: String): Observable<UpgradeAccountResult>
}
