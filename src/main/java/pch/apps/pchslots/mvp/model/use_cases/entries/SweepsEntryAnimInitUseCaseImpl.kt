/*
 * Builds animation settings from app-load data by finding the content entry by path, then its
 * action by name, and copying that action's start, end, message and submit list into a Config.
 * execute turns the first emitted app-load manager into a Single and maps it through
 * processContent, which picks the multiplier via getMultiplier. A missing content entry or action
 * ends the Single with an error.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

import androidx.annotation.VisibleForTesting
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.exception.ActionMissingException
import pch.apps.pchslots.mvp.model.services.exception.ContentPathMissingException
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import rx.Single

class SweepsEntryAnimInitUseCaseImpl(
        private val appDataService: AppDataService
) : SweepsEntryAnimInitUseCase {

    companion object {

        private const val NO_MULTIPLIER = "1x"

    }

    override fun execute(contentPathName: String, actionName: String): Single<SweepsEntryAnimInitUseCase.Config> {
        // first() takes only the first emission, so later emissions from the service do not re-run
        // the mapping.
        return appDataService.getAppLoadManager(false, false)
                .first()
                .toSingle()
                .map { appLoadMng ->
                    val defaultMultiplier = appLoadMng.v26Config?._general?.defaultProcessingEntriesMultiplier

                    appLoadMng.mapContent?.get(contentPathName)
                            ?.let { processContent(defaultMultiplier, it, actionName) }
                            ?: throw ContentPathMissingException(contentPathName)

                }
    }

    /**
     * A non-empty token multiplier wins, then a non-empty default; for example, null with "" gives
     * "1x".
     */
    private fun getMultiplier(defaultMultiplier: String?, tokenMultiplier: String?): String {
        if (!tokenMultiplier.isNullOrEmpty()) {
            return tokenMultiplier
        }

        return if (defaultMultiplier.isNullOrEmpty()) {
            NO_MULTIPLIER
        } else {
            defaultMultiplier
        }
    }

    @VisibleForTesting
    internal fun processContent(defaultMultiplier: String?, content: Content, actionName: String):
            SweepsEntryAnimInitUseCase.Config {
        // If several actions share the name, the first match is used.
        val action = content._actions.find { it._name == actionName }
                ?: throw ActionMissingException(content._name, actionName)

        val start = action.getStart().toInt()
        val end = action.getEnd().toInt()
        val message = action.getMessage()

        // A missing submit list becomes an empty list rather than null.
        val sweeps = action.getSweepsSubmit() ?: listOf()

        val multiplier = getMultiplier(defaultMultiplier, content.getTokenMultiplierFinal())
        return SweepsEntryAnimInitUseCase.Config(start, end, message, sweeps, multiplier)
    }

}
