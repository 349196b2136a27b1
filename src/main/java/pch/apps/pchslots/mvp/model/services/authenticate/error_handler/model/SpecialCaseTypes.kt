package pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model

/**
 * Special cases that a registration error can be mapped to.
 */
enum class SpecialCaseTypes(val code: Int) {

    EMAIL_VALIDATION_PSTSUP(1),

    /**
     * Codes are not contiguous: these three sit in the 92000 range, so look up by code, not
     * position.
     */
    MANDATE_PASSWORD(92003),
    ACCOUNT_EXIST_WITH_PASSWORD(92001),
    ACCOUNT_EXIST_WITH_PASSWORD2(92002),

    SUSPICIOUS_EMAIL(2),

    AUTO_CORRECT_ADDRESS(3),

    IP_BLOCK_PSTIP(4),

    INVALID_AUTH_TICKET(5),

    /**
     * The user must accept the terms before registering.
     */
    TERMS_REQUIRED(6),

    /**
     * The same registration was submitted again.
     */
    DUPLICATE_SUBMISSION(7),

    UNSUPPORTED_ERROR(10),

    ;

    companion object {

        /**
         * Returns the [SpecialCaseTypes] that has the provided [code].
         *
         * @param code - The integer code to identify the field
         * @return - The corresponding SpecialCaseTypes or null if one does not exist
         */
        fun fromValue(code: Int): SpecialCaseTypes? {
            // Codes must stay unique because the first match wins; unknown codes give null, not
            // UNSUPPORTED_ERROR.
            return SpecialCaseTypes.values().find { it.code == code }
        }
    }
}
