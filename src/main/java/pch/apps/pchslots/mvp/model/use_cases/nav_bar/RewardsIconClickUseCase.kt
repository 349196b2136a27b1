/*
 * Contract for handling a rewards icon click, completing when done.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import io.reactivex.Completable

interface RewardsIconClickUseCase {

    fun onClickEvent(): Completable
}
