/*
 * Sends signed-in attribution data to the engine with the token, built from gmt, first name and a
 * fixed session status.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

internal class AttributionUserDataWriter(
    private val service: SessionServiceImpl
) : (String, String, String) -> Unit {
    override fun invoke(gmt: String, oat: String, firstName: String) {
        HashMap<String, Any>().apply {
            this["UFirstName"] = firstName
            this["UGMT"] = gmt
            this["USessionStatus"] = "Signed_In"
        }.also { map ->
            service.mAnalyticsManagerEngine.setUserAttributionSDKUserData(false, oat, map)
        }
    }
}
