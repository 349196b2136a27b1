/*
 * Reads and writes a user's cloud variables through UserAPI's property endpoints, keeping one
 * in-memory copy tagged with the gmt it was loaded for. A full load replaces that copy. Single-key
 * reads use the copy when the gmt matches; otherwise they fetch the key and merge it in, and
 * successful writes merge too. clearVariables drops the copy, and until a full load runs no copy
 * exists, so those merges are lost.
 */
package pch.apps.pchslots.persistence.dao.cloud_variables

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

import java.util.HashMap

import org.json.JSONObject

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.api.user.UserAPI
import pch.apps.pchslots.persistence.cache.GmtData
import pch.apps.pchslots.persistence.dao.cloud_variables.exception.RxCloudVariableException
import pch.apps.pchslots.persistence.dao.cloud_variables.exception.RxMissingCloudVariableException

import timber.log.Timber

class CloudVariablesDaoImpl(val userAPI: UserAPI, val gson: Gson) : CloudVariablesDao {

    /**
     * Null until a full load finishes, and again after clearVariables; its assignments run inside
     * synchronized(this).
     */
    private var cachedVariables: GmtData<HashMap<String, Any?>>? = null

    override fun setVariable(userCredentials: UserCredentials, key: String, value: String, timeToLive: String?): Completable {
        val valueString: String = value.toString()
        val parameters = HashMap<String, String>()
        parameters["Emh"] = userCredentials.email
        parameters["Gmt"] = userCredentials.gmt
        parameters["Key"] = key
        parameters["Value"] = valueString
        // TimeToLive is sent only when given; otherwise the key is left out of the request.
        if(timeToLive != null){
            parameters["TimeToLive"] = timeToLive
        }
        return SingleFlatMapCompletable(userAPI.postPropertySet(parameters)) {
            // A failed response throws inside the mapper, so subscribers receive
            // RxCloudVariableException as onError.
            if(it.isSuccessful) {
                // Stored as a String even if the cached value was a number, and only when a cache
                // already exists.
                cachedVariables?.data?.put(key, valueString)
                Completable.complete()
            } else {
                throw RxCloudVariableException("Failed to set cloud variable $key.")
            }
        }
    }

    override fun fetchVariables(userCredentials: UserCredentials): Single<HashMap<String, Any?>> {
        return loadVariables(userCredentials, forceRefresh = false)
    }

    override fun <T> getVariable(userCredentials: UserCredentials, key: String): Single<T> {
        Timber.d("Fetching Cloud Variable for key: $key...")
        if (userCredentials.gmt == cachedVariables?.gmt) {
            // The lookup runs at subscription, so it sees the cache as it is at that moment.
            return Single.fromCallable {
                // T is erased, so the cast checks nothing; only a missing or null entry reaches
                // the throw.
                cachedVariables?.data?.get(key) as? T
                    ?: throw RxMissingCloudVariableException("variable associated to $key is missing")
            }
        } else {
            val parameters = HashMap<String, String>()
            parameters["Emh"] = userCredentials.email
            parameters["Gmt"] = userCredentials.gmt
            parameters["Key"] = key
            return userAPI.postPropertyGet(parameters).map {
                return@map if (it.isSuccessful) {
                    // Expects the key at the top level of the body, unlike the nested "properties"
                    // object read by a full load.
                    val json = JSONObject(it.body()!!.bytes().toString(Charsets.UTF_8))
                    if (json.has(key)) {
                        // Picks the getter from the runtime type org.json produced, e.g. {"bonus":
                        // 5} yields Int 5; nested objects, arrays and JSON null fall to else.
                        when (json[key]) {
                            is Int -> json.getInt(key) as T
                            is Long -> json.getLong(key) as T
                            is Float -> json.getDouble(key).toFloat() as T
                            is Double -> json.getDouble(key) as T
                            is Boolean -> json.getBoolean(key) as T
                            is String -> json.getString(key) as T
                            else -> throw RxMissingCloudVariableException("For the getVariable method we only support Int, Long, Float, Double, Boolean, String types.")
                        }
                    } else {
                        Timber.e("Failed to get cloud variable $key .")
                        throw RxMissingCloudVariableException("variable associated to $key is missing")
                    }
                } else {
                    Timber.e("Failed to get cloud variable $key .")
                    throw RxMissingCloudVariableException("variable associated to $key is missing")
                }
            }.map {
                // Adds the fetched value only to an existing cache; no new cache is created here.
                synchronized(this) {
                    cachedVariables?.data?.put(key, it)
                }
                return@map it
            }
        }
    }

    override fun clearVariables(): CompletableFromAction {
        return CompletableFromAction {
            synchronized(this) {
                cachedVariables = null
            }
        }
    }

    override fun getCachedVariables(userCredentials: UserCredentials): Single<HashMap<String, Any?>> {
        return loadVariables(userCredentials, forceRefresh = true)
    }

    private fun loadVariables(credentials: UserCredentials, forceRefresh: Boolean): Single<HashMap<String, Any?>> {
        Timber.d("Fetching Cloud Variables...")
        // Only getCachedVariables passes true, so fetchVariables always goes to the server and
        // refreshes the cache.
        if (forceRefresh && credentials.gmt == cachedVariables?.gmt) {
            return Single.just(cachedVariables?.data)
        } else {
            val parameters = HashMap<String, String>()
            parameters["Emh"] = credentials.email
            parameters["Gmt"] = credentials.gmt
            parameters["All"] = "1"
            return userAPI.postPropertyGet(parameters).map {
                return@map if (it.isSuccessful) {
                    // getJSONObject throws if "properties" is absent, and the Single then ends
                    // with that error.
                    val json = JSONObject(it.body()!!.bytes().toString(Charsets.UTF_8)).getJSONObject("properties").toString()
                    val responseType = object : TypeToken<HashMap<String, Any?>>() {}
                    // Gson maps untyped JSON numbers to Double, so a stored 5 arrives as 5.0.
                    gson.fromJson<HashMap<String, Any?>>(json, responseType.type)
                } else {
                    // An unsuccessful response yields an empty map, which the next step still
                    // caches under this gmt.
                    HashMap()
                }
            }.map {
                synchronized(this) {
                    // Replaces the whole cache, dropping values merged earlier by setVariable or
                    // getVariable.
                    cachedVariables = GmtData(credentials.gmt, it)
                }
                return@map it
            }
        }
    }

}
