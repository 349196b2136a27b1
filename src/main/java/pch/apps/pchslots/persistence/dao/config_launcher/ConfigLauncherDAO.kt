/*
 * Declares lazy Rx reads and writes of launcher settings: reads come back as SingleFromCallable
 * and writes as CompletableFromAction, so nothing runs until subscribed.
 */
package pch.apps.pchslots.persistence.dao.config_launcher

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable

interface ConfigLauncherDAO {

    fun getSaveServerResponses(): SingleFromCallable<Boolean>
    fun setSaveResponses(saveResponses: Boolean): CompletableFromAction
    fun getServerFlag(): SingleFromCallable<Int>
    /**
     * The result holds one Boolean per requested endpoint id.
     */
    fun getEndpointResults(list: List<String>): SingleFromCallable<HashMap<String, Boolean>>
    fun setEndpointMockFlag(endpointId: String, result: Boolean): CompletableFromAction

}
