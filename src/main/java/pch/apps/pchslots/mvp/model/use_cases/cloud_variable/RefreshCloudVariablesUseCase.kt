/*
 * Declares a Completable that refreshes the user's cloud variables.
 */
package pch.apps.pchslots.mvp.model.use_cases.cloud_variable

import rx.Completable

interface RefreshCloudVariablesUseCase {

    fun refreshCloudVariables(): Completable
}
