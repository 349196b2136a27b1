package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

/**
 * Extracts user's full name from the [UserData] instance.
 */
object UserFullNameGetter : (UserData) -> String {

    override operator fun invoke(data: UserData): String {
        // An empty last name leaves a trailing space, e.g. "Ann ".
        return data.firstName + " " + data.lastName
    }
}
