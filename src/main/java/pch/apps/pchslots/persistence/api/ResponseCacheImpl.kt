/*
 * Writes an OkHttp response body to a file in the app's internal files directory and returns a
 * copy of the response with a new body built from the same text, because reading the body uses it
 * up. Any exception is logged and yields null.
 */
package pch.apps.pchslots.persistence.api

import android.app.Application
import java.io.File
import java.io.FileOutputStream
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class ResponseCacheImpl(val mApplication: Application) : ResponseCache {

    override fun saveResponse(filename: String, response: Response): Response? {

        return try {
            // A null body throws here; the catch below turns that into a null result.
            val body: ResponseBody = response.body!!
            // string() reads the whole body once; the same text then goes both to the file and
            // into the rebuilt body.
            val content = body.string()
            val responseBody =
                content?.let { it2 -> ResponseBody.create(body.contentType(), it2) } ?: ResponseBody.create(body.contentType(), "")

            val file = File(mApplication.filesDir, filename)
            // Any older file with this name is deleted first, so each save replaces the previous
            // one.
            if (file.exists()) file.delete()
            val fileOutStream = FileOutputStream(file)
            try {
                fileOutStream.write(content.toByteArray())
                Timber.d("OFFLINE >> Saved response for $filename")
            } finally {
                fileOutStream.close()
            }

            response.newBuilder().body(responseBody).build()

        }catch (e : Exception) {
            Timber.e("OFFLINE >> Error saving response $filename. Error: ${e.message}")
            null
        }
    }
}
