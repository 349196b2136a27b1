package pch.apps.pchslots.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import timber.log.Timber

/**
 * Unpacks the zip archive at [zipPath] into the directory [location].
 */
class DecompressFile(private val zipPath: String, private val location: String) {

    /**
     * False, with the error logged, when the archive cannot be read or written out; files
     * unpacked before that stay.
     */
    fun unzip(): Boolean {
        val root = File(location)
        return try {
            ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name)
                    val rootPath = root.canonicalPath
                    val targetPath = target.canonicalPath
                    if (targetPath != rootPath && !targetPath.startsWith(rootPath + File.separator)) {
                        throw IOException("Entry outside target directory: ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { zip.copyTo(it) }
                    }
                    zip.closeEntry()
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            Timber.e(e, "Could not unzip %s", zipPath)
            false
        }
    }
}
