/*
 * Exposes stored profile fields as a UserData with no state of its own. Each property is a getter
 * that reads AppPref through the owning AuthenticateDAOImpl on every access. Values therefore
 * follow later preference writes and clears.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

class AuthenticateUserData : UserData {

    /**
     * Only the owner's appPref is used.
     */
    private val owner: AuthenticateDAOImpl

    constructor(userData: AuthenticateDAOImpl) {
        owner = userData
    }

    override val firstName get() = owner.appPref.getUserFirstName()

    override val lastName get() = owner.appPref.getUserLastName()

    override val lastInitial get() = owner.appPref.getUserLastInitial()

    override val addressId get() = owner.appPref.getAddressId()

    override val firstEverRegDate get() = owner.appPref.getFirstEverRegDate()

    override val birthdayMonthNumber get() = owner.appPref.getUserBirthMonthNumber()

    override val birthdayMonth get() = owner.appPref.getUserBirthMonth()

    override val birthday get() = owner.appPref.getUserBirthday()

    override val title get() = owner.appPref.getUserTitle()

    override val age get() = owner.appPref.getUserAge()

    override val city get() = owner.appPref.getUserCity()

    override val state get() = owner.appPref.getUserState()

    override fun sellMyInfo(): Boolean = owner.appPref.getSellUserDataFlag()

    override val isTestAccount: Boolean get() = owner.appPref.isUserTestAccount()
}
