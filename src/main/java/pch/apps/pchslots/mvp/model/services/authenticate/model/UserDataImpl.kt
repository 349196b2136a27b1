/*
 * Adapts a MemberDetailResponse into UserData by reading each field once at construction, turning
 * null strings into empty ones and a null test flag into false. The email and gmt fields stay
 * separately settable.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.model

import pch.apps.pchslots.persistence.dao.authenticate.model.MemberDetailResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.UserData

class UserDataImpl(memberDetails: MemberDetailResponse) : UserData  {
    /**
     * Holds only the credentials that the App Services token is saved with.
     */
    constructor() : this(MemberDetailResponse())

    /**
     * These are not read from memberDetails, so callers set email and gmt after construction.
     */
    var email: String = ""
    var gmt: String = ""

    override val firstName: String = memberDetails.firstName.orEmpty()
    override val lastName: String = memberDetails.lastName.orEmpty()
    override val firstEverRegDate: String = memberDetails.firstEverRegDate.orEmpty()
    override val state: String = memberDetails.state.orEmpty()
    override val city: String = memberDetails.city.orEmpty()
    override val title: String = memberDetails.title.orEmpty()
    override val age: Int = memberDetails.age
    override val birthday: Int = memberDetails.birthday
    override val birthdayMonth: String = memberDetails.birthdayMonth.orEmpty()
    override val birthdayMonthNumber: Int = memberDetails.birthdayMonthNumber
    override val lastInitial: String = memberDetails.lastInitial.orEmpty()
    override val isTestAccount: Boolean = memberDetails.isTestAccount ?: false
    /**
     * Unlike the string fields, addressId keeps a null value.
     */
    override val addressId: Int? = memberDetails.addressId
    /**
     * Inverts doNotSell, and a null value allows sharing: doNotSell=true gives false, and null
     * gives true.
     */
    private val sendUserDataToAdvertisers = memberDetails.doNotSell?.not() ?: true

    override fun sellMyInfo(): Boolean  {
        return sendUserDataToAdvertisers
    }
}
