/*
 * Immutable pairing of a value with the gmt string it belongs to.
 */
package pch.apps.pchslots.persistence.cache

data class GmtData<T>(
    val gmt: String,
    val data: T
)
