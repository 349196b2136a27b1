package pch.apps.pchslots.persistence.dao.slot_machine.model

import pch.apps.libraries.slotcommons.component.ScoreboardItem
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues

/**
 * Snapshot for the scoreboard screen. Scores are kept as display strings, so parse them before
 * comparing. Only the two yesterday lists are var and can be replaced after construction; all
 * other fields are fixed.
 */
data class ScoreboardsInfo (
        val userCurrentScore            : String,   //user current score
        val userCurrentHighScore        : String,   //user current high score
        val userAllTimeHighScore        : String,   //user all time high score
        val currentHighScorers          : List<ScoreboardItem>,     //today high score
        var yesterdayWinners            : List<ScoreboardItem>,     //yesterday winners
        var yesterdayDrawingWinners     : List<ScoreboardItem>,     //yesterday drawing winners
        val allTimeHighScorers          : List<ScoreboardItem>,     //all time
        val prizes                      : SlotTournamentDefaultValues,  //this day prizes
        val isUserNew                   : Boolean,                  //is first play
        val tokensToEntry               : Int,                      //how much tokens needs to slot tournament entry
        val userTournamentTokens        : Int,                      //current number of slot tournament tokens
        val userDailyTokens             : Int,                      //user daily tokens
        val winnersToday                : Int                       //how much winners is today
)
