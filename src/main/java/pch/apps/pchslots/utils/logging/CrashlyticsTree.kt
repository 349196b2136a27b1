/*
 * Timber tree that drops VERBOSE, DEBUG, INFO and WARN, and forwards every other priority to
 * Crashlytics.
 */
package pch.apps.pchslots.utils.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO || priority == Log.WARN) {
            return
        }

        FirebaseCrashlytics.getInstance().run {
            // Only an ERROR with a throwable is recorded as an exception, and its message is
            // dropped. Everything else, including ASSERT with a throwable, is logged as "[tag]
            // message"; a null tag leaves a leading space.
            if (t == null || priority != Log.ERROR) {
                val tagLog = if (tag != null) "[$tag]" else ""
                log("$tagLog $message")
            } else {
                recordException(t)
            }
        }
    }
}
