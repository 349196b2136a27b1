/*
 * Assembles session data from credentials, stored user data, subscriptions, an oat string,
 * permission level, user source and game favorites; UserSessionDataLoader passes it to Single.zip,
 * so its parameter order must match the zipped sources.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.PersonalUserSessionProperties
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserSessionData
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource

/**
 * Responsible building [UserSessionData] object.
 */
object UserSessionDataBuilder :
        (UserCredentials, UserData, String, String, UserTypePermission, UserSource, List<String>) -> UserSessionData {
    override operator fun invoke(credentials: UserCredentials, data: UserData, subscriptions: String, oat: String,
                                 userType: UserTypePermission, source: UserSource, gameFavorites: List<String>): UserSessionData {

        // Personal properties are copied from UserData; the display name is @, the first name, two
        // spaces and the last initial. Gender is Unknown for an empty title, Male for a title
        // starting with Mr. in any letter case, and Female otherwise, so Mrs. gives Female because
        // its third character is s.
        val properties = PersonalUserSessionProperties(
                city = data.city,
                state = data.state,
                firstName = data.firstName,
                lastNameInitial = data.lastInitial,
                fullName = "@" + data.firstName + "  " + data.lastInitial,
                age = data.age,
                birthDay = data.birthday,
                birthMonth = data.birthdayMonthNumber,
                gender = if (data.title.isEmpty()) "Unknown" else if (data.title.startsWith("Mr.", true)) "Male" else "Female")

        // The permission contributes its actionDesc rather than the enum itself, and the source
        // supplies its original source and campaign.
        return UserSessionData(credentials.gmt, oat, subscriptions, userType.actionDesc,
                data.sellMyInfo(), source.originalSource, source.originalCampaign, properties, gameFavorites)
    }
}
