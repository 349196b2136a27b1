/*
 * Turns loaded app configuration into displayable sweepstakes, matching each general-config sweep
 * name to game content and that content's sub-screen action.
 */
package pch.apps.pchslots.mvp.model.use_cases.sweep.model

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.utils.UrlUtils

fun AppLoadManager.getAvailableSweeps(): List<Sweepstake> {
    // Keeps config order and skips blank names, content with status 3, and content lacking the
    // action; any missing config layer gives an empty list.
    return v26Config?._general?.sweeps?.asSequence()
        ?.filter { it.isNullOrBlank().not() }
        ?.map { sweepstakeName ->
            gameData?._content?.find { it._name == sweepstakeName && it._status != 3 }
        }
        ?.filterNotNull()
        ?.map { content ->
            content._actions.find { it._actionName == SUB_SCREEN_CONTROLLER_KEY }?.run {
                // Missing colours become empty strings; imageUrl prefixes the rectangle image path
                // with the base extracted from baseUrl.
                Sweepstake(
                    contentPathName = content._name,
                    imageUrl = UrlUtils.extractBaseUrl(baseUrl.orEmpty()) + (pchAppImageRectangle ?: ""),
                    gradientStart = pchAppBackgroundGradientStart ?: "",
                    gradientEnd = pchAppBackgroundGradientEnd ?: "",
                    buttonTextColor = pchAppButtonTextColor ?: "",
                    buttonBorderColor = pchAppButtonBorderColor ?: "",
                )
            }
        }
        ?.filterNotNull()
        ?.toList()
        ?: emptyList()
}

const val SUB_SCREEN_CONTROLLER_KEY = "SubscreenController-FSSweeps"
