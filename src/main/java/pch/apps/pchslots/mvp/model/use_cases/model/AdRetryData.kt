package pch.apps.pchslots.mvp.model.use_cases.model

/**
 * Retry state for an ad load: whether to retry, attempts so far, limit and the base wait in
 * milliseconds.
 */
data class AdRetryData(val shouldRetry: Boolean,
                       val retryAttempt: Int,
                       val retryLimit: Int,
                       val adCacheWaitMillis: Long)
