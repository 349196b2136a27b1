/*
 * Pairs a GMT value with an email and reports which of them are empty.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.model

data class UserCredentials(
    val gmt: String,
    val email: String
) {

    /**
     * True when either part is empty, so guest credentials also count as empty.
     */
    val areEmpty: Boolean
        get() = gmt.isEmpty() || email.isEmpty()

    // Guest users have no GMT
    val areGuestCredentials: Boolean
        get() = gmt.isEmpty()
}
