package pch.apps.pchslots.mvp.model.services.slot_machine

import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.io.File
import java.io.InputStream
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableItemLine
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.local.StorageDAO
import pch.apps.pchslots.persistence.dao.slot_machine.SlotMachinesDAO
import pch.apps.pchslots.persistence.dao.slot_machine.exception.RxSlotMachineRequestFailure
import pch.apps.pchslots.persistence.dao.slot_machine.model.SlotMachineBundle
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.paytable.PayTable
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.DecompressFile
import rx.Observable
import rx.functions.Func1

/**
 * Implementation for the [SlotMachinesService] interface
 */
class SlotMachinesServiceImpl(private val slotMachinesDao: SlotMachinesDAO,
                              private val appPref: AppPref,
                              private val storageDao: StorageDAO) : SlotMachinesService {

    override fun getPayTable(tableId: Int): Observable<List<PayTableBaseItem>> =
            RxJavaInterop.toV1Single(slotMachinesDao.getPayTable(tableId)).toObservable().map(processPayTableResponse())

    /**
     * A stored bundle is reused without downloading; otherwise the archive is downloaded and
     * unpacked under bundleDirectoryName.
     */
    override fun getSlotMachineBundle(bundleDirectoryName: String, assetsBundleUrl: String): Observable<SlotMachineBundle> =
            if (bundleExists(bundleDirectoryName)) {
                Observable.just(SlotMachineBundle(storageDao.getFilesDirPath(), bundleDirectoryName))
            } else {
                RxJavaInterop.toV1Single(slotMachinesDao.getSlotMachineBundle(assetsBundleUrl)).toObservable()
                        .map { storeMachineBundle(it, bundleDirectoryName) }
            }

    override fun getSlotMachineConfig(machineId: Int): Observable<MachineResponse> =
            RxJavaInterop.toV1Single(slotMachinesDao.getSlotMachineConfig(machineId)).toObservable()

    /**
     * Checks whether the bundle with the provided [bundleDirectoryName] is already stored.
     * If it is not, a stored entry matching the first two characters of [bundleDirectoryName]
     * is removed, so that only one version of this bundle is kept.
     *
     * @param bundleDirectoryName the directory name of the bundle to look for (versioning check)
     *
     * @return true if the bundle with the provided name exists in the application directory, false otherwise
     */
    private fun bundleExists(bundleDirectoryName: String): Boolean =
            if (storageDao.isExistingDirectory(bundleDirectoryName)) true
            else {
                // Requires a name of at least two characters. Another stored version sharing that
                // prefix is deleted before the new download, so only one version is kept.
                storageDao.findEntryContaining(bundleDirectoryName.substring(0, 2)).run {
                    if (isNotEmpty()) {
                        storageDao.deleteRecursively(File(storageDao.getFilesDirPath(), this))
                    }
                }
                // Reports false even after deleting an older version, so the caller downloads the
                // bundle.
                false
            }

    /**
     * Maps the paytable returned from the API to a list of [PayTableBaseItem] ordered by symbol index,
     * marking the wild symbol and the cash awarded symbol
     */
    private fun processPayTableResponse(): Func1<PayTable, List<PayTableBaseItem>> = Func1 { table ->
        val size = table.items?.size ?: 0
        val mappedList = ArrayList<Pair<Int, PayTableBaseItem>>(size)
        val lastIndex = size - 1
        // The cash image takes the last item's position, e.g. six items give "5.png".
        val cashAwardImageUrl: String = "$lastIndex.png"
        val spriteWidth = table.items?.get(0)?.spriteSheet?.spriteWidth ?: 0
        for (index in 0 until size) {
            val xCoordinate = table.items?.get(index)?.symbolPositions?.get(0)?.x ?: 0
            // Example: spriteWidth 100 and x 300 give symbol index 3, so the image is "3.png".
            val imageSymbolIndex = xCoordinate / spriteWidth
            // WILD is checked first, so symbol index 0 stays WILD even when it is the last item.
            val itemType =
                    if (imageSymbolIndex == 0) PayTableBaseItem.ItemType.WILD
                    else if (index == lastIndex) PayTableBaseItem.ItemType.CASH
                    else PayTableBaseItem.ItemType.NORMAL
            val symbolImageUrl = "$imageSymbolIndex.png"
            val lines: MutableList<PayTableItemLine> = mutableListOf()
            table.items?.get(index)?.matches?.forEach {
                lines.add(PayTableItemLine(it.matchCount.toString(), it.pay.toString()))
            }
            PayTableBaseItem(
                    itemType,
                    symbolImageUrl,
                    cashAwardImageUrl,
                    lines,
                    null).run {
                mappedList.add(imageSymbolIndex to this)
            }
        }
        // Ordered by symbol index; the sort is stable, so equal indexes keep the table's order.
        mappedList.sortedBy { it.first }.map { it.second }
    }

    /**
     * An unzip failure is treated as an error; any exception is logged and rethrown as
     * RxSlotMachineRequestFailure.
     */
    private fun storeMachineBundle(inputStream: InputStream, bundleVersionName: String): SlotMachineBundle? {
        var bundle: SlotMachineBundle? = null
        try {
            // A null result throws here and is wrapped by the catch below.
            val zipFile = storageDao.saveBundle(input = inputStream)!!
            val bundleDirectory = storageDao.getFilesDirPath() + bundleVersionName + "/"
            val unzipped = DecompressFile(zipFile.absolutePath, bundleDirectory).unzip()
            // The zip is deleted whether or not the unzip succeeded.
            zipFile.delete()
            if (!unzipped) throw IllegalStateException("Unzip of bundle failed")
            bundle = SlotMachineBundle(bundleDirectory)
        } catch (ex: Exception) {
            ServiceUtils.logError(appPref, "MachineResponse: Error storing zip file", ex)
            throw RxSlotMachineRequestFailure(ex)
        }
        return bundle
    }
}
