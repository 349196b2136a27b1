/*
 * Runs as an RxJava Action, making one write per run with no return value or read-back.
 */
package app.persistence.compliance

import io.reactivex.functions.Action

import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAOImpl

/**
 * Stores a compliance flag; [action] selects which store receives [flag].
 */
class UserComplianceFlagAction(
    val impl: UserComplianceDAOImpl,
    val flag: Boolean,
    val action: Int
) :
    Action {
    override fun run() {
        when (action) {
            0 ->
                impl.appPref.storeSellUserDataFlag(flag)

            // Consent is written inverted: flag true stores false.
            1 ->
                impl.adPersonalDataConsent.setConsent(!flag)

            else -> {
                // Every action other than 0 or 1 writes here.
                impl.appPref.storePendingGuestSellUserDataFlag(flag)
            }
        }
    }
}
