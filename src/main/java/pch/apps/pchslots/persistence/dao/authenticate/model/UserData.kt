package pch.apps.pchslots.persistence.dao.authenticate.model

/**
 * The signed-in member's profile as the app keeps it.
 */
interface UserData {
    val firstName: String
    val lastName: String
    val lastInitial: String
    val addressId: Int?
    val firstEverRegDate: String
    val birthdayMonthNumber: Int
    val birthdayMonth: String
    val birthday: Int
    val title: String
    val age: Int
    val city: String
    val state: String
    val isTestAccount: Boolean

    /**
     * Whether the member allows the app to share their data with advertisers.
     */
    fun sellMyInfo(): Boolean
}
