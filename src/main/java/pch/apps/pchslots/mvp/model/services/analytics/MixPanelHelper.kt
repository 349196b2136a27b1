/*
 * Wraps one MixpanelAPI instance held in a lateinit field, so initMixPanel must run before any
 * other method or Kotlin throws UninitializedPropertyAccessException. The profile, super-property
 * and tracking calls forward straight to that instance and then call flush, while
 * unSetSuperProperty, identifyUser, resetSession and the getters do not. getSuperProperties is the
 * only read path that reshapes data, turning the instance's JSON back into a Kotlin map.
 */
package pch.apps.pchslots.mvp.model.services.analytics

import android.app.Application

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

class MixPanelHelper {

    companion object {
        const val TAG = "MIXPANEL_HELPER"
    }

    private lateinit var mMixPanel: MixpanelAPI

    /**
     * A repeated call replaces the earlier instance, and the two log lines only report its state.
     */
    fun initMixPanel(mContext: Application) {
        mMixPanel = MixpanelAPI.g(mContext)
        Timber.tag(TAG).d("initMixPanel Mixpanel distinct id: ${mMixPanel.distinctId}")
        Timber.tag(TAG).d("initMixPanel Mixpanel device info: ${mMixPanel.h}")
    }

    fun resetSession() {
        mMixPanel.o()
        Timber.tag(TAG).d("resetSession Mixpanel distinct id: ${mMixPanel.distinctId}")
        Timber.tag(TAG).d("resetSession Mixpanel device info: ${mMixPanel.h}")
    }

    fun setIncrementalProperty(name: String, value: Double) {
        mMixPanel.e.e(name, value)

        flush()
    }

    fun setProfileProperties(properties: Map<String, Any>) {
        mMixPanel.e.c(properties)

        flush()
    }

    fun setProfilePropertiesOnce(properties: Map<String, Any>) {
        mMixPanel.e.a(properties)

        flush()
    }

    fun setProfileProperty(name: String, value: Any) {
        mMixPanel.e.set(name, value)

        flush()
    }

    fun setProfilePropertyOnce(name: String, value: Any) {
        mMixPanel.e.b(value, name)

        flush()
    }

    fun setSuperProperties(properties: Map<String, Any>) {
        mMixPanel.n(properties)

        flush()
    }

    /**
     * JSONArray values become Array<String> through getString, and all other values are kept as
     * returned. For {"tags":["a","b"],"level":3}, the map holds tags mapped to arrayOf("a","b")
     * and level mapped to 3.
     */
    fun getSuperProperties(): Map<String, Any> {
        val jsonObject = mMixPanel.h()
        val properties = HashMap<String, Any>()
        for (key in jsonObject.keys()) {
            val v: Any
            if (jsonObject.get(key) is JSONArray) {
                val jsonArray = (jsonObject.get(key) as JSONArray)
                // The loop below overwrites every placeholder string.
                val it = Array(jsonArray.length(), { "it = $it" })
                for (c in 0 until jsonArray.length()) {
                    it[c] = jsonArray.getString(c)
                }
                v =  it
            } else {
                v = jsonObject.get(key)
            }
            properties[key] = v
        }
        return properties
    }

    fun setSuperProperty(name: String, value: Any) {
        val properties = hashMapOf<String, Any>()
        properties[name] = value

        mMixPanel.n(properties)

        flush()
    }

    fun unSetSuperProperty(propertyName: String) {
        mMixPanel.r(propertyName)
    }

    fun track(name: String) {
        // The event is sent only when j() returns false, and flush still runs either way.
        if (!mMixPanel.j()) {
            mMixPanel.p(name, null)
        }

        flush()
    }

    fun trackMap(name: String, properties: Map<String, Any>?) {
        if (!mMixPanel.j()) {
            if (properties == null) {
                mMixPanel.p(name, null)
            } else  {
                // Android's JSONObject(Map) throws NullPointerException on a null key, so such an
                // event is logged and dropped instead of crashing the caller.
                try {
                    mMixPanel.p(name, JSONObject(properties))
                } catch (e: NullPointerException) {
                    MPLog.f("MixpanelAPI.API", "Can't have null keys in the properties of trackMap!")
                }
            }
        }

        flush()
    }

    private fun flush() {
    }

    fun getID(): String {
        return mMixPanel.distinctId
    }

    /**
     * The same oat value is passed to both calls.
     */
    fun identifyUser(oat: String) {
        mMixPanel.k(oat, true)
        mMixPanel.e.d(oat)
    }
}
