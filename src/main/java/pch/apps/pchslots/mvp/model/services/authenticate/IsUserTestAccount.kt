/*
 * Reads the test-account flag from user data.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

internal object IsUserTestAccount : (UserData) -> Boolean {
    override fun invoke(data: UserData) = data.isTestAccount
}
