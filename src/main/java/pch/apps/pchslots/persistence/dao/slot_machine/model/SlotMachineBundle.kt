package pch.apps.pchslots.persistence.dao.slot_machine.model

import java.io.File
import java.io.FilenameFilter
import java.util.Locale

/**
 * Directory structure.
 * bundle_path/subBundleName/file
 * LeftAnim - folder with animation png files
 * RightAnim - folder with animation png files
 * blur - folder with animation png files
 */

class SlotMachineBundle(bundlePath:String) {

    /**
     * Every asset path below is rebuilt from this on each read, whether or not the file exists.
     */
    private var bundlePath = bundlePath

    /**
     * bundleName is appended with no separator, so it must start with "/" or bundlePath must end
     * with one, e.g. "a/b" + "/c" gives "a/b/c".
     */
    constructor(bundlePath:String, bundleName:String = "") : this(bundlePath + bundleName)
    /**
     * Main sprite reel in slot machine
     */
    val reelSprite:String get() { return bundlePath + "/ReelSprite.png" }

    /**
     * Main background in slot machine
     */
    val bgStatic:String get() { return bundlePath + "/BGstatic.png" }

    /**
     * Promo Header in slot machine
     */
    val promoHeader:String get() { return bundlePath + "/PromoHeader.png" }

    /**
     * Slots frame in slot machine
     */
    val slotFrameDir:String get() { return bundlePath + "/SlotsFrame.png" }

    /**
     * Left animation in slot machine
     */
    private val leftAnimDir:String get() { return bundlePath + "/LeftAnim" }

    /**
     * Right animation in slot machine
     */
    private val rightAnimDir:String get() { return bundlePath + "/RightAnim" }

    /**
     * Blur animation for available win in the column
     */
    private val blurAnimDir:String get() { return bundlePath + "/blur" }

    /**
     * Main icon for slot machine
     */

    val icon:String get() { return bundlePath + "/icon.png" }

    /**
     * @return the absolute file paths of the .png files from the given directory path
     */
    val leftAnimFilePaths:ArrayList<String>
        get() = getAnimFilePaths(leftAnimDir)
    val rightAnimFilePaths:ArrayList<String>
        get() = getAnimFilePaths(rightAnimDir)
    val blurAnimFilePaths:ArrayList<String>
        get() = getAnimFilePaths(blurAnimDir)

    /**
     * @return the absolute file paths of the .png files from the given directory path
     */
    private fun  getAnimFilePaths(path:String):ArrayList<String> {
        val files = ArrayList<String>()
        val file = File(path)
        // A missing path or a plain file gives an empty list, not an error.
        if (!file.exists() || !file.isDirectory) {
            return files
        }

        // The match ignores case, so "A.PNG" is kept. The order is whatever listFiles returns, not
        // sorted.
        val filePaths = file.listFiles(FilenameFilter { _, name ->
            name.lowercase(Locale.getDefault()).endsWith(".png")
        })
        for (f in filePaths) {
            files.add(f.absolutePath)
        }

        return files
    }
}
