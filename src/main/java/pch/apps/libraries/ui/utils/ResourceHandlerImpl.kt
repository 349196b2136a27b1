/*
 * Maps names to resource ids in the application's own package through getIdentifier. Error codes
 * become string names with the error_ prefix, and any code without a matching string gets the
 * library's generic unexpected-error text.
 */
package pch.apps.libraries.ui.utils

import android.app.Application
import android.content.res.Resources
import pch.apps.libraries.ui.R
import timber.log.Timber

class ResourceHandlerImpl(val application: Application) : ResourceHandler {

    /**
     * Returns 0 when no color resource of that name exists.
     */
    override fun getColorId(name: String): Int {
        return getResourceId("color", name)
    }

    override fun getDrawableId(name: String): Int {
        return getResourceId("drawable", name)
    }

    @Suppress("SpellCheckingInspection")
    override fun getErrorMessage(errorCode: Int): String {
        val resources = application.resources
        val identifier =
            resources.getIdentifier(
                ERROR_KEY + errorCode,
                "string",
                application.packageName
            )

        // The fallback is loaded first so it is returned when the id is 0 or lookup throws; code
        // 404 looks for error_404 and keeps this text if none exists.
        var errorMessage = resources.getString(R.string.ui_error_unexpected)

        if (identifier != 0) {
            try {
                errorMessage = resources.getString(identifier)
            } catch (ex: Resources.NotFoundException) {
                Timber.d(ex, "Error while retrieving error message")
            }
        }
        return errorMessage
    }

    /**
     * Generic method to get the resource id given the type and name
     */
    fun getResourceId(type: String, name: String): Int =
        application.resources.getIdentifier(name, type, application.packageName)

    companion object {
        private const val ERROR_KEY = "error_"
    }
}
