/*
 * Wraps each AppPref read in a SingleFromCallable and each write in a CompletableFromAction.
 * Preference access happens only on subscription, and again on every subscription. The mock flags
 * written by setEndpointMockFlag are the ones getEndpointResults reads back under the same id.
 */
package pch.apps.pchslots.persistence.dao.config_launcher

import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class ConfigLauncherDAOImpl(val preferences: AppPref) : ConfigLauncherDAO {

    override fun getServerFlag(): SingleFromCallable<Int> =
        SingleFromCallable(Callable { preferences.getServerFlag() })

    override fun getEndpointResults(
        endpointIds: List<String>,
    ): SingleFromCallable<HashMap<String, Boolean>> =
        SingleFromCallable(Callable {
            // A fresh map is built per subscription. Duplicate ids collapse into one key, and an
            // empty list yields an empty map.
            val results = HashMap<String, Boolean>()
            for (endpointId in endpointIds) {
                results[endpointId] = preferences.getMockResponse(endpointId)
            }
            results
        })

    override fun getSaveServerResponses(): SingleFromCallable<Boolean> =
        SingleFromCallable(Callable { preferences.getSaveServerResponses() })


    override fun setEndpointMockFlag(endpointId: String, result: Boolean): CompletableFromAction =
        CompletableFromAction(Action { preferences.setMockResponse(endpointId, result) })

    override fun setSaveResponses(saveResponses: Boolean): CompletableFromAction =
        CompletableFromAction(Action { preferences.setSaveServerResponses(saveResponses) })


}
