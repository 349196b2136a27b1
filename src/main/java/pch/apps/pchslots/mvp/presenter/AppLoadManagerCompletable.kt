/*
 * Maps any AppLoadManager to an already-completed Completable and ignores the manager itself.
 */
package pch.apps.pchslots.mvp.presenter

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager

internal object AppLoadManagerCompletable : (AppLoadManager) -> Completable {
    /**
     * CompletableEmpty.INSTANCE completes as soon as it is subscribed, so chained work continues
     * at once.
     */
    override fun invoke(p1: AppLoadManager): Completable = CompletableEmpty.INSTANCE
}
