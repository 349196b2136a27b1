/*
 * Holds an account upgrade outcome: success, password validity, and an error list defaulting to
 * null.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration.model

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.Error

data class UpgradeAccountResult(
        val isSuccessful: Boolean,
        val isPasswordValid: Boolean,
        val errorList: List<Error>? = null
)
