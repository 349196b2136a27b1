package app.time.callbacks

import io.reactivex.functions.Consumer

import java.util.Date

import pch.apps.libraries.utils.time.MyTrueTimeImpl

import timber.log.Timber

/**
 * Handles the TrueTime initialization result (kind 0) or its error (any other kind)
 */
class TrueTimeConsumer(
    private val timeImpl: MyTrueTimeImpl,
    private val kind: Int
) : Consumer<Any> {

    /**
     * value must be a Date when kind is 0 and a Throwable otherwise. Any other type fails the
     * cast.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val date = value as Date
                timeImpl.apply {
                    // Mark true time as synced on successful retrieval of current time
                    synced = true
                    // Reset time request flag
                    requested = false
                }
                Timber.e("MyTrueTime - TrueTime initialized successfully")
            }
            else -> {
                (value as Throwable).run {
                    // A failure clears requested but leaves synced as it was.
                    timeImpl.requested = false
                    printStackTrace()
                    Timber.e("MyTrueTime - $message")
                }
            }
        }
    }
}
