/*
 * An error for one form field, with its message and optional text or address suggestions; autoFill
 * defaults to false.
 */
package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.LiteAddress

data class FormError constructor(
    val fieldCode: FieldCode,
    val message: String,
    val suggestions: List<String>? = null,
    val addressSuggestions: List<LiteAddress>? = null,
    val autoFill: Boolean = false,
)
