/*
 * Declares user details operations on RxJava 1 types: profile reads as Observables, a synchronous
 * key map, a first-time-user check as a Single, and level and token balance updates as
 * Completables.
 */
package pch.apps.pchslots.mvp.model.services.user_details

import java.util.HashMap

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.rewards.TokenBalance

import rx.Completable
import rx.Observable
import rx.Single

/**
 * Responsible for interacting with data from the User Details data.
 */

interface UserDetailsService {

    fun getUserFullName(): Observable<String>
    fun getUserLevel(): Observable<String>
    fun getUserEmailDecrypted(): Observable<String>
    fun getUserUrlCredentials(): Observable<HashMap<String, String>>
    fun getKeyMap(): Map<String, String>

    /**
     * Takes both credentials and a permission object, but the shown implementation reads only the
     * credentials.
     */
    fun isUserFirstTimeRegDay0(userCredentials: UserCredentials, userTypePermission: UserTypePermission): Single<Boolean>

    fun updateUserLevel(levelName: String): Completable

    fun updateUserTokenBalance(tokenBalance: TokenBalance): Completable

}
