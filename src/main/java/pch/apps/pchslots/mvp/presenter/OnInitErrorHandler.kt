/*
 * Sorts an error by type: RxJava undeliverable errors are logged, I/O, socket and interrupt errors
 * are dropped, and null-pointer, illegal-argument and illegal-state errors go to the current
 * thread's uncaught exception handler, if one is set.
 */
package pch.apps.pchslots.mvp.presenter

import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.SocketException
import timber.log.Timber

internal object OnInitErrorHandler : (Any?) -> Unit {
    override fun invoke(err: Any?) {
        val e = err as Throwable
        // UndeliverableException extends IllegalStateException, so its branch has to stay first.
        // Types that match no branch, such as a plain RuntimeException, are dropped silently.
        when (e) {
            is UndeliverableException -> {
                // Merely log undeliverable exceptions
                Timber.i(e, "There was an Undeliverable exception (RxJava)")
            } is IOException, is SocketException, is InterruptedException -> {
                // ignored
            }
            is NullPointerException, is IllegalArgumentException -> {
                // forward to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }
            is IllegalStateException -> {
                // forward to the thread's uncaught exception handler
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            }
        }
    }
}
