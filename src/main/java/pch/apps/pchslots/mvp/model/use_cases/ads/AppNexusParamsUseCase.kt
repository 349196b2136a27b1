/*
 * Declares a one-shot fetch of ad token parameters as an AppNexusParamsResult.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.model.AppNexusParamsResult

interface AppNexusParamsUseCase {
	fun getAppNexusParams(): Single<AppNexusParamsResult>
}
