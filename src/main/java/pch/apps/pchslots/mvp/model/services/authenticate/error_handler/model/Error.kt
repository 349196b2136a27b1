/*
 * Holds one registration error as an immutable record.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model

/**
 * Every property defaults to null or false, so callers set only what applies to the error.
 */
data class Error(
        val specialCase: SpecialCaseTypes? = null,
        val specialCaseData: Map<SpecialCaseDataTypes, Any?>? = null,
        val fieldCode: FieldCode? = null,
        val genericSuggestions: List<String>? = null,
        val addressSuggestions: List<LiteAddress>? = null,
        val errorMessage: String? = null,
        val isOptional: Boolean = false) {
}
