/*
 * Declares file operations on the app's files directory: storing a downloaded stream, finding or
 * checking entries by name, deleting file trees, and exposing the base path.
 */
package pch.apps.pchslots.persistence.dao.local

import java.io.File
import java.io.InputStream

/**
 * Interface to the app's files directory
 */
interface StorageDAO {

    fun saveBundle(input: InputStream): File?

    fun findEntryContaining(sequence: String): String

    fun isExistingDirectory(fileName: String): Boolean

    fun deleteRecursively(fileOrDirectory: File)

    fun getFilesDirPath(): String
}
