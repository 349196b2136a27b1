/*
 * Persists whether server responses should be saved, completing once stored.
 */
package pch.apps.pchslots.mvp.model.use_cases.config_launcher

import io.reactivex.Completable

interface SetSaveResponsesUseCase {

    fun setSaveResponses(saveResponses: Boolean): Completable

}
