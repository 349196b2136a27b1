/*
 * Supplies AdsCacheCounterDAO: each get() builds a new AdsCacheCounterDAOImpl around the injected
 * MyTrueTime, its only dependency here.
 */
package pch.apps.pchslots.dagger.modules

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAO
import pch.apps.pchslots.persistence.dao.ads.AdsCacheCounterDAOImpl

class PersistenceModule_ProvideAdsCacheCounterDAOFactory(
  val module: PersistenceModule,
  val myTrueTime: javax.inject.Provider<MyTrueTime>
) : javax.inject.Provider<AdsCacheCounterDAO> {
    override fun get(): AdsCacheCounterDAO {
        return AdsCacheCounterDAOImpl(myTrueTime.get())
    }
}
