/*
 * Contract for recording a hamburger-menu tap, given the option label.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import io.reactivex.Completable

interface TrackHamburgerMenuTapUseCase {
    fun onTapEvent(option: String): Completable
}
