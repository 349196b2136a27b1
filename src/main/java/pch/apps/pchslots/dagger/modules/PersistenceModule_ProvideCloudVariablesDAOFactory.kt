/*
 * Supplies CloudVariablesDao: each get() pairs the user API with Gson in a new
 * CloudVariablesDaoImpl; UserAPI is the only API this DAO is given.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson
import pch.apps.pchslots.persistence.api.user.UserAPI
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDaoImpl

class PersistenceModule_ProvideCloudVariablesDAOFactory(
  val module: PersistenceModule,
  val userAPI: javax.inject.Provider<UserAPI>,
  val gson: javax.inject.Provider<Gson>
) : javax.inject.Provider<CloudVariablesDao> {
    override fun get(): CloudVariablesDao {
        return CloudVariablesDaoImpl(userAPI.get(), gson.get())
    }
}
