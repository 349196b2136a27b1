package pch.apps.pchslots.persistence.dao.cloud_variables

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.Completable

import java.util.HashMap

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

/**
 * Reads and writes per-user cloud variables, identified by the email and gmt in UserCredentials.
 * Implementations may keep a cache tied to one gmt, and clearVariables drops it so later reads go
 * back to the server. Nothing happens until the returned Completable or Single is subscribed.
 */
interface CloudVariablesDao {

    /**
     * @return Completable
     * @param userCredentials email and gmt
     * @param key cloud variable key
     * @param value cloud variable value
     */
    fun setVariable(userCredentials: UserCredentials, key: String, value: String, timeToLive: String?): Completable

    /**
     * @return Single(HashMap<String, Any?>) cloud variables properties
     * @param userCredentials email and gmt for the request
     */
    fun fetchVariables(userCredentials: UserCredentials): Single<HashMap<String, Any?>>

    /**
     * @return Single(Any) cloud variable value, supported types are Int, Long, Float, Double, Boolean, String
     * @param userCredentials email and gmt for the request
     * @param key the key of the requested variable
     */
    fun <T> getVariable(userCredentials: UserCredentials, key: String): Single<T>

    /**
     * @return Completable
     */
    fun clearVariables(): CompletableFromAction

    /**
     * @return Single(HashMap<String, Any?>) cloud variables properties
     * @param userCredentials email and gmt for the request
     *
     * This method returns the variables coming from cache, if the cache wasn't filled before, then it fetches the variables from server the same way fetchVariables() does
     */
    fun getCachedVariables(userCredentials: UserCredentials): Single<HashMap<String, Any?>>
}
