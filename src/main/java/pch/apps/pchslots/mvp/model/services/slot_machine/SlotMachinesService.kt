/*
 * Declares slot machine lookups, each emitted as an RxJava 1 Observable: a pay table by id, a
 * machine configuration by id, and a bundle.
 */
package pch.apps.pchslots.mvp.model.services.slot_machine

import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.persistence.dao.slot_machine.model.SlotMachineBundle
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse
import rx.Observable

interface SlotMachinesService {
    fun getPayTable(tableId: Int): Observable<List<PayTableBaseItem>>
    fun getSlotMachineConfig(machineId: Int): Observable<MachineResponse>
    /**
     * A bundle already stored under bundleFile is reused; otherwise it is fetched from assetsUrl.
     */
    fun getSlotMachineBundle(bundleFile: String, assetsUrl: String): Observable<SlotMachineBundle>
}
