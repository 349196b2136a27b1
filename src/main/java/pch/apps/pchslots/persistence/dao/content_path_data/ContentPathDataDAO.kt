package pch.apps.pchslots.persistence.dao.content_path_data

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchslots.persistence.dao.content_path_data.model.PropertyWrapper

interface ContentPathDataDAO {

    fun getContentPathProperty(propKey: String): SingleFromCallable<PropertyWrapper>
    /**
     * Fails with an error when the key has no value; getContentPathProperty wraps the null
     * instead.
     */
    fun getRequiredContentPathProperty(propKey: String): SingleFromCallable<Any>
    fun putContentPathProperty(propValue: Any, propKey: String): CompletableFromAction

    fun clearAllContentPathProperties(): CompletableFromAction

}
