/*
 * Pairs a date, zero by default, with a mutable list of user strings.
 */
package pch.apps.pchslots.mvp.model.services.log.model

data class TodaysUsers(
    var date: Long = 0L,
    val users: MutableList<String> = mutableListOf()
)
