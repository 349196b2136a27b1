// Stand-in for the game's servers, which are not rebuilt: sign-in, registration, passwords and
// email verification on the mid-tier. A session answer carries an auth ticket and the member's
// details; a form the server refuses (a wrong password too) comes back valid=false with the
// failing fields (status 81) and no ticket, and a request it cannot serve (unknown email, bad code
// or ticket, a sign-in before the email is verified) as HTTP 400 with a ValidationError body.
// Links with access codes are "mailed" into GameState.outbox.
package gameserver

import gameserver.GameServer.Companion.error
import gameserver.GameServer.Companion.json
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import okhttp3.mockwebserver.MockResponse
import pch.apps.pchslots.utils.EncryptionUtils

object Accounts {
    private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    /** A field the server refused: error code, message and the app's field code. */
    class Failure(val code: Int, val message: String, val field: Int)

    fun handle(state: GameState, c: GameServer.Call, root: String): MockResponse {
        return when ("${c.method} ${c.path}") {
            "POST auth/login" -> {
                val member = state.member(c["Em"])
                if (member == null || member.password == null || member.password != c["Password"]) {
                    refused(listOf(Failure(1202, "The email or password you entered is incorrect.", 22)))
                } else if (!member.emailVerified) {
                    json(400, error("1203", "Please verify your email address.") + ("VerifyEmailPSTSUP" to member.gmt))
                } else session(state, member)
            }
            "POST password/forgot" -> {
                val member = state.member(c["Em"]) ?: return json(400, error("1201", "We could not find an account with that email."))
                state.outbox += "${member.email}: ${resetLink(state, member, root)}"
                json(200, mapOf("Details" to mapOf("ValidationResponses" to validation(emptyList()))))
            }
            "POST password/reset" -> {
                val member = state.accessCodes[c["AccessCode"]]?.takeIf { it.gmt == decrypted(c["Gmt"]) }
                    ?: return json(400, error("1210", "This link has expired. Please ask for a new one."))
                if (member.password == c["Password"]) return json(400, error(1213, "Please choose a password you have not used."))
                setPassword(state, member, c) ?: run {
                    state.accessCodes.remove(c["AccessCode"])
                    session(state, member)
                }
            }
            "POST password/add" -> {
                val member = state.memberByGmt(c["Gmt"])?.takeIf { it.email == decrypted(c["Em"]) }
                    ?: return json(400, error("1213", "GMT and Email combination does not match"))
                if (member.password != null) return json(400, error(1213, "This account already has a password."))
                setPassword(state, member, c) ?: run {
                    state.outbox += "${member.email}: your password was set, confirm at ${c["ConfirmUrl"]}"
                    session(state, member)
                }
            }
            "POST password/mandate" -> {
                val member = state.member(c["Em"]) ?: return json(400, error("1201", "We could not find an account with that email."))
                mail(state, member, c["Url"])
                json(200, emptyMap<String, Any>())
            }
            "POST password/validate/set" ->
                if (state.accessCodes[c["AccessCode"]]?.gmt == c["Gmt"].lowercase()) json(200, emptyMap<String, Any>())
                else json(400, error("1210", "This link has expired. Please ask for a new one."))
            "POST registration/mini" -> {
                val failures = mutableListOf<Failure>()
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(c["Em"])) failures += Failure(1001, "Please enter a valid email address.", 20)
                else if (state.member(c["Em"])?.password != null) failures += Failure(92001, "An account with this email already exists. Please sign in.", 20)
                else if (state.member(c["Em"]) != null) failures += Failure(92003, "This account has no password yet. Please set one.", 20)
                failures += passwordFailures(c["Password"], c["Password"]) + nameFailures(c)
                if (failures.isNotEmpty()) return refused(failures)
                val member = Member(c["Em"], c["Password"], c["FirstName"].trim(), c["LastName"].trim(), state.clock())
                state.members += member
                mail(state, member, "$root/web/verify-email?promo-key=VERIFY")
                session(state, member)
            }
            "PATCH registration/mini" -> withTicket(state, c) { member ->
                nameFailures(c).takeIf { it.isNotEmpty() }?.let { refused(it) } ?: run {
                    member.firstName = c["FirstName"].trim()
                    member.lastName = c["LastName"].trim()
                    session(state, member)
                }
            }
            "PUT registration/updatemember" -> withTicket(state, c) { member ->
                val failures = nameFailures(c).toMutableList()
                if (c["AddressLine1"].isBlank()) failures += Failure(1004, "Please enter your street address.", 14)
                if (c["City"].isBlank()) failures += Failure(1005, "Please enter your city.", 16)
                if (!Regex("[A-Za-z]{2}").matches(c["State"])) failures += Failure(1006, "Please choose your state.", 17)
                if (!Regex("\\d{5}").matches(c["ZipCode"])) failures += Failure(1007, "Please enter a 5-digit ZIP code.", 18)
                val birthday = birthday(c["DOB"])
                if (c["DOB"].isNotEmpty() && birthday == null) failures += Failure(1008, "Please enter your date of birth as MM/DD/YYYY.", 24)
                if (failures.isNotEmpty()) return@withTicket refused(failures)
                member.title = c["Title"]
                member.firstName = c["FirstName"].trim()
                member.lastName = c["LastName"].trim()
                member.address = listOf("AddressLine1", "AddressLine2", "City", "State", "ZipCode", "Country").associateWith { c[it] }
                member.addressId = member.addressId ?: (5000 + state.members.indexOf(member))
                member.birthday = birthday ?: member.birthday
                if (c["SubscriptionCodes"].isNotEmpty()) member.subscriptions = c["SubscriptionCodes"].split(',').map { it.trim() }.toSet()
                session(state, member)
            }
            "POST registration/details" -> {
                val member = if (c["AuthTicket"].isNotEmpty()) {
                    state.authTickets[c["AuthTicket"]] ?: return json(400, error("1214", "Your session has expired. Please sign in again."))
                } else {
                    state.memberByGmt(c["Gmt"])?.takeIf { it.emh == c["Emh"] }
                        ?: return json(400, error("1213", "GMT and Email combination does not match"))
                }
                json(200, memberStatus(state, member))
            }
            "POST email/initverify" -> {
                val ref = c["RefCode"].lowercase()
                val member = state.members.find { it.gmt == ref || it.email == ref || it.emh == ref }
                    ?: return json(400, error("1216", "No such member"))
                mail(state, member, c["Url"])
                json(200, emptyMap<String, Any>())
            }
            "POST email/verify" -> {
                val member = state.accessCodes[c["AccessCode"]]?.takeIf { it.gmt == c["Gmt"].lowercase() }
                    ?: return json(400, error("1210", "This link has expired. Please ask for a new one."))
                member.emailVerified = true
                state.accessCodes.remove(c["AccessCode"])
                json(200, mapOf("Email" to member.email))
            }
            else -> json(404, error("404", "No such endpoint"))
        }
    }

    private fun withTicket(state: GameState, c: GameServer.Call, block: (Member) -> MockResponse): MockResponse =
        state.authTickets[c["AuthTicket"]]?.let(block) ?: json(400, error("1214", "Your session has expired. Please sign in again."))

    /** A value the app encrypted with the secret it shares, in plain text; null if it is not one. */
    private fun decrypted(value: String): String? = runCatching { EncryptionUtils.decryptTwoFish(value) }.getOrNull()

    /** A password-reset link: it carries the member token encrypted with the secret the app shares, and a new access code. */
    fun resetLink(state: GameState, member: Member, root: String) =
        "$root/web/resetpassword?GMT=${URLEncoder.encode(EncryptionUtils.encryptTwoFish(member.gmt), "UTF-8")}&AC=${state.newCode(member)}"

    /** Mails the member a link to url that carries the member token, the email hash (so that the link signs the member in) and a new access code. */
    private fun mail(state: GameState, member: Member, url: String) {
        state.outbox += "${member.email}: $url${if ('?' in url) '&' else '?'}GMT=${member.gmt}&emh=${member.emh}&AC=${state.newCode(member)}"
    }

    private fun setPassword(state: GameState, member: Member, c: GameServer.Call): MockResponse? {
        val failures = passwordFailures(c["Password"], c["ConfirmPassword"])
        if (failures.isNotEmpty()) return refused(failures)
        member.password = c["Password"]
        state.player(member, "")
        return null
    }

    private fun passwordFailures(password: String, confirm: String): List<Failure> = when {
        password.length < AppLoad.MIN_PASSWORD -> listOf(Failure(2204, "Your password must be at least ${AppLoad.MIN_PASSWORD} characters.", 22))
        password != confirm -> listOf(Failure(2205, "The passwords do not match.", 23))
        else -> emptyList()
    }

    private fun nameFailures(c: GameServer.Call): List<Failure> =
        listOfNotNull(
            if (c["FirstName"].isBlank()) Failure(1002, "Please enter your first name.", 12) else null,
            if (c["LastName"].isBlank()) Failure(1003, "Please enter your last name.", 13) else null
        )

    private fun birthday(text: String): LocalDate? = listOf("MM/dd/yyyy", "yyyy-MM-dd").firstNotNullOfOrNull {
        try {
            LocalDate.parse(text, DateTimeFormatter.ofPattern(it))
        } catch (e: Exception) {
            null
        }
    }

    private fun refused(failures: List<Failure>) = json(200, mapOf("Details" to mapOf("ValidationResponses" to validation(failures))))

    private fun validation(failures: List<Failure>) = mapOf(
        "IsValid" to failures.isEmpty(),
        "FieldOrDatabaseValidationResponse" to mapOf(
            "StatusResponse" to mapOf("Code" to if (failures.isEmpty()) 82 else 81),
            "Responses" to failures.map { mapOf("Code" to it.code, "Message" to it.message, "FieldCode" to it.field) },
            "FailureFieldCodes" to failures.map { it.field }
        )
    )

    private fun session(state: GameState, member: Member) = json(200, mapOf(
        "AuthTicket" to state.newTicket(member),
        "Details" to mapOf("ValidationResponses" to validation(emptyList()), "MemberDetailStatusResponse" to memberStatus(state, member))
    ))

    private fun memberStatus(state: GameState, m: Member) = mapOf(
        "MemberDetailResponse" to mapOf(
            "Email" to m.email, "GlobalMemberToken" to m.gmt, "OnlineAccountToken" to m.onlineAccountToken,
            "OnlineExperienceCode" to m.onlineExperienceCode, "RegLevel" to m.regLevel, "AddressId" to m.addressId,
            "IsPasswordPresent" to (m.password != null), "Title" to m.title, "FirstName" to m.firstName, "LastName" to m.lastName,
            "LastInitial" to m.lastName.take(1), "City" to m.address["City"], "State" to m.address["State"],
            "FirstEverRegDate" to m.since.format(DATE),
            "Age" to (m.birthday?.let { java.time.Period.between(it, state.today).years } ?: 0),
            "Birthday" to (m.birthday?.dayOfMonth ?: 0), "BirthdayMonth" to m.birthday?.month?.name?.lowercase()?.replaceFirstChar { it.uppercase() },
            "BirthdayMonthNumber" to (m.birthday?.monthValue ?: 0), "IsTestAccount" to false, "DoNotSell" to m.doNotSell
        ),
        "SubscriptionStatusResponses" to listOf("PCHCOM", "BLINGO").map { mapOf("SubscriptionCode" to it, "IsMailable" to (it in m.subscriptions)) }
    )
}
