/*
 * Contract that streams user rewards details, given a level-up update flag.
 */
package pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import rx.Observable

interface LevelUpUseCase {
    fun getUserDetails(updateLevelUp: Boolean): Observable<UserDetails>
}
