/*
 * Wraps serializable data with a gmt tag and a time limit chosen by ExpirationPolicy. Data.isValid
 * accepts only a matching gmt and a time before the limit. A limit of -1 means no limit.
 */
package pch.apps.pchslots.persistence.cache

import java.io.Serializable
import pch.apps.pchslots.utils.TimeUtils

object ExpiryGmtDataBuilder {

    class Data<S>(private val validUntilTimeInMillis: Long, private val gmt: String, private val data: S) : ExpiryGmtData<S> {

        override fun isValid(currentTimeInMillis: Long, gmt: String): Boolean {
            val sameGmt = this.gmt == gmt
            // Example: with a limit of 1000, time 999 is valid and time 1000 is not. With a limit
            // of -1, any time is valid.
            val hasStillValidTime = !(validUntilTimeInMillis != -1L && currentTimeInMillis >= validUntilTimeInMillis)
            return sameGmt && hasStillValidTime
        }

        override fun getData(): S = data
    }

    fun <T : Serializable> build(policy: ExpirationPolicy, gmt: String, data: T): ExpiryGmtData<T> {
        return when (policy) {
            ExpirationPolicy.NEVER -> Data(-1, gmt, data)
            ExpirationPolicy.MIDNIGHT -> Data(TimeUtils.getServerEndOfDay().timeInMillis, gmt, data)
        }
    }
}
