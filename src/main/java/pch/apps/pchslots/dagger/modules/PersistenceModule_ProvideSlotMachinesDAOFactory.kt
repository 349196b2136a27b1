/*
 * Supplies a SlotMachinesDAO by collecting a GenericWebClientAPI, a SlotsAPI, a Gson and an
 * AppPref from injected providers and passing them in that order to a new SlotMachinesDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.GenericWebClientAPI
import pch.apps.pchslots.persistence.api.game.SlotsAPI
import pch.apps.pchslots.persistence.dao.slot_machine.SlotMachinesDAO
import pch.apps.pchslots.persistence.dao.slot_machine.SlotMachinesDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideSlotMachinesDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<GenericWebClientAPI>,
        val slotsAPIProvider: javax.inject.Provider<SlotsAPI>,
        val gsonProvider: javax.inject.Provider<Gson>,
        val appPrefProvider: javax.inject.Provider<AppPref>
) : javax.inject.Provider<SlotMachinesDAO> {

    /**
     * Each call yields a separate SlotMachinesDAOImpl, and the unnamed provider field is the
     * source of the GenericWebClientAPI.
     */
    override fun get(): SlotMachinesDAO {
        val genericWebC = provider.get()
        val slotsAPI = slotsAPIProvider.get()
        val gson = gsonProvider.get()
        val appPref = appPrefProvider.get()
        val module = SlotMachinesDAOImpl(genericWebC, slotsAPI, gson, appPref)
        return module
    }
}
