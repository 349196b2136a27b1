/*
 * Declares one method that supplies InitFullRegUpgradeData as an RxJava 1 Observable.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.InitFullRegUpgradeData
import rx.Observable

interface InitFullRegUpgradeUseCase {
    fun getInitData(): Observable<InitFullRegUpgradeData>
}
