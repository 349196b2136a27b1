/*
 * Pairs an optional result with an optional validation error, and both default to null.
 */
package pch.apps.pchslots.persistence.authentication

import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError

data class RegistrationWrapper<T>(
    val data: T? = null,
    val validationError: ValidationError? = null
)
