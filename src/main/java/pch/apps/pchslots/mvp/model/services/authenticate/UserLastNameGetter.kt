package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

/**
 * Extracts user's last name info from the [UserData] instance.
 */
object UserLastNameGetter : (UserData) -> String {

    override operator fun invoke(data: UserData): String {
        return data.lastName
    }
}
