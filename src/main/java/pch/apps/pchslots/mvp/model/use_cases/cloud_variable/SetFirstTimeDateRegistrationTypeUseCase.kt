/*
 * Declares a Completable that sets a first-time date.
 */
package pch.apps.pchslots.mvp.model.use_cases.cloud_variable

import rx.Completable

interface SetFirstTimeDateRegistrationTypeUseCase {

    fun setFirstTimeDate(): Completable
}
