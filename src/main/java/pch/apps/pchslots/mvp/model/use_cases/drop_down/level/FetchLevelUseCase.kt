/*
 * Declares one call exposing UserDetails as an RxJava 1 Observable.
 */
package pch.apps.pchslots.mvp.model.use_cases.drop_down.level

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

import rx.Observable

interface FetchLevelUseCase {
    fun getUserDetails(): Observable<UserDetails>
}
