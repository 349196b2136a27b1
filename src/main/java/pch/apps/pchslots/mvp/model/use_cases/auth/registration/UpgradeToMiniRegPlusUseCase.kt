package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import rx.Observable

interface UpgradeToMiniRegPlusUseCase {
    /**
     * Takes the names and the user's password; the auth ticket is fetched with the password
     * inside, so callers pass none.
     */
    fun upgrade(firstName: String, lastName: String, password: String): Observable<UpgradeAccountResult>
}
