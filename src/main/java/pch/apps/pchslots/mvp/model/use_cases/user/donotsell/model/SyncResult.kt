/*
 * Pairs a gmt string with whether that value was synced.
 */
package pch.apps.pchslots.mvp.model.use_cases.user.donotsell.model

data class SyncResult(val gmt: String, val synced: Boolean)
