package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * The member's account as the servers return it. regLevel, when present, names the user type
 * directly; otherwise the type follows from the address, password and name.
 */
class MemberDetailResponse {
    @SerializedName("Email")
    var email: String? = null

    @SerializedName("GlobalMemberToken")
    var globalMemberToken: String? = null

    @SerializedName("OnlineAccountToken")
    var onlineAccountToken: String? = null

    /**
     * The member's sub-code; the app blocks members whose code the app load lists as forbidden.
     */
    @SerializedName("OnlineExperienceCode")
    var onlineExperienceCode: String? = null

    @SerializedName("RegLevel")
    var regLevel: String? = null

    @SerializedName("AddressId")
    var addressId: Int? = null

    @SerializedName("IsPasswordPresent")
    var isPasswordPresent: Boolean? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("FirstName")
    var firstName: String? = null

    @SerializedName("LastName")
    var lastName: String? = null

    @SerializedName("LastInitial")
    var lastInitial: String? = null

    @SerializedName("City")
    var city: String? = null

    @SerializedName("State")
    var state: String? = null

    @SerializedName("FirstEverRegDate")
    var firstEverRegDate: String? = null

    @SerializedName("Age")
    var age: Int = 0

    @SerializedName("Birthday")
    var birthday: Int = 0

    @SerializedName("BirthdayMonth")
    var birthdayMonth: String? = null

    @SerializedName("BirthdayMonthNumber")
    var birthdayMonthNumber: Int = 0

    @SerializedName("IsTestAccount")
    var isTestAccount: Boolean? = null

    @SerializedName("DoNotSell")
    var doNotSell: Boolean? = null
}
