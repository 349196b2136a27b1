/*
 * A cached value whose validity depends on the current time and a gmt string.
 */
package pch.apps.pchslots.persistence.cache

interface ExpiryGmtData<T> {
    fun isValid(currentTimeInMillis: Long, gmt: String): Boolean
    fun getData() : T
}
