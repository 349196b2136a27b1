/*
 * Returns true for any mandate-password data without inspecting it.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.MandatePasswordData

internal object MandatePasswordAccepted : (MandatePasswordData) -> Boolean {
    override fun invoke(data: MandatePasswordData) = true
}
