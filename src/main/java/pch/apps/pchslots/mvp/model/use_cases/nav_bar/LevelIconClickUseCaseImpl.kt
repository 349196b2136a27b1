/*
 * Handles a level icon tap by first logging the navigation bar tap with the current central
 * business location and then checking the session. For an active session, it fetches user details
 * for the EMH credentials from the cached rewards source and stores the user level and token
 * balance before emitting them. For an inactive session, it emits a guest result with no details.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.NavBarLevelDetails
import pch.apps.pchslots.utils.ktx.toV1Completable

import rx.Single

class LevelIconClickUseCaseImpl(
	private val sessionService: SessionService,
	private val rewardsService: RewardsService,
	private val userDetailsService: UserDetailsService,
	private val navigationLogService: NavigationLogService
) : LevelIconClickUseCase, CBLUtil {
	override fun onClickEvent(): Single<NavBarLevelDetails> {
		// The session check runs only after the tap log completes, so a failed log call fails the
		// Single and no details are emitted.
		return navigationLogService
			.onNavigationBarOptionTap(
				NavigationLogService.NavigationBarOption.LEVENLING,
				getCentralBusinessLocation()
			).toV1Completable()
			.andThen(sessionService.isSessionActive())
			.flatMap { isSessionActive ->
				if (isSessionActive) {
					getUserDetails().map { userDetails ->
						NavBarLevelDetails(isGuest = false, userDetails = userDetails)
					}
				} else {
					Single.just(NavBarLevelDetails(isGuest = true, userDetails = null))
				}
			}
	}

	private fun getUserDetails(): Single<UserDetails> {
		// Only the first cached emission is taken. A null level id is lowercased as an empty
		// string, and both stored updates must complete before the details are passed on.
		return sessionService.getCredentials(SessionService.CredentialsType.EMH)
			.flatMap { userCredentials ->
				rewardsService.getUserDetailsCached(userCredentials).first().toSingle()
			} .flatMap { userDetails ->
                userDetailsService.updateUserLevel((userDetails.userLevel.getlevelId() ?: "").lowercase())
                    .andThen(userDetailsService.updateUserTokenBalance(userDetails.tokenBalance))
                    .andThen(Single.just(userDetails))
            }
	}
}
