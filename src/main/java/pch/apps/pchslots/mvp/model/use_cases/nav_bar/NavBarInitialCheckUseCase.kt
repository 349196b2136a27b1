/*
 * Contract for the nav bar initial check, which emits Boolean results as an Observable.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import rx.Observable

interface NavBarInitialCheckUseCase {
	fun doCheck(): Observable<Boolean>
}
