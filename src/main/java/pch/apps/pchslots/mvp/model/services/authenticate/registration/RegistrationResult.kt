/*
 * Registration outcome: a nullable auth ticket and member details, with a validation error that
 * defaults to null when omitted.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.registration

import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError
import pch.apps.pchslots.persistence.dao.authenticate.model.login.Details

data class RegistrationResult(val authTicket: String?, val memberDetailResponse: Details?,  val validationError: ValidationError? = null)
