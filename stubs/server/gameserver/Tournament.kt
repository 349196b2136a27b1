// Stand-in for the game's servers, which are not rebuilt: the daily slot tournament. Seven rounds
// of ten spins on the machine; a round's score pays tokens at its end, a finished tournament
// posts its score to the day's leaderboard, and a player may finish three a day. Today's
// tournament is numbered by its date; a spin for another number has expired (code 1753) and one
// for another round than the player's is out of step (code 1754), as the app's DAO reads them.
package gameserver

import gameserver.GameServer.Companion.error
import gameserver.GameServer.Companion.json
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.UUID
import okhttp3.mockwebserver.MockResponse

object Tournament {
    /** A round pays a token for every ten points it scored. */
    const val POINTS_A_TOKEN = 10

    fun stats(state: GameState, p: Player) = mapOf(
        "AllTimeHighScore" to p.allTimeHighScore,
        "DailyHighScore" to p.dailyHighScore,
        "Status" to mapOf("Spin" to p.spin, "SpinsRemaining" to GameState.SPINS_PER_ROUND - p.spin),
        "Round" to round(state, p, if (p.spin > 0) 2 else 1),
        "Tournament" to tournament(state, p)
    )

    private fun round(state: GameState, p: Player, status: Int) =
        mapOf("ArticleId" to state.tournamentId() * 10 + p.round, "RoundNumber" to p.round, "Score" to p.roundScore, "Status" to status)

    private fun tournament(state: GameState, p: Player) = mapOf(
        "DailyTokens" to p.dailyTokens, "Score" to p.tournamentScore, "Tokens" to p.tournamentTokens,
        "CompletedToday" to p.completedToday, "PlayLimit" to GameState.PLAY_LIMIT, "TournamentId" to state.tournamentId()
    )

    private fun winners(board: List<Pair<String, Int>>) = board.map { mapOf("Name" to it.first, "Score" to it.second) }

    fun play(state: GameState, c: GameServer.Call, p: Player): MockResponse {
        if (c["TournamentId"].toIntOrNull() != state.tournamentId()) return json(400, error(1753, "This tournament has ended"))
        if (p.completedToday >= GameState.PLAY_LIMIT) return json(400, error(1755, "You played every tournament of the day"))
        if (c["Round"].toIntOrNull() != p.round) return json(400, error(1754, "Round ${c["Round"]} is not the player's round ${p.round}"))

        val spin = state.machine.spin(state.random)
        p.spin++
        p.roundScore += spin.score
        p.tournamentScore += spin.score
        p.activeDays += state.today
        val roundOver = p.spin == GameState.SPINS_PER_ROUND
        var tokens = 0
        if (roundOver) {
            tokens = p.roundScore / POINTS_A_TOKEN
            p.tournamentTokens += tokens
            p.dailyTokens += tokens
            p.credit(tokens.toLong())
            if (tokens > 0) state.post("TOKENS", p.name, tokens.toLong())
        }
        if (spin.cashWin) state.post("SLOTS_WIN", p.name, GameState.CASH_PRIZE)
        // The answer shows the round and tournament as this spin left them.
        val roundJson = round(state, p, if (roundOver) 3 else 2)
        val status = mapOf("Spin" to p.spin, "SpinsRemaining" to GameState.SPINS_PER_ROUND - p.spin)
        if (roundOver && p.round == GameState.ROUNDS) {
            p.completedToday++
            p.dailyHighScore = maxOf(p.dailyHighScore, p.tournamentScore)
            p.allTimeHighScore = maxOf(p.allTimeHighScore, p.tournamentScore)
        }
        val tournamentJson = tournament(state, p)
        if (roundOver) {
            if (p.round == GameState.ROUNDS) {
                p.round = 1
                p.tournamentScore = 0
                p.tournamentTokens = 0
            } else {
                p.round++
            }
            p.spin = 0
            p.roundScore = 0
        }
        val result = mapOf(
            "reelResults" to spin.stops.mapIndexed { reel, stop -> mapOf("reelPosition" to reel, "symbolPosition" to stop) },
            "payLineResults" to spin.wins.map { mapOf("payLineId" to it.line, "payoutTotal" to it.pay) },
            "payoutResult" to mapOf("scoreCredited" to spin.score, "scoreDebited" to 0, "totalScore" to roundJson["Score"]),
            "prize" to if (spin.cashWin) mapOf("code" to "CASH", "prizeValue" to GameState.CASH_PRIZE, "claimCode" to UUID.randomUUID().toString().take(8)) else null,
            "reelDefinitions" to state.machine.reelDefinitions(),
            "winningSpriteSheetPath" to ""
        )
        return json(200, mapOf(
            "Result" to result, "TokenPayout" to tokens, "Round" to roundJson, "Status" to status, "Tournament" to tournamentJson,
            "DailyHighScore" to p.dailyHighScore, "AllTimeHighScore" to p.allTimeHighScore, "HasCashFrenzyEntry" to (p.completedToday > 0),
            "Leaders" to winners(state.board(state.today).take(10)), "YesterdaysWinners" to winners(state.board(state.today.minusDays(1)).take(3))
        ))
    }

    private fun day(state: GameState, id: String): LocalDate? =
        try {
            LocalDate.parse(id, DateTimeFormatter.BASIC_ISO_DATE).takeIf { !it.isAfter(state.today) }
        } catch (e: Exception) {
            null
        }

    fun dailyLeaders(state: GameState, c: GameServer.Call): MockResponse {
        val segments = c.path.split('/')
        val day = day(state, segments[segments.size - 2]) ?: return json(404, error("404", "No such tournament"))
        return json(200, mapOf("Leaders" to winners(state.board(day).take(c.last().toInt()))))
    }

    fun definition(state: GameState, c: GameServer.Call): MockResponse {
        if (c.last() != "${state.tournamentId()}") return json(404, error("404", "No such tournament"))
        return json(200, mapOf("errorCode" to 0, "errorDescription" to "", "host" to "midtier", "cached" to false,
            "tournament" to mapOf("id" to state.tournamentId(), "name" to "Daily Slot Tournament", "gameId" to state.machine.id, "platform" to 2,
                "prizes" to listOf(
                    mapOf("id" to 1, "prizeType" to 1, "prizeAmount" to GameState.CASH_PRIZE, "winnerType" to 1, "winnerPosition" to 1),
                    mapOf("id" to 2, "prizeType" to 2, "prizeAmount" to GameState.DRAWING_PRIZE, "winnerType" to 2, "winnerPosition" to 1)))))
    }

    /** The article on a tournament names the day before's top three and two drawing winners. */
    fun yesterdayWinners(state: GameState, c: GameServer.Call): MockResponse {
        val day = day(state, c.last())?.minusDays(1) ?: return json(404, error("404", "No such article"))
        val board = state.board(day)
        val shares = listOf(50, 30, 20)
        val drawn = board.shuffled(Random(day.toEpochDay())).take(2)
        return json(200, mapOf("OldWinners" to mapOf(
            "Scorers" to board.take(3).mapIndexed { i, w ->
                mapOf("Name" to w.first, "ScoreRaw" to w.second, "AmountRaw" to GameState.CASH_PRIZE * shares[i] / 100)
            },
            "TokenEarnersDrawing" to drawn.map { mapOf("Name" to it.first, "ScoreRaw" to it.second, "AmountRaw" to GameState.DRAWING_PRIZE / 2) }
        )))
    }
}
