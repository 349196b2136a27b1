/*
 * Loads the list of logged exceptions stored as JSON in a file under the app's files directory. It
 * drops expired entries from the front of that list and returns the rest as an array. A missing
 * file, a read or parse failure, or JSON that decodes to null all give an empty list, so the
 * caller gets an empty array instead of an error. Expiry changes only the in-memory list; the file
 * itself is not rewritten here.
 */
package pch.apps.pchslots.persistence.dao.exception_logging

import android.app.Application
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Date
import pch.apps.pchslots.utils.logging.exceptions.LoggedException
import timber.log.Timber

class ExceptionCacheImpl(
    private val application: Application,
    gson: Gson,
) : ExceptionCache {

    companion object {
        /**
         * One hour in milliseconds; an entry is expired only when it is strictly older than this.
         */
        private const val EXPIRATION_TIME_MS: Long = 3600000
        private const val LOGGED_EXCEPTIONS: String = "LOGGED_EXCEPTIONS"
    }

    override fun getLoggedExceptions(): Array<LoggedException>? {
        val file = File(application.filesDir, LOGGED_EXCEPTIONS)
        var storedExceptions: MutableList<LoggedException>?

        if (!file.exists()) {
            Timber.d("LOGGED EXCEPTIONS >> File not found")
            storedExceptions = arrayListOf()
        } else {
            try {
                val readStream = application.openFileInput(LOGGED_EXCEPTIONS)
                val buffer = StringBuffer("")
                readStream.bufferedReader().forEachLine { buffer.append(it) }

                val type = object : TypeToken<MutableList<LoggedException>?>() {}.type
                storedExceptions = Gson().fromJson<MutableList<LoggedException>>(buffer.toString(), type)
                if (storedExceptions == null) {
                    storedExceptions = arrayListOf()
                }
            } catch (ex: Exception) {
                // Log the error but continue with empty list
                Log.e("ExceptionCacheImpl", "LOGGED EXCEPTIONS >> Error parsing file: ${ex.message}")
                storedExceptions = arrayListOf()
            }
        }

        // removing outdated exceptions
        var removeOutdated = true
        storedExceptions?.let { items ->
            val iterator = items.iterator()
            val now = Date().time
            // The loop stops at the first unexpired entry, so trimming depends on the list being
            // oldest-first. With entries aged 90, 50 and 120 minutes, only the first one is
            // removed.
            while (iterator.hasNext() && removeOutdated) {
                val storedException = iterator.next()
                if (now - storedException.loggedDate.time > EXPIRATION_TIME_MS)
                    iterator.remove()
                else
                    removeOutdated = false
            }
        }

        return storedExceptions?.toTypedArray()
    }
}
