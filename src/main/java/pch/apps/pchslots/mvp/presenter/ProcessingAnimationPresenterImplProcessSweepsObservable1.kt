/*
 * Re-emits a sweep submission result unchanged as a one-item Observable for the flatMap in
 * processSweeps.
 */
package pch.apps.pchslots.mvp.presenter

import rx.Observable

object ProcessingAnimationPresenterImplProcessSweepsObservable1 : (Boolean) -> Observable<Boolean> {
    override fun invoke(submitted: Boolean): Observable<Boolean> {
        return Observable.just(submitted)
    }
}
