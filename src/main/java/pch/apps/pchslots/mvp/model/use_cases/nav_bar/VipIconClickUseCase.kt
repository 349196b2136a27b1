/*
 * Contract for a VIP icon click that emits pairs of strings.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import android.util.Pair
import rx.Observable

interface VipIconClickUseCase {

    fun onClickEvent(): Observable<Pair<String, String>>
}
