/*
 * Maps integer codes to sell-user-data choices; fromValue scans the entries and returns the first
 * whose code matches, or null.
 */
package pch.apps.pchslots.persistence.dao.compliance.model

enum class SourcePointSellUserDataFlag(val intCode: Int, val sellUserData: Boolean) {

    /**
     * UNDEFINED still allows selling; only code 2 sets sellUserData to false.
     */
    UNDEFINED(0, true),
    SELL_USER_DATA(1, true),
    DO_NOT_SELL_USER_DATA(2, false);

    companion object {
        fun fromValue(code: Int): SourcePointSellUserDataFlag? {
            for (item in values()) {
                if (item.intCode == code) {
                    return item
                }
            }
            return null
        }
    }
}
