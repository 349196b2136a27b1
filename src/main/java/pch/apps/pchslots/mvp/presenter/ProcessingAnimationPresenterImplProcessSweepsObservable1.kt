package pch.apps.pchslots.mvp.presenter

import rx.internal.util.ScalarSynchronousObservable

object ProcessingAnimationPresenterImplProcessSweepsObservable1 : (Boolean) -> ScalarSynchronousObservable<Boolean> {
    /**
     * Wraps the submission flag in a single-item observable that emits that same value.
     */
    override fun invoke(submitted: Boolean): ScalarSynchronousObservable<Boolean> {
        return ScalarSynchronousObservable(submitted)
    }
}
