package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

/**
 * Extracts user's first name info from the [UserData] instance.
 */
object UserFirstNameGetter : (UserData) -> String {

    /**
     * Returns the stored first name with no trimming or empty check.
     */
    override operator fun invoke(data: UserData): String {
        return data.firstName
    }
}
