package pch.apps.pchslots.persistence.dao.content_path_data

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchslots.persistence.dao.content_path_data.model.PropertyWrapper

interface ContentPathDataDAO {

    fun popContentPathProperty(propKey: String): SingleFromCallable<PropertyWrapper>
    /**
     * Fails with an error when the key has no value; popContentPathProperty wraps the null
     * instead.
     */
    fun getContentPathProperty(propKey: String): SingleFromCallable<Any>
    fun storeContentPathProperty(propValue: Any, propKey: String): CompletableFromAction

    fun clearAllContentPathProperties(): CompletableFromAction

}
