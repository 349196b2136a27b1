/*
 * Extracts the first name from user data.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

internal object FirstNameSelector : (UserData) -> String {
    override fun invoke(contact: UserData) = contact.firstName
}
