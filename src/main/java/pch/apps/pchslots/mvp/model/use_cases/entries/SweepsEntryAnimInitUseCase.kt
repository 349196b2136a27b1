/*
 * Declares a use case that asynchronously yields animation settings for a given content path and
 * action name.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

import rx.Single

interface SweepsEntryAnimInitUseCase {

    fun execute(contentPathName: String, actionName: String): Single<Config>

    data class Config(
        val start: Int,
        val end: Int,
        val message: String,
        val sweeps: List<Int>,
        val multiplier: String
    )

}
