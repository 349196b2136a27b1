/*
 * Stores a downloaded stream as bundle.zip in the app's files directory, finds and checks entries
 * there by name, and deletes file trees depth-first. Every path is resolved against
 * Application.filesDir. getFilesDirPath returns that same base with a trailing slash, so callers
 * can append names directly.
 */
package pch.apps.pchslots.persistence.dao.local

import android.app.Application
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import pch.apps.pchslots.persistence.api.GenericWebClientAPI
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

/**
 * Implementation of [StorageDAO]
 */
class StorageDAOImpl(
    private val application: Application,
    private val preferences: AppPref,
    private val genericWebClientAPI: GenericWebClientAPI
) : StorageDAO {

    override fun saveBundle(input: InputStream): File? {

        try {
            // The name is fixed, so each save overwrites the previous bundle. Any exception while
            // opening or copying returns null instead of the file.
            val fos = File(application.filesDir, "bundle.zip")

            input.use {
                FileOutputStream(fos).use { streamOut ->
                    val buffer = ByteArray(1024)
                    var length: Int = input.read(buffer)
                    while (length != -1) {
                        streamOut.write(buffer, 0, length)
                        length = input.read(buffer)
                    }
                }
            }

            return fos

        } catch (e: Exception) {
            Timber.e(e.message)

            return null
        }
    }


    override fun findEntryContaining(sequence: String): String {

        val folder: File =
            application.filesDir.absoluteFile

        // Returns the first name that contains the sequence, in the order File.list gives, which
        // is unspecified. If no name matches, it returns an empty string.
        folder.list().forEach {

            if (it.contains(sequence)) {
                return it
            }
        }

        return ""
    }


    override fun isExistingDirectory(fileName: String): Boolean {

        val folder = File(application.filesDir, fileName)

        return folder.exists() && folder.isDirectory
    }

    override fun deleteRecursively(fileOrDirectory: File) {

        // Children are deleted first because File.delete does not remove a directory that still
        // has entries.
        if (fileOrDirectory.isDirectory)
            fileOrDirectory.listFiles()!!
                .forEach { child -> deleteRecursively(child) }

        Timber.e("Deleting: ${fileOrDirectory.name}")
        fileOrDirectory.delete()
    }

    override fun getFilesDirPath(): String {
        return "${application.filesDir.absolutePath}/"
    }
}
