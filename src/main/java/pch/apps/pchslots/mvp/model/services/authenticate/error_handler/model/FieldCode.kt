package pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model

enum class FieldCode(val code: Int) {

    /**
     * Codes do not follow declaration order, so look fields up by code, never by ordinal.
     */
    TITLE(11),
    FIRST_NAME(12),
    LAST_NAME(13),
    EMAIL(20),
    CONFIRM_EMAIL(21),
    PASSWORD(22),
    CONFIRM_PASSWORD(23),
    ADDRESS_1(14),
    ADDRESS_2(15),
    CITY(16),
    STATE(17),
    ZIP_CODE(18),
    DOB(24),
    UNSPECIFIED(9999);

    companion object {

        /**
         * Returns the [FieldCode] that has the provided [code].
         *
         * @param fieldCode - The integer code to identify the field
         * @return - The corresponding FieldCode or null if none exist
         */
        fun fromValue(fieldCode: Int): FieldCode? {
            // Unknown codes give null, not UNSPECIFIED.
            return values().find { it.code == fieldCode }
        }

        fun getAddressFields(): ArrayList<FieldCode> {
            // Builds a new list on each call, so callers may modify it.
            return arrayListOf(FieldCode.ADDRESS_1, FieldCode.ADDRESS_2, FieldCode.CITY, FieldCode.STATE, FieldCode.ZIP_CODE)
        }
    }
}
