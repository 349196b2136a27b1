/*
 * Holds a registration outcome: a success flag, a new-account flag defaulting to true, and
 * optional errors.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.Error

data class MiniRegPlusResult(val isSuccessful: Boolean, val isNewAccount: Boolean = true, val errors: List<Error>? = null)
