/*
 * Builds initials from the first character of the first and last names, skipping either name when
 * it is empty.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import android.text.TextUtils

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

/**
 * Extracts user's initials from the [UserData] instance.
 */
object UserInitialsGetter : (UserData) -> String {

    override operator fun invoke(data: UserData): String {
        val firstName = data.firstName
        val lastName = data.lastName

        // Both names empty yields an empty string; an empty first name with last name Smith yields
        // S.
        var initials = ""

        if (!TextUtils.isEmpty(firstName)) {
            initials += firstName[0]
        }

        if (!TextUtils.isEmpty(lastName)) {
            initials += lastName[0]
        }

        return initials
    }
}
