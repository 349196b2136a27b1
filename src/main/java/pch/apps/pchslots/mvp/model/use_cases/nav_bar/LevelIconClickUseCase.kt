/*
 * Contract for handling a level icon click, which emits one NavBarLevelDetails as a Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.NavBarLevelDetails

import rx.Single

interface LevelIconClickUseCase {
	fun onClickEvent(): Single<NavBarLevelDetails>
}
