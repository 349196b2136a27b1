/*
 * Declares a slot machine data source whose calls each return an RxJava Single: an asset bundle
 * stream by URL, or a paytable or machine configuration by machine id.
 */
package pch.apps.pchslots.persistence.dao.slot_machine

import io.reactivex.Single
import java.io.InputStream
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.paytable.PayTable

interface SlotMachinesDAO {

    fun getSlotMachineBundle(assetsBundleUrl: String): Single<InputStream>
    fun getPayTable(machineId: Int): Single<PayTable>
    fun getSlotMachineConfig(machineId: Int): Single<MachineResponse>

}
