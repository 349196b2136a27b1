/*
 * Base for DAOs that adds the shared Platform and ClientVersion request headers, with the version
 * chosen from the alpha flag stored in AppPref.
 */
package pch.apps.pchslots.persistence.dao.base

import com.google.gson.Gson

import java.util.HashMap

import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.persistence.dao.email.EmailHubUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

open class BaseMidTierDAO(val appPref: AppPref) {

    fun clearAppData() {
    }

    fun getClientVersion(): String {
        // Only AppPref's alpha flag picks between the two version strings.
        return if(isAlphaVersionEnabled()) {
            "4.0.1a"
        } else {
            // Release version; the configured server does not change it
            appPref.getServerFlag()
            Server.PROD.value
            "4.0.1"
        }
    }

    fun isAlphaVersionEnabled(): Boolean{
        return appPref.isAlphaVersionEnabled()
    }

    fun addPlatformHeaders(request: HashMap<String, String>){
        // Writes into the caller's map, replacing any existing Platform or ClientVersion entry;
        // lowercase turns the value into "android".
        request["Platform"] = "Android".lowercase()
        request["ClientVersion"] = getClientVersion()
    }

    fun addEmailHubParams(appPref: AppPref, gson: Gson, request: HashMap<String, String>, argbIsEmailHubEnabled: Boolean) {
        // Uses the AppPref passed in here, not the one held by this class.
        EmailHubUtils.addOptionalRequestParams(appPref, gson, request, argbIsEmailHubEnabled)
    }

}
