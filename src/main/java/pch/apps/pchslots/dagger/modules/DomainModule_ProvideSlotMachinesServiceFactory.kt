/*
 * Builds a new SlotMachinesService from three injected providers each time get is called, reading
 * each provider once per call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesService
import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesServiceImpl
import pch.apps.pchslots.persistence.dao.local.StorageDAO
import pch.apps.pchslots.persistence.dao.slot_machine.SlotMachinesDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

public class DomainModule_ProvideSlotMachinesServiceFactory(
  public val module: DomainModule,
  public val appPrefProvider: Provider<AppPref>,
  public val slotMachinesDaoProvider: Provider<SlotMachinesDAO>,
  public val storageDaoProvider: Provider<StorageDAO>
) : Provider<SlotMachinesService> {
  public override fun `get`(): SlotMachinesService {
    val appPref = appPrefProvider.get()
    val slotMachinesDao = slotMachinesDaoProvider.get()
    val storageDao = storageDaoProvider.get()
    // The providers are read as AppPref, slot machines DAO and then storage DAO, but the
    // constructor takes the slot machines DAO first and AppPref second. Moving the locals changes
    // only the order in which the providers are asked, not which argument each value binds to.
    val result = SlotMachinesServiceImpl(slotMachinesDao, appPref, storageDao)
    return result
  }
}
