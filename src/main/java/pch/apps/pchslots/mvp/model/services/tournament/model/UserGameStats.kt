/*
 * Per-user tournament counters, all Int fields starting at zero, so a new instance reads as zero
 * spins, scores and tokens until each field is assigned.
 */
package pch.apps.pchslots.mvp.model.services.tournament.model

// Game stats of the user in a tournament.
class UserGameStats {
    var articleId: Int = 0
    var spinsRemaining: Int = 0
    var dailyPlayLimit: Int = 0
    var allTimeHighScore: Int = 0
    var tournamentTokens: Int = 0
    var tournamentDailyTokens: Int = 0
    var tournamentScore: Int = 0
    var currentSpin: Int = 0
    var dailyHighScore: Int = 0
    var roundNumber: Int = 0
    var roundScore: Int = 0
    var completedToday: Int = 0
}
