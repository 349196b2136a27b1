/*
 * Pairs a pass flag with an optional list of Error values, where errorList defaults to null.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model

data class ValidationResult(
        val passedValidation: Boolean,
        val errorList: List<Error>? = null
)
