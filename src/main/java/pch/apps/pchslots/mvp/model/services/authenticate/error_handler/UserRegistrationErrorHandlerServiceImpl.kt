/*
 * Turns registration validation results into ValidationResult objects that hold lists of Error
 * entries the caller can show against form fields. validateError handles a single ValidationError:
 * it picks a special case by precedence and, for email verification, updates a counter through
 * RegistrationDAO before it emits. validateResponse merges the field response with the address and
 * email responses when their flags are set, sending each through processValidationResponse. That
 * method dispatches on the response status code to builder helpers, and all of them append into
 * one shared mutable list. Message text prefers the caller's errorMessages map keyed by code and
 * falls back to the server's own message, while getFieldCodes decides which fields each server
 * error lands on.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.error_handler

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.Error
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.LiteAddress
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.SpecialCaseDataTypes
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.SpecialCaseTypes
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.RegistrationError
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAO
import pch.apps.pchslots.persistence.dao.authenticate.model.AddressWrapper
import pch.apps.pchslots.persistence.dao.authenticate.model.ErrorResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationResponses
import pch.apps.pchslots.utils.ktx.toV1Single2

import rx.Observable
import rx.Single

/**
 * Holds no state of its own beyond the DAO. Both public methods return an Observable built with
 * fromCallable, so no mapping or DAO work happens until a subscriber arrives.
 */
class UserRegistrationErrorHandlerServiceImpl(
    private val registrationDAO: RegistrationDAO,
) : UserRegistrationErrorHandlerService {

    private companion object {

        /**
         * Checks in a fixed order, and the first match wins: a non-null, non-empty ipBlockPSTIP,
         * then a non-null, non-empty verifyEmailPSTSUP, then code "1220" or "1221", then
         * UNSUPPORTED_ERROR. For example, an error with both ipBlockPSTIP and verifyEmailPSTSUP
         * set yields IP_BLOCK_PSTIP, and its email value is dropped.
         */
        private fun mapValidationError(
            error: ValidationError
        ): Error {
            return error.ipBlockPSTIP.takeUnless { it.isNullOrEmpty() }?.let {
                Error(
                    specialCase = SpecialCaseTypes.IP_BLOCK_PSTIP,
                )
            } ?: error.verifyEmailPSTSUP.takeUnless { it.isNullOrEmpty() }?.let {
                // The non-empty verifyEmailPSTSUP string is kept as special case data under
                // REF_CODE_EMAIL_VERIFICATION_PSTSUP, so the caller can read it back from the
                // Error.
                Error(
                    specialCase = SpecialCaseTypes.EMAIL_VALIDATION_PSTSUP,
                    specialCaseData = hashMapOf(
                        SpecialCaseDataTypes.REF_CODE_EMAIL_VERIFICATION_PSTSUP to it
                    )
                )
            } ?: if (error.code == "1220" || error.code == "1221") {
                Error(
                    specialCase = SpecialCaseTypes.INVALID_AUTH_TICKET,
                )
            } else {
                Error(
                    specialCase = SpecialCaseTypes.UNSUPPORTED_ERROR,
                )
            }
        }
    }

    /**
     * These values are compared against statusResponse.code in processValidationResponse. Only OK
     * short-circuits processing; the others pick which builder runs, and several of them share a
     * branch.
     */
    enum class StatusCodes(val errorCode: Int) {
        OK(errorCode = 82),
        INVALID_DATA(errorCode = 81),
        INVALID_DATA_2(errorCode = 85),
        NOT_ELIGIBLE(errorCode = 86),
        SUGGESTIONS(errorCode = 84),
        AUTO_FIX_SUGGESTIONS(errorCode = 83),
        UNSUPPORTED_ERROR(errorCode = 91),
        SUSPICIOUS_EMAIL(errorCode = 94),
        SUSPICIOUS_EMAIL_WITH_SUGGESTION(errorCode = 95),
    }

    /**
     * Only ADDRESS changes behaviour, in the suggestions branch. FIELD and EMAIL both take the
     * generic suggestions path there.
     */
    enum class ValidationType {
        EMAIL,
        ADDRESS,
        FIELD
    }

    /**
     * Emits exactly one ValidationResult, with passedValidation false and a single-element error
     * list. If reading or writing the counter fails, that failure reaches the subscriber instead
     * of a result.
     */
    override fun validateError(
        validationError: ValidationError
    ): Observable<ValidationResult> {
        return Observable.fromCallable {
            mapValidationError(validationError)
        }.flatMapSingle { error ->
            // An email verification error also bumps the stored verification counter
            if (error.specialCase == SpecialCaseTypes.EMAIL_VALIDATION_PSTSUP) {
                // The counter is read first and counter + 1 is written next. The error is emitted
                // only after the write finishes, so a subscriber never sees the result before the
                // counter is stored.
                registrationDAO.getEmailVerificationCounter()
                    .flatMap { counter ->
                        registrationDAO.setEmailVerificationCounter(counter + 1)
                            .toSingle { error }
                    }
                    .toV1Single2()
            } else {
                Single.just(error)
            }
        }.map { error ->
            ValidationResult(
                passedValidation = false,
                errorList = mutableListOf(error)
            )
        }
    }

    /**
     * When isValid is true, every sub-response is ignored. Otherwise the field response is always
     * processed, while address and email are processed only when their flags are true, so disabled
     * checks never add errors.
     */
    override fun validateResponse(
        validationResponses: ValidationResponses,
        errorMessages: Map<Int, RegistrationError>,
        validateAddress: Boolean,
        validateEmail: Boolean,
    ): Observable<ValidationResult> {
        return Observable.fromCallable {
            if (validationResponses.isValid) {
                ValidationResult(passedValidation = true)
            } else {
                val errors = mutableListOf<Error>()

                errors.addAll(
                    processValidationResponse(
                        response = validationResponses.fieldOrDatabaseValidationResponse,
                        errorMessages = errorMessages,
                        type = ValidationType.FIELD,
                    )
                )

                if (validateAddress) {
                    errors.addAll(
                        processValidationResponse(
                            response = validationResponses.addressValidationResponse,
                            addressWrappers = validationResponses.addressSuggestions,
                            errorMessages = errorMessages,
                            type = ValidationType.ADDRESS,
                        )
                    )
                }

                if (validateEmail) {
                    errors.addAll(
                        processValidationResponse(
                            response = validationResponses.emailValidationResponse,
                            emailSuggestions = validationResponses.emailSuggestions,
                            errorMessages = errorMessages,
                            type = ValidationType.EMAIL,
                        )
                    )
                }

                // passedValidation comes only from whether anything was collected. For example,
                // isValid false with every processed response null or at status OK still gives
                // passedValidation true and an empty list.
                ValidationResult(
                    passedValidation = errors.isEmpty(),
                    errorList = errors,
                )
            }
        }
    }

    @Suppress("ComplexMethod", "LongParameterList")
    private fun processValidationResponse(
        response: ValidationResponse?,
        addressWrappers: Array<AddressWrapper>? = null,
        emailSuggestions: Array<String?>? = null,
        errorMessages: Map<Int, RegistrationError>,
        type: ValidationType,
    ): MutableList<Error> {
        // A null response adds nothing. A response whose status is OK also adds nothing, even when
        // its responses array has entries.
        return response?.let { validationResponse ->
            val errors = mutableListOf<Error>()
            val statusCode = validationResponse.statusResponse.code

            if (statusCode != StatusCodes.OK.errorCode) {
                // Each ErrorResponse may add zero, one or several Errors, depending on its field
                // codes and the status branch.
                validationResponse.responses.forEach { error ->
                    val specialCase = SpecialCaseTypes.fromValue(error.code)
                    // A code that SpecialCaseTypes recognises overrides the status dispatch
                    // entirely. The message is looked up by the error's own code, and no field
                    // code is attached.
                    if (specialCase != null) {
                        errors.add(
                            Error(
                                specialCase = specialCase,
                                errorMessage = getErrorMessage(
                                    localMessage = error.message,
                                    errorCode = error.code,
                                    errorMessages = errorMessages,
                                ),
                            )
                        )
                    } else {
                        // The branch depends on the response's overall status, not on the
                        // individual error's code.
                        when (statusCode) {
                            StatusCodes.INVALID_DATA.errorCode,
                            StatusCodes.INVALID_DATA_2.errorCode,
                            StatusCodes.NOT_ELIGIBLE.errorCode,
                            StatusCodes.SUSPICIOUS_EMAIL.errorCode,
                            -> {
                                createDefaultInputErrors(
                                    error = error,
                                    fieldCodes = validationResponse.failureFieldCodes,
                                    errorMessages = errorMessages,
                                    errors = errors,
                                )
                            }
                            StatusCodes.SUGGESTIONS.errorCode,
                            StatusCodes.SUSPICIOUS_EMAIL_WITH_SUGGESTION.errorCode,
                            -> {
                                // Address suggestions come from addressWrappers. The other types
                                // receive emailSuggestions instead, and for FIELD that argument is
                                // left at its null default.
                                if (type == ValidationType.ADDRESS) {
                                    createAddressSuggestionsErrors(
                                        error = error,
                                        fieldCodes = validationResponse.failureFieldCodes,
                                        errorMessages = errorMessages,
                                        errors = errors,
                                        addressWrappers = addressWrappers,
                                    )
                                } else {
                                    createGenericSuggestionsErrors(
                                        error = error,
                                        fieldCodes = validationResponse.failureFieldCodes,
                                        errorMessages = errorMessages,
                                        errors = errors,
                                        emailSuggestions = emailSuggestions,
                                    )
                                }
                            }
                            StatusCodes.AUTO_FIX_SUGGESTIONS.errorCode -> {
                                createAutoCorrectSuggestionsForInputErrors(
                                    error = error,
                                    fieldCodes = validationResponse.failureFieldCodes,
                                    errors = errors,
                                    errorMessages = errorMessages,
                                    addressWrappers = addressWrappers,
                                )
                            }
                            else -> {
                                // An unrecognised status looks up its message under
                                // UNSUPPORTED_ERROR's code rather than the error's code. If the
                                // map lacks that entry, the server message is used.
                                errors.add(
                                    Error(
                                        specialCase = SpecialCaseTypes.UNSUPPORTED_ERROR,
                                        errorMessage = getErrorMessage(
                                            localMessage = error.message,
                                            errorCode = SpecialCaseTypes.UNSUPPORTED_ERROR.code,
                                            errorMessages = errorMessages,
                                        ),
                                    )
                                )
                            }
                        }
                    }
                }
            }
            errors
        } ?: mutableListOf()
    }

    /**
     * Adds one Error per resolved field code, and all of them carry the same message.
     */
    private fun createDefaultInputErrors(
        error: ErrorResponse,
        fieldCodes: Array<Int>?,
        errorMessages: Map<Int, RegistrationError>,
        errors: MutableList<Error>,
    ) {
        getFieldCodes(
            error = error,
            failureFieldCodes = fieldCodes
        ).forEach { fieldCode ->
            errors.add(
                Error(
                    fieldCode = fieldCode,
                    errorMessage = getErrorMessage(
                        localMessage = error.message,
                        errorCode = error.code,
                        errorMessages = errorMessages,
                    )
                )
            )
        }
    }

    private fun createAddressSuggestionsErrors(
        error: ErrorResponse,
        fieldCodes: Array<Int>?,
        errorMessages: Map<Int, RegistrationError>,
        errors: MutableList<Error>,
        addressWrappers: Array<AddressWrapper>?,
    ) {
        // Only the first resolved field is used. UNSPECIFIED, or no field at all, falls back to
        // ADDRESS_1, so the suggestions always sit on a real address field.
        val fieldCode = getFieldCodes(
            error = error,
            failureFieldCodes = fieldCodes
        ).firstOrNull()?.let { code ->
            if (code == FieldCode.UNSPECIFIED) FieldCode.ADDRESS_1 else code
        } ?: FieldCode.ADDRESS_1

        val message = getErrorMessage(
            localMessage = error.message,
            errorCode = error.code,
            errorMessages = errorMessages,
        )
        val addressSuggestions = getAddressSuggestions(addressWrappers)

        errors.add(
            Error(
                fieldCode = fieldCode,
                addressSuggestions = addressSuggestions,
                errorMessage = message,
            )
        )
        // Every other field from getAddressFields also gets an Error with an empty message. The
        // whole address group is therefore in error, while one field carries the text and the
        // suggestion list.
        FieldCode.getAddressFields()
            .filter { it != fieldCode }
            .forEach { code ->
                errors.add(Error(fieldCode = code, errorMessage = ""))
            }
    }

    /**
     * Only the first resolved field gets an Error. Null entries are removed from the suggestions,
     * and when emailSuggestions is null, genericSuggestions stays null.
     */
    private fun createGenericSuggestionsErrors(
        error: ErrorResponse,
        fieldCodes: Array<Int>?,
        errorMessages: Map<Int, RegistrationError>,
        errors: MutableList<Error>,
        emailSuggestions: Array<String?>?,
    ) {
        getFieldCodes(
            error = error,
            failureFieldCodes = fieldCodes
        ).firstOrNull()?.let { fieldCode ->
            val message = getErrorMessage(
                localMessage = error.message,
                errorCode = error.code,
                errorMessages = errorMessages,
            )
            errors.add(
                Error(
                    fieldCode = fieldCode,
                    genericSuggestions = emailSuggestions?.filterNotNull(),
                    errorMessage = message,
                )
            )
        }
    }

    private fun createAutoCorrectSuggestionsForInputErrors(
        error: ErrorResponse,
        fieldCodes: Array<Int>?,
        errors: MutableList<Error>,
        addressWrappers: Array<AddressWrapper>?,
        errorMessages: Map<Int, RegistrationError>,
    ) {
        getFieldCodes(
            error = error,
            failureFieldCodes = fieldCodes
        ).forEach { fieldCode ->
            val message = getErrorMessage(
                localMessage = error.message,
                errorCode = StatusCodes.AUTO_FIX_SUGGESTIONS.errorCode,
                errorMessages = errorMessages,
            )
            errors.add(
                Error(
                    specialCase = SpecialCaseTypes.AUTO_CORRECT_ADDRESS,
                    fieldCode = fieldCode,
                    genericSuggestions = getAddressSuggestion(
                        addressWrappers = addressWrappers,
                        fieldCode = fieldCode,
                    ),
                    errorMessage = message,
                )
            )
        }
    }

    /**
     * Always returns a list with exactly one string, taken from the first wrapper only. It holds
     * an empty string when there is no wrapper, no address, no value for that field, or a field
     * outside the five address fields, such as UNSPECIFIED.
     */
    private fun getAddressSuggestion(
        addressWrappers: Array<AddressWrapper>?,
        fieldCode: FieldCode,
    ): List<String> {
        val addressSuggestion = mutableListOf<String>()
        val suggestion = addressWrappers?.firstOrNull()?.let { addressWrapper ->
            val address = addressWrapper.address

            when (fieldCode) {
                FieldCode.ADDRESS_1 -> address?.addressLine1
                FieldCode.ADDRESS_2 -> address?.addressLine2
                FieldCode.CITY -> address?.city
                FieldCode.STATE -> address?.state
                FieldCode.ZIP_CODE -> address?.zipCode
                else -> null
            }
        }
        addressSuggestion.add(suggestion ?: "")

        return addressSuggestion
    }

    /**
     * A map entry for the code wins even when its message is null, and then the result is an empty
     * string rather than the server text. For example, an entry for code 81 with a null message
     * and localMessage "Bad" yields an empty string. With no entry, the result is localMessage, or
     * an empty string if that is null as well.
     */
    private fun getErrorMessage(
        localMessage: String?,
        errorCode: Int? = null,
        errorMessages: Map<Int, RegistrationError>? = null
    ): String {
        return errorMessages
            ?.get(errorCode)
            ?.let { it.message ?: "" } ?: localMessage ?: ""
    }

    /**
     * Builds one LiteAddress per wrapper, in array order, with addressLine2 going to unitNumber. A
     * wrapper whose address is null still adds an all-null LiteAddress, and a null array gives an
     * empty list.
     */
    private fun getAddressSuggestions(
        addressWrappers: Array<AddressWrapper>?
    ): List<LiteAddress> {
        return mutableListOf<LiteAddress>().apply {
            addressWrappers?.forEach { addressWrapper ->
                val address = addressWrapper.address

                add(
                    LiteAddress(
                        address = address?.addressLine1,
                        unitNumber = address?.addressLine2,
                        city = address?.city,
                        state = address?.state,
                        zipCode = address?.zipCode,
                    )
                )
            }
        }
    }

    /**
     * Never returns an empty list. When error.fieldCode is 0 or 10, the response-level failure
     * codes are used and values that FieldCode.fromValue does not recognise are dropped.
     */
    private fun getFieldCodes(
        error: ErrorResponse,
        failureFieldCodes: Array<Int>?,
    ): List<FieldCode> {
        return if (error.fieldCode == 0 || error.fieldCode == 10) {
            mutableListOf<FieldCode>().apply {
                failureFieldCodes?.map { fieldCode -> FieldCode.fromValue(fieldCode) }
                    ?.filterNotNull()
                    ?.toCollection(this)
                // For example, fieldCode 10 with null failureFieldCodes, or with only unrecognised
                // ones, yields just UNSPECIFIED.
                if (isEmpty()) add(FieldCode.UNSPECIFIED)
            }
        } else {
            // Any other fieldCode names a single field, and an unrecognised value becomes
            // UNSPECIFIED.
            mutableListOf(FieldCode.fromValue(error.fieldCode) ?: FieldCode.UNSPECIFIED)
        }
    }
}
