/*
 * Contract for a tokens icon click that yields a Boolean result.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import io.reactivex.Single

interface TokensIconClickUseCase {

    fun onClickEvent(): Single<Boolean>
}
