/*
 * Builds the signed-in analytics map from cached cloud variables and sends it to the engine with
 * the token, new-user flag and credentials' gmt.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

internal class AnalyticsUserDataWriter(
    private val service: SessionServiceImpl,
    private val isNewUser: Boolean
) : (Pair<UserCredentials, HashMap<String, Any>>, String) -> Unit {
    override fun invoke(pair: Pair<UserCredentials, HashMap<String, Any>>, oat: String) {
        // Only the two registration-date entries found in the cloud variables are copied, under
        // keys without their prefix, and absent ones are skipped; UPlatform is always set.
        HashMap<String, Any>().also { map ->
            pair.second.also { cloudVars ->
                cloudVars["pchSlots.firstTimeUser.UMiniRegPlus_Date"]?.let { value ->
                    map["UMiniRegPlus_Date"] = value
                }
                cloudVars["pchSlots.firstTimeUser.UFullReg_Date"]?.let { value ->
                    map["UFullReg_Date"] = value
                }
            }
            map["UPlatform"] = "Android"
        }.also {
            service.mAnalyticsManagerEngine.setAnalyticsUserData(false, oat, it, isNewUser, pair.first.gmt)
        }
    }
}
