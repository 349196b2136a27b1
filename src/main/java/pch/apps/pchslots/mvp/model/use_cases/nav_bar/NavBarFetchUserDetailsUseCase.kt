/*
 * Contract that exposes user details from the cached rewards source as an Observable stream.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

import rx.Observable

interface NavBarFetchUserDetailsUseCase {
	fun userDetailsCached(): Observable<UserDetails>
}
