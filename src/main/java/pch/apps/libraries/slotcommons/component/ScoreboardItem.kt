/*
 * Holds one scoreboard entry: a name and a score, both as display strings.
 */
package pch.apps.libraries.slotcommons.component

data class ScoreboardItem(val name: String, val score: String)
