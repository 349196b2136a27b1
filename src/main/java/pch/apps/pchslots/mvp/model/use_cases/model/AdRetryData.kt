package pch.apps.pchslots.mvp.model.use_cases.model

/**
 * Retry state for an ad load: whether to retry, attempts so far, limit and base delay.
 */
data class AdRetryData(val shouldRetry: Boolean,
                       val retryCount: Int,
                       val retryLimit: Int,
                       val baseDelay: Long)
