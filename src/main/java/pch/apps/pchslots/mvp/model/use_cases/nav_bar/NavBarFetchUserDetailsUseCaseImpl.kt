/*
 * Streams cached user details for the EMH credentials. For each emitted value, it updates the
 * stored user level and token balance before passing that value downstream.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService

import rx.Observable
import rx.Single

class NavBarFetchUserDetailsUseCaseImpl(
	private val mSessionService: SessionService,
	private val mRewardsService: RewardsService,
	private val mUserDetailsService: UserDetailsService
) : NavBarFetchUserDetailsUseCase {

	override fun userDetailsCached(): Observable<UserDetails> {
		return mSessionService.getCredentials(SessionService.CredentialsType.EMH)
			.toObservable()
			.flatMap { userCredentials ->
				mRewardsService.getUserDetailsCached(userCredentials)
			}
			.flatMapSingle { userDetails ->
				mUserDetailsService.updateUserLevel((userDetails.userLevel.getlevelId() ?: "").lowercase())
					.andThen(mUserDetailsService.updateUserTokenBalance(userDetails.tokenBalance))
					.andThen(Single.just(userDetails))
			}
	}
}
