package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Single

/**
 * Get status of sent install attribution event
 */
interface GetInstallEventStatusUseCase {

    /**
     * [Single.onSuccess] - value indicates if the install event was sent or not
     * [Single.onError] - something went wrong, couldn't determine the status of the event
     */
    fun getStatus(): Single<Boolean>
}
