// Stand-in for the game's servers, which are not rebuilt: the in-memory state that GameServer
// answers from. Members with their credentials and access codes, each player's token bank and
// daily slot tournament, the daily leaderboards (other players' scores are drawn per day from
// the date), sweepstakes entries, the live feed, cloud variables and the tokens it has issued.
package gameserver

import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Random
import java.util.UUID

fun sha256(value: String): String =
    MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }

/** A registered member. The app sends the email as its hash (emh) with the member token (gmt). */
class Member(email: String, var password: String?, var firstName: String, var lastName: String, val since: ZonedDateTime) {
    val email = email.lowercase()
    val emh = sha256(this.email)
    val gmt = UUID.randomUUID().toString().replace("-", "").take(20)
    val onlineAccountToken = UUID.randomUUID().toString()
    var title = ""
    var address: Map<String, String> = emptyMap()
    var addressId: Int? = null
    var birthday: LocalDate? = null
    var emailVerified = false
    var doNotSell = false
    var subscriptions = setOf("PCHCOM")
    /** The member's sub-code; the app load's ForbiddenSubCodes blocks some. */
    var onlineExperienceCode = "PCHAPP"

    /** The registration level, named as the app's user types name it. */
    val regLevel: String
        get() = when {
            addressId != null -> if (password != null) "FullReg" else "NoPassword"
            firstName.isNotEmpty() && lastName.isNotEmpty() -> "MiniRegPlus"
            else -> "MiniReg"
        }
    val displayName: String get() = if (firstName.isEmpty()) "Player" else "$firstName ${lastName.take(1)}."
}

/** What one player (a member, or a guest by device) holds; the daily part restarts each day. */
class Player(val member: Member?, var day: LocalDate) {
    var balance = 0L
    var earnedAllTime = 0L
    var round = 1
    var spin = 0
    var roundScore = 0
    var tournamentScore = 0
    var tournamentTokens = 0
    var dailyTokens = 0
    var completedToday = 0
    var dailyHighScore = 0
    var allTimeHighScore = 0
    var rewardedToday = 0
    val gamesScoredToday = mutableSetOf<Int>()
    val sweepsEntries = mutableMapOf<Int, Int>()
    val completedGames = mutableSetOf<Int>()
    val properties = mutableMapOf<String, String>()
    var welcomeTokens = false
    val activeDays = sortedSetOf<LocalDate>()
    var badgeSeen = 1
    val name: String get() = member?.displayName ?: "Guest"

    fun credit(tokens: Long) {
        balance += tokens
        earnedAllTime += tokens
    }
}

class FeedItem(val event: String, val name: String, val amount: Long)

/** A token that the mobile-auth host issued for the app services, for a member or a guest. */
class AppSession(val appId: String, val member: Member?, val guestId: String?, val expires: Long)

class GameState(seed: Long = 7L) {
    val zone: ZoneId = ZoneId.of("America/New_York")
    var clock: () -> ZonedDateTime = { ZonedDateTime.now(zone) }
    val today: LocalDate get() = clock().toLocalDate()
    val random = Random(seed)
    /** The app versions that the app load asks for (the app is 2.7.101), and the maintenance switch. */
    var currentVersion = "2.7.101"
    var requiredVersion = "2.7.101"
    var maintenance = false
    val machine = SlotMachine(Random(seed))

    val members = mutableListOf<Member>()
    private val players = mutableMapOf<String, Player>()
    val accessTokens = mutableMapOf<String, Long>()
    val appSessions = mutableMapOf<String, AppSession>()
    val authTickets = mutableMapOf<String, Member>()
    val accessCodes = mutableMapOf<String, Member>()
    val userAgents = mutableMapOf<String, Long>()
    val feed = ArrayDeque<FeedItem>()
    val complianceRecords = mutableListOf<String>()
    val promosRedeemed = mutableSetOf<String>()
    val emailEvents = mutableListOf<String>()
    /** Every mail the servers sent: "to: link". A reset or verify link carries its access code. */
    val outbox = mutableListOf<String>()

    init {
        val demo = Member("player@example.com", "spin4fun", "Pat", "Player", clock().minusDays(30))
        demo.emailVerified = true
        members += demo
        OTHERS.forEachIndexed { i, name -> feed.addLast(FeedItem(FEED_EVENTS[i % FEED_EVENTS.size], name, 50L * (i + 1))) }
    }

    fun member(email: String?): Member? = members.find { it.email == email?.lowercase() }

    fun memberByGmt(gmt: String?): Member? = members.find { gmt != null && it.gmt == gmt.lowercase() }

    /** The member's player, or the guest's one by its device key; its daily part is made current. */
    fun player(member: Member?, guestKey: String): Player {
        val player = players.getOrPut(member?.gmt ?: "guest:$guestKey") { Player(member, today) }
        if (player.day != today) {
            player.day = today
            player.round = 1
            player.spin = 0
            player.roundScore = 0
            player.tournamentScore = 0
            player.tournamentTokens = 0
            player.dailyTokens = 0
            player.completedToday = 0
            player.dailyHighScore = 0
            player.rewardedToday = 0
            player.gamesScoredToday.clear()
            player.sweepsEntries.clear()
            player.completedGames.clear()
        }
        return player
    }

    fun newCode(member: Member): String = UUID.randomUUID().toString().take(8).also { accessCodes[it] = member }

    fun newTicket(member: Member): String = UUID.randomUUID().toString().also { authTickets[it] = member }

    fun post(event: String, name: String, amount: Long) {
        feed.addFirst(FeedItem(event, name, amount))
        while (feed.size > 50) feed.removeLast()
    }

    /** Today's tournament is numbered by its date, so yesterday's number has expired. */
    fun tournamentId(day: LocalDate = today): Int = day.year * 10000 + day.monthValue * 100 + day.dayOfMonth

    /** The day's best tournament scores by name: the other players' are drawn from the date. */
    fun board(day: LocalDate): List<Pair<String, Int>> {
        val rng = Random(day.toEpochDay())
        val others = OTHERS.map { it to 300 + rng.nextInt(2500) }
        val ours = players.values.filter { it.day == day && it.dailyHighScore > 0 }.map { it.name to it.dailyHighScore }
        return (others + ours).sortedByDescending { it.second }
    }

    fun allTimeBoard(): List<Pair<String, Int>> {
        val others = OTHERS.mapIndexed { i, name -> name to 2400 + 150 * i }
        val ours = players.values.filter { it.allTimeHighScore > 0 }.map { it.name to it.allTimeHighScore }
        return (others + ours).sortedByDescending { it.second }
    }

    companion object {
        const val ROUNDS = 7
        const val SPINS_PER_ROUND = 10
        const val PLAY_LIMIT = 3
        const val CASH_PRIZE = 1000L
        const val DRAWING_PRIZE = 500L
        val OTHERS = listOf("Ann B.", "Carlos D.", "Mei L.", "Omar K.", "Rita S.", "Tom W.")
        val FEED_EVENTS = listOf("TOKENS", "SLOTS_WIN", "SWEEPS_ENTRY")
    }
}
