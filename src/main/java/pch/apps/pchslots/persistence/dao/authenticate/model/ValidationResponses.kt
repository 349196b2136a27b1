package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * How the servers judged registration data: overall, then per section (fields, address, e-mail)
 * with suggestions for the address and the e-mail.
 */
class ValidationResponses {
    @SerializedName("IsValid")
    var isValid: Boolean = false

    @SerializedName("FieldOrDatabaseValidationResponse")
    var fieldOrDatabaseValidationResponse: ValidationResponse = ValidationResponse()

    @SerializedName("AddressValidationResponse")
    var addressValidationResponse: ValidationResponse? = null

    @SerializedName("EmailValidationResponse")
    var emailValidationResponse: ValidationResponse? = null

    @SerializedName("AddressSuggestions")
    var addressSuggestions: Array<AddressWrapper>? = null

    @SerializedName("EmailSuggestions")
    var emailSuggestions: Array<String?>? = null
}
