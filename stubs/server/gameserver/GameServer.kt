// Stand-in for the game's servers, which are not rebuilt: one MockWebServer on a free localhost
// port serves the four hosts the app talks to (mid-tier, app services, mobile auth, promo), the
// compliance and consent endpoints, the asset host and the web pages, each under its own path
// below the root that start() puts in the system property pchslots.server.root. Every answer is
// built from the request and the in-memory GameState, in the JSON shapes the app's models read;
// the mid-tier asks for an access token and the app services for an app token, as the app's
// authenticators expect (a 401 makes them fetch one).
package gameserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.InetAddress
import java.time.format.DateTimeFormatter
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class GameServer(val state: GameState = GameState()) : Dispatcher() {
    private val server = MockWebServer()
    var root = ""
        private set

    /** Every request served, as "METHOD /path status". */
    val served: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts on a free port of 127.0.0.1 and points the app's URL setting at it. */
    fun start(): GameServer {
        server.dispatcher = this
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        root = server.url("/").toString().trimEnd('/')
        System.setProperty(ROOT_PROPERTY, root)
        return this
    }

    fun stop() {
        System.clearProperty(ROOT_PROPERTY)
        server.shutdown()
    }

    /** One request: its host part (the first path segment), the rest of the path and its body. */
    class Call(val request: RecordedRequest) {
        private val segments = request.requestUrl!!.pathSegments
        val host = segments.first()
        val path = segments.drop(1).joinToString("/")
        val method = request.method ?: "GET"
        val text = request.body.readUtf8()
        val body: Map<String, String> = try {
            JsonParser.parseString(text).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonPrimitive) v.asString else v.toString() }
        } catch (e: Exception) {
            emptyMap()
        }

        operator fun get(key: String) = body[key].orEmpty()
        fun header(name: String) = request.getHeader(name).orEmpty()
        fun query(name: String) = request.requestUrl!!.queryParameter(name)
        fun last() = segments.last()
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = Call(request)
        val response = try {
            synchronized(state) {
                when (call.host) {
                    "midtier" -> midTier(call)
                    "appservices" -> appServices(call)
                    "mobileauth" -> mobileAuth(call)
                    "promo" -> promo(call)
                    "compliance" -> compliance(call)
                    "sourcepoint" -> consent(call)
                    "cdn" -> asset(call)
                    "web", "appsupport" -> page(call)
                    else -> json(404, error("404", "No such service"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, error("500", e.toString()))
        }
        served += "${call.method} ${request.requestUrl!!.encodedPath} ${response.status.split(' ')[1]}"
        return response
    }

    // region mid-tier

    private fun midTier(c: Call): MockResponse {
        if (c.path == "authserver/getaccesstoken") {
            if (c["grant_type"] != "client_credentials" || c["client_id"].isEmpty() || c["client_secret"].isEmpty()) {
                return json(400, mapOf("error" to "invalid_client"))
            }
            val token = UUID.randomUUID().toString()
            state.accessTokens[token] = System.currentTimeMillis() + 3_600_000
            return json(200, mapOf("access_token" to token, "expires_in" to 3600))
        }
        if ((state.accessTokens[c.header("access-token")] ?: 0L) < System.currentTimeMillis()) {
            return json(401, error("401", "Access token missing or expired"))
        }
        val p = c.path
        return when {
            p == "deviceanalyzer/details" -> deviceDetails(c)
            p == "game/load" -> withPlayer(c) { json(200, AppLoad.build(state, it, root)) }
            p == "game/validateappid" -> json(200, mapOf("isValid" to (c["AppId"] == AppLoad.appId(state))))
            p == "game/start" -> withPlayer(c) { enterSweep(c, it) }
            p == "game/scoresubmit" -> withPlayer(c) { submitScore(c, it) }
            p == "game/complete" -> withPlayer(c) { it.completedGames += c["GameId"].toIntOrNull() ?: 0; json(200, mapOf("gameComplete" to true)) }
            p.startsWith("slots/machine/get/") -> machine(c) { it.machineJson() }
            p.startsWith("slots/machine/paytabledata/") -> machine(c) { it.payTableJson() }
            p == "slots/tournament/play" -> withPlayer(c) { Tournament.play(state, c, it) }
            p == "slots/tournament/user/stats" -> withPlayer(c) { json(200, Tournament.stats(state, it)) }
            p.startsWith("slots/tournament/dailyleaderboard/") -> Tournament.dailyLeaders(state, c)
            p.startsWith("slots/tournament/alltimeleaderboard/") ->
                json(200, mapOf("TopScorers" to state.allTimeBoard().take(c.last().toInt()).map { mapOf("Name" to it.first, "Score" to it.second) }))
            p.startsWith("tournament/get/") -> Tournament.definition(state, c)
            p.startsWith("tournament/winners/article/") -> Tournament.yesterdayWinners(state, c)
            p.startsWith("livefeed/") ->
                json(200, state.feed.take(c.last().toInt()).map { mapOf("EventName" to it.event, "UserName" to it.name, "Amount" to it.amount) })
            p == "tokenbank/balance" -> withPlayer(c) { json(200, mapOf("balance" to it.balance, "earned_alltime" to "${it.earnedAllTime}")) }
            p.startsWith("auth/") || p.startsWith("password/") || p.startsWith("registration/") || p.startsWith("email/") -> Accounts.handle(state, c, root)
            p == "rewards/user/details" || p == "leveling/user/details" -> withPlayer(c) { json(200, Rewards.userDetails(it, root)) }
            p == "rewards/featured" -> json(200, Rewards.featured(root))
            p == "rewards/user/welcometokens" -> withPlayer(c) { json(200, Rewards.welcomeTokens(it)) }
            p.startsWith("user/property/") -> withPlayer(c) { properties(c, it) }
            p == "segmentation/details" -> {
                val member = state.memberByGmt(c["Gmt"]) ?: return json(400, error("1213", "Unknown member"))
                json(200, mapOf("Segments" to Rewards.segments(state, member).map { mapOf("Code" to it) }))
            }
            else -> json(404, error("404", "No such endpoint: $p"))
        }
    }

    /** The asking player: the member that Emh and Gmt name, or the guest of this device. */
    private fun withPlayer(c: Call, block: (Player) -> MockResponse): MockResponse {
        if (c["Gmt"].isEmpty() && c["Emh"].isEmpty()) {
            return block(state.player(null, c.body["UserAgentId"] ?: c.header("User-Agent")))
        }
        val member = state.memberByGmt(c["Gmt"])
        if (member == null || (c["Emh"].isNotEmpty() && member.emh != c["Emh"])) {
            return json(400, error("1213", "GMT and Email combination does not match"))
        }
        return block(state.player(member, ""))
    }

    private fun machine(c: Call, body: (SlotMachine) -> Any): MockResponse =
        if (c.last() == "${state.machine.id}") json(200, body(state.machine)) else json(404, error("404", "No such machine"))

    /** Reads what it can of the device from the User-Agent header and numbers each agent. */
    private fun deviceDetails(c: Call): MockResponse {
        val agent = c.header("User-Agent")
        val id = state.userAgents.getOrPut(agent) { 1000L + state.userAgents.size }
        val android = Regex("Android ([0-9.]+)").find(agent)?.groupValues?.get(1).orEmpty()
        val device = Regex("; ([^;)]+?)(?: Build/[^)]*)?\\)").find(agent)?.groupValues?.get(1).orEmpty()
        val chrome = Regex("Chrome/([0-9.]+)").find(agent)?.groupValues?.get(1)
        return json(200, mapOf(
            "UserAgentId" to id, "DeviceType" to if (agent.contains("Mobile") || !agent.contains("Android")) "Mobile" else "Tablet",
            "ScreenType" to "Touch", "DeviceName" to device, "OperatingSystemName" to if (android.isEmpty()) "Unknown" else "Android",
            "OperatingSystemVersion" to android, "BrowserName" to if (chrome != null) "Chrome WebView" else "Unknown",
            "BrowserVersion" to chrome.orEmpty(), "DisplayWidthPixel" to "", "DisplayHeightPixel" to ""
        ))
    }

    private fun enterSweep(c: Call, player: Player): MockResponse {
        val id = c["GameId"].toIntOrNull()
        if (player.member == null) return json(400, error("1301", "Please sign in to enter the sweepstakes"))
        if (AppLoad.SWEEPS.none { it.second == id }) return json(400, error("1302", "No such sweepstakes"))
        if ((player.sweepsEntries[id!!] ?: 0) >= 1) {
            return json(400, error("1307", "Quanitity exceeds the number of entries that this user can submit today"))
        }
        player.sweepsEntries[id] = 1
        player.activeDays += state.today
        state.post("SWEEPS_ENTRY", player.name, 1)
        return json(200, listOf(mapOf("SweepId" to id, "EntryId" to UUID.randomUUID().toString(), "Entries" to 1)))
    }

    /** Tokens for a rewarded video (at most a few a day) or a sweepstakes' bonus (once a day). */
    private fun submitScore(c: Call, player: Player): MockResponse {
        val game = c["GameId"].toIntOrNull()
        val sweep = AppLoad.SWEEPS.find { AppLoad.sweepBonusGame(it.second) == game }
        val tokens = when {
            game == AppLoad.REWARD_ARTICLE -> {
                if (player.rewardedToday >= AppLoad.REWARD_DAILY_LIMIT) return json(400, error(2006, "Daily token limit reached"))
                player.rewardedToday++
                AppLoad.REWARD_TOKENS.toLong()
            }
            sweep != null -> {
                if (game in player.gamesScoredToday) return json(400, error(2008, "Daily submission limit reached"))
                if ((player.sweepsEntries[sweep.second] ?: 0) == 0) return json(400, error(2009, "Enter the sweepstakes first"))
                AppLoad.SWEEP_BONUS_TOKENS.toLong() * (c["Score"].toIntOrNull() ?: 1).coerceIn(1, 10)
            }
            else -> return json(400, error(2001, "No such game"))
        }
        player.gamesScoredToday += game!!
        player.credit(tokens)
        player.activeDays += state.today
        state.post("TOKENS", player.name, tokens)
        return json(200, mapOf("tokenPayout" to "$tokens"))
    }

    /** Cloud variables: numbers and booleans come back as JSON numbers and booleans. */
    private fun properties(c: Call, player: Player): MockResponse {
        fun value(text: String): Any = text.toLongOrNull() ?: text.toDoubleOrNull() ?: text.toBooleanStrictOrNull() ?: text
        return when (c.last()) {
            "set" -> {
                if (c["Key"].isEmpty()) return json(400, error("1401", "Key is required"))
                player.properties[c["Key"]] = c["Value"]
                json(200, emptyMap<String, Any>())
            }
            "remove" -> json(200, mapOf("removed" to (player.properties.remove(c["Key"]) != null)))
            else -> if (c["All"] == "1") {
                json(200, mapOf("properties" to player.properties.mapValues { value(it.value) }))
            } else {
                json(200, player.properties.filterKeys { it == c["Key"] }.mapValues { value(it.value) })
            }
        }
    }

    // endregion

    // region app services and mobile auth

    private fun appServices(c: Call): MockResponse {
        // AppServicesAuthAPI names the mobile-auth token calls on this host, without "api/".
        if (c.path == "v1/auth/token" || c.path == "v1/user/guest") return mobileAuth(c, "api/" + c.path)
        val session = state.appSessions[c.header("authentication")]
        if (session == null || session.expires < System.currentTimeMillis()) {
            return json(401, error("401", "App token missing or expired"))
        }
        val player = state.player(session.member, session.guestId ?: session.appId)
        return when {
            c.path == "v2/vip/status" -> json(200, Rewards.vip(state, player))
            c.path == "v1/vip/alert" -> {
                player.badgeSeen = Rewards.badge(state, player)
                json(200, emptyMap<String, Any>())
            }
            c.path == "v1/user/status" -> {
                val days = player.activeDays.map { java.time.temporal.ChronoUnit.DAYS.between(it, state.today).toInt() }
                json(200, mapOf(
                    "days_since_first_activity" to (days.maxOrNull() ?: -1), "days_since_last_activity" to (days.minOrNull() ?: -1),
                    "unified_ids" to mapOf("lr" to mapOf("id" to sha256(session.member?.email ?: session.appId).take(24), "expires_in" to 86400))
                ))
            }
            c.path.startsWith("v1/offers/tokens/") -> json(200, mapOf("tokens" to List(c.last().toInt()) { UUID.randomUUID().toString() }))
            c.path == "v1/event/fire/cheetah" -> {
                if (c["event_name"].isEmpty()) return json(400, error("400", "event_name is required"))
                state.emailEvents += c["event_name"]
                json(202, emptyMap<String, Any>())
            }
            else -> json(404, error("404", "No such endpoint"))
        }
    }

    private fun mobileAuth(c: Call, path: String = c.path): MockResponse {
        val expiry = state.clock().plusDays(1)
        fun token(member: Member?, guestId: String?): Map<String, Any> {
            val token = UUID.randomUUID().toString()
            state.appSessions[token] = AppSession(c.header("App-Id"), member, guestId, expiry.toInstant().toEpochMilli())
            return mapOf("authToken" to mapOf("token" to token, "expiration" to expiry.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))))
        }
        return when (path) {
            "api/v1/auth/token" -> {
                if (c.header("App-Id").isEmpty() || c["grant_type"] != "client_credentials" || c["client_secret"].isEmpty()) {
                    return json(400, mapOf("error" to "invalid_client"))
                }
                val member = if (c["gmt"].isEmpty()) null else state.memberByGmt(c["gmt"])?.takeIf { it.emh == c["emh"] }
                    ?: return json(400, mapOf("error" to "invalid_grant"))
                json(200, token(member, null))
            }
            "api/v1/user/guest" -> {
                if (state.appSessions[c.header("authentication")] == null) return json(401, error("401", "App token missing"))
                json(201, token(null, "guest-" + UUID.randomUUID()))
            }
            "api/v1/user/mobileidentity/capture" -> {
                if (state.appSessions[c.header("authentication")] == null) return json(401, error("401", "App token missing"))
                if (c["app_instance_token"].isEmpty()) return json(400, error("400", "app_instance_token is required"))
                json(200, mapOf("mobile_identity_id" to sha256(c["app_instance_token"]).take(16), "status" to c["mobile_identity_status_code"]))
            }
            else -> json(404, error("404", "No such endpoint"))
        }
    }

    // endregion

    // region promo, compliance, assets, pages

    /** Promo keys: WELCOME100 adds 100 tokens once a member, SWEEPS and VERIFY lead somewhere. */
    private fun promo(c: Call): MockResponse {
        if (c.query("businessUnitId") != "103") return json(400, error("400", "Unknown business unit"))
        val key = c.query("promo-key").orEmpty()
        val member = if (c.path == "check-promo") state.memberByGmt(c.query("gmt")) else null
        val transactions = mutableListOf<Map<String, String>>()
        val activity = when (key.uppercase()) {
            "WELCOME100" -> {
                if (member != null && state.promosRedeemed.add("${member.gmt}:$key")) {
                    state.player(member, "").credit(100)
                    transactions += mapOf("popUpHeader" to "Welcome bonus!", "popUpBody" to "100 tokens were added to your account.",
                        "popUpButtonLabel" to "Great", "popUpIcon" to "$root/cdn/images/promo_tokens.png")
                }
                mapOf("type" to "feature", "contentPath" to AppLoad.SLOTS)
            }
            "SWEEPS" -> mapOf("type" to "feature", "contentPath" to AppLoad.SWEEPS[0].first)
            "VERIFY" -> mapOf("type" to "deep_link", "deepLinkLocation" to "verify_email")
            else -> return json(404, error("404", "No such promotion"))
        }
        return json(200, mapOf("errorCode" to 0, "transactions" to transactions, "activities" to listOf(activity),
            "promoData" to mapOf("mediaSource" to "promo", "campaignCode" to key.uppercase())))
    }

    private fun compliance(c: Call): MockResponse {
        if (c.header("Api-Client-AccessKey").isEmpty()) return json(401, error("401", "Access key missing"))
        state.complianceRecords += c.text
        state.members.filter { c.text.contains(it.gmt) }.forEach { it.doNotSell = true }
        return json(200, emptyMap<String, Any>())
    }

    /** The consent platform's CCPA "reject all": the user opts out of the sale of data. */
    private fun consent(c: Call): MockResponse {
        if (!c.path.endsWith("/reject-all") || c.query("authId").isNullOrEmpty()) return json(400, error("400", "authId is required"))
        state.complianceRecords += "reject-all:" + c.query("authId")
        return json(200, mapOf("uuid" to UUID.randomUUID().toString(), "ccpaApplies" to true, "uspstring" to "1YYN"))
    }

    private fun asset(c: Call): MockResponse = when {
        c.path.endsWith(".zip") -> MockResponse().setHeader("Content-Type", "application/zip").setBody(Buffer().write(state.machine.bundleZip()))
        c.path.endsWith(".png") -> {
            val hue = (c.path.hashCode() and 0xFF) / 255f
            MockResponse().setHeader("Content-Type", "image/png")
                .setBody(Buffer().write(SlotMachine.png(256, 128, java.awt.Color.getHSBColor(hue, 0.6f, 0.85f))))
        }
        else -> json(404, error("404", "No such asset"))
    }

    private fun page(c: Call): MockResponse {
        val title = c.last().replace('-', ' ').replaceFirstChar { it.uppercase() }
        return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>$title</title></head><body><h1>$title</h1><p>${c.request.requestUrl}</p></body></html>")
    }

    // endregion

    companion object {
        const val ROOT_PROPERTY = "pchslots.server.root"
        private val gson = Gson()

        fun json(code: Int, body: Any): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

        /** The error body the app's DAOs parse (ValidationError and Error: Code and Message). */
        fun error(code: Any, message: String) = mapOf("Code" to code, "Message" to message)
    }
}
